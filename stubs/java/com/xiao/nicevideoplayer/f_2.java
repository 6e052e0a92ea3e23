/*
 * Stand-in for the video player library's manager, which is not served: a is the single
 * instance and b releases the player that is playing.
 */
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer playing;

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
