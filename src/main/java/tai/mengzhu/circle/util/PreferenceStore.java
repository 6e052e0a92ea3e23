/*
 * Reads and writes ints in one private preferences file and shows the toast for used-up free
 * recognitions.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * One preferences file, with the notice for used-up free recognitions.
 */
public class PreferenceStore {
    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // getInt right after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void onLimitReached() {
        Toast.makeText(context, "免费识别次数已用完", Toast.LENGTH_LONG).show();
    }
}
