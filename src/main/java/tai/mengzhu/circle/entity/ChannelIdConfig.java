/*
 * Reads the channel string resource through the application instance, so App.onCreate must have
 * run first.
 */
package tai.mengzhu.circle.entity;

import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.App;

public final class ChannelIdConfig {
    /**
     * The app's channel setting.
     */
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
