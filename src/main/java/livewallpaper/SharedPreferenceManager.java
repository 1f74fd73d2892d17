package livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes values into the app's default preferences: connectDB() starts an edit, closeDB() commits
 * it.
 */
public class SharedPreferenceManager {
    private final Context context;
    private SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public void connectDB() {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
    }

    public void closeDB() {
        editor.commit();
    }
}
