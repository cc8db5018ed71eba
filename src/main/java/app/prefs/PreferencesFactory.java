package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

// Opens the preferences file named after the package, the one MainActivity's int preferences use.
public final class PreferencesFactory implements Callable<SharedPreferences> {

	public final Context context;

	public PreferencesFactory(Context context) {
		this.context = context;
	}

	@Override
	public SharedPreferences call() {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
}
