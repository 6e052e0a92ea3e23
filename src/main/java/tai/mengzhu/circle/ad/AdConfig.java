package tai.mengzhu.circle.ad;

import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.App;

public final class AdConfig {
    /**
     * The recognition_limit setting; empty unless configured.
     */
    public static String getRecognitionLimit() {
        return App.getInstance().getString(R.string.recognition_limit);
    }
}
