/*
 * Drives Back on the start page through real key events under Robolectric. A first press shows the
 * exit toast, and a quick second press kills the process. When the stored open count has reached
 * three and no review is recorded, a rate prompt shows instead. Its buttons and its cancel are
 * checked against the preferences and the activity's rateDialog field. Each test drops the cached
 * preferences and launches a fresh activity.
 */
package com.VeldeRio.AdvancedLeadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import app.prefs.SharedPrefsProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Back on the start page, the double-back exit and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {
    private static final String EXIT_TOAST = "Please click BACK again to exit";

    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void launch() {
        // Drops the static cache so that getPrefs rebuilds it from this test's application instead
        // of reusing an object from an earlier test.
        SharedPrefsProvider.cachedPrefs = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the same package-named file the app uses, opened here without going through
        // SharedPrefsProvider.
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    private static boolean exited() {
        // ShadowProcess records killProcess instead of ending the test JVM, so the exit can be
        // observed.
        return ShadowProcess.wasKilled(Process.myPid());
    }

    private static void firstBackPressShown() {
        assertEquals(EXIT_TOAST, ShadowToast.getTextOfLatestToast());
        assertFalse(exited());
        // Resetting the toast record lets the next check see only toasts shown after this point.
        ShadowToast.reset();
    }

    @Test
    public void doubleBackWithin2000msExitsAndCountsTheOpen() {
        TestDevice.pressBack(activity);
        firstBackPressShown();

        // Letting exactly 2000 ms pass makes the earlier press expire, so the next press shows the
        // toast again rather than exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestDevice.pressBack(activity);
        firstBackPressShown();

        // No time passes after the previous press, so this press exits.
        TestDevice.pressBack(activity);
        assertTrue(exited());
        assertEquals(1, prefs.getInt("APP_OPEN_COUNT", 0));
    }

    private AlertDialog promptAfterThreeExits() {
        // A stored count of 3 makes the next Back show the rate prompt instead of the exit toast.
        MainActivity.putIntPref(activity, "APP_OPEN_COUNT", 3);
        TestDevice.pressBack(activity);
        AlertDialog dialog = activity.rateDialog;
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("Advanced Leadership") && message.contains("Google Play Store"));
        // Showing the prompt resets the count to 0. The default of -1 tells a stored 0 apart from
        // a missing key.
        assertEquals(0, prefs.getInt("APP_OPEN_COUNT", -1));
        // No toast appears, because the prompt takes the place of the first exit press.
        assertNull(ShadowToast.getLatestToast());
        return dialog;
    }

    @Test
    public void rateUsOpensStoreAndRecordsReview() {
        AlertDialog dialog = promptAfterThreeExits();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs pending main-looper messages, including the dialog's dismiss callbacks, so
        // rateDialog is cleared before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("IS_APP_REVIEW_GIVEN", false));
        // Rate Us both records the review and opens the app's market: page.
        TestDevice.assertViewStarted(activity, "market://details?id=com.VeldeRio.AdvancedLeadership");
        assertFalse(dialog.isShowing());
        assertNull(activity.rateDialog);
    }

    @Test
    public void remindLaterClosesAndNextBackIsFirstExitPress() {
        AlertDialog dialog = promptAfterThreeExits();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.rateDialog);
        assertFalse(prefs.getBoolean("IS_APP_REVIEW_GIVEN", false));

        // After Remind later, Back acts as a first press again: it shows the toast and does not
        // exit.
        TestDevice.pressBack(activity);
        firstBackPressShown();
    }

    @Test
    public void cancelledPromptGoesThroughItsListeners() {
        AlertDialog dialog = promptAfterThreeExits();
        // cancel() makes the dialog call its cancel listener and then its dismiss listener.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.rateDialog);
        // logDebug writes under the tag MainActivity, so both listener lines appear in the
        // captured log.
        String logged = ShadowLog.getLogsForTag("MainActivity").toString();
        assertTrue(logged.contains("RateDialog-onCancel") && logged.contains("RateDialog-onDismiss"));
    }

    @Test
    public void withReviewGivenBackNeverPrompts() {
        // commit() writes synchronously, so both values are stored before the press.
        prefs.edit().putBoolean("IS_APP_REVIEW_GIVEN", true).putInt("APP_OPEN_COUNT", 3).commit();
        TestDevice.pressBack(activity);
        // With the review given, a count of 3 still yields the plain exit toast.
        firstBackPressShown();
        assertNull(activity.rateDialog);

        TestDevice.pressBack(activity);
        assertTrue(exited());
    }
}
