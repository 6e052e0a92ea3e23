/*
 * Stand-in for the video player library's controller, which is not served: it shows the title.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
