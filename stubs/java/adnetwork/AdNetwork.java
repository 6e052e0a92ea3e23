/*
 * Stand-in for the ad network's SDK, which is not rebuilt here: no ad ever shows. A feed or
 * banner request leaves its container empty; an interstitial request reports closed at once,
 * posted on the main thread.
 */
package adnetwork;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdNetwork {
    public static void loadInto(ViewGroup container) {
        container.removeAllViews();
    }

    public static void showInterstitial(Runnable onClosed) {
        new Handler(Looper.getMainLooper()).post(onClosed);
    }
}
