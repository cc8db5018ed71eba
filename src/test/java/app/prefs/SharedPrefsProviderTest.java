/*
 * Checks under Robolectric that SharedPrefsProvider.getPrefs caches nothing when its factory
 * throws, and then returns and keeps the package-named preferences. It also checks that
 * MainActivity's int preference helpers write into that same file.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.VeldeRio.AdvancedLeadership.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The package-named preferences, kept once made, and the int preferences in them. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsProviderTest {

	@Test
	public void getPrefsKeepsPackagePrefsAndRetriesAfterFactoryFailure() throws Exception {
		// Clears the static cache, which outlives a single test, so the first call must build the
		// preferences.
		SharedPrefsProvider.cachedPrefs = null;
		// A context with no base fails inside the factory.
		try {
			SharedPrefsProvider.getPrefs(new ContextWrapper(null));
			fail();
		} catch (NullPointerException expected) {
		}
		// A failed build leaves the cache empty, so the next call tries again instead of returning
		// a broken value.
		assertNull(SharedPrefsProvider.cachedPrefs);

		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = SharedPrefsProvider.getPrefs(context);
		assertSame(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE), prefs);
		// The second call gives back the very same instance.
		assertSame(prefs, SharedPrefsProvider.getPrefs(context));

		MainActivity.putIntPref(context, "APP_OPEN_COUNT", 2);
		assertEquals(2, MainActivity.getIntPref(context, "APP_OPEN_COUNT", 0));
		// Reading the raw preferences shows that putIntPref wrote into the package-named file.
		assertEquals(2, prefs.getInt("APP_OPEN_COUNT", 0));
	}
}
