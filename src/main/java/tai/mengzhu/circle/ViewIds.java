/*
 * Copies five view ids from the generated R class into constants, so code can look views up by id
 * through this class.
 */
package tai.mengzhu.circle;

import com.yq.xiaocanguan.R;

/**
 * The ids that RecognitionActivity looks up through findCachedView.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int iv = R.id.iv;
    public static final int recycler_recognition = R.id.recycler_recognition;
    public static final int adlayout = R.id.adlayout;
    public static final int ad_container = R.id.ad_container;
}
