/*
 * Stand-in for the UI library's display helper under its obfuscated name; hands on to QMUI's.
 */
package f.f.a.o;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class f_2 {
    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
