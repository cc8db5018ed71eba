package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.CallHelper;

public final class SharedPrefsProvider {

	public static SharedPreferences cachedPrefs;

	// Creates the preferences once; the SharedPreferences class serves as the lock.
	public static SharedPreferences getPrefs(Context context) throws Exception {

		synchronized (SharedPreferences.class) {
			// The first factory result is kept for the process. If the factory throws, nothing is
			// cached and the next call tries again.
			if (cachedPrefs == null) {

				cachedPrefs = CallHelper.call(new PreferencesFactory(context));
			}

			return cachedPrefs;
		}
	}
}
