/*
 * Runs the same three menu jobs through two entry points: the popup that opens from the menu bar
 * view, and the activity's options menu. Sharing sends a plain-text intent that ends in the
 * store's https link. Rating opens the app's market: page. More apps opens the developer's market:
 * page, or its https page when only a browser answers.
 */
package com.VeldeRio.AdvancedLeadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share, rate and more apps, from the menu bar's popup and from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleDev";

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private interface ItemClicker {
        /**
         * Clicks one item by id, however the entry point reaches it.
         */
        void click(int itemId);
    }

    private void assertMenuJobs(ItemClicker clicker) {
        clicker.click(R.id.share_app);
        // getNextStartedActivity takes the oldest unread intent, so each job's check sees only the
        // intent that job started.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the text is fixed: whatever comes before it, the link must follow a
        // newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "\nhttps://play.google.com/store/apps/details?id=com.VeldeRio.AdvancedLeadership"));

        clicker.click(R.id.rate_app);
        TestDevice.assertViewStarted(activity, "market://details?id=com.VeldeRio.AdvancedLeadership");

        clicker.click(R.id.more_app);
        TestDevice.assertViewStarted(activity, "market://developer?id=ExampleDev");
    }

    @Test
    public void menuBarPopupItemsShareRateAndShowMoreApps() {
        assertMenuJobs(itemId -> {
            // The popup is opened again for each item clicked.
            activity.findViewById(R.id.menu_ground).performClick();
            // Robolectric records the latest PopupWindow shown from the application.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The popup's content is a ListView whose items are the MenuItems themselves.
            ListView items = (ListView) popup.getContentView();
            // The search goes by id, not position, so reordering the menu does not break the test.
            for (int position = 0; position < items.getCount(); position++) {
                if (((MenuItem) items.getItemAtPosition(position)).getItemId() == itemId) {
                    // Passing a null view still calls the list's item click listener with this
                    // position and id.
                    items.performItemClick(null, position, items.getItemIdAtPosition(position));
                }
            }
        });
    }

    @Test
    public void optionsMenuItemsShareRateAndShowMoreApps() {
        // The assertion requires the activity to report the item as handled.
        assertMenuJobs(itemId -> assertTrue(shadowOf(activity).clickMenuItem(itemId)));
    }

    @Test
    public void moreAppsWithNoStoreAppOpensDeveloperPage() {
        TestDevice.onlyBrowserFor(activity, DEVELOPER_PAGE);
        // Goes through the options menu only; the popup path is covered above.
        shadowOf(activity).clickMenuItem(R.id.more_app);
        TestDevice.assertViewStarted(activity, DEVELOPER_PAGE);
    }
}
