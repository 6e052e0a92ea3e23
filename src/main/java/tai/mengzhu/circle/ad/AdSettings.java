package tai.mengzhu.circle.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.mengzhu.circle.App;

/**
 * The personalized-ad switch, stored in the app's preferences and on until turned off.
 */
public final class AdSettings {
    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        return preferences().getBoolean("personalized_ad", true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        preferences().edit().putBoolean("personalized_ad", enabled).apply();
    }
}
