/*
 * Stand-in for the UI library's keyboard helper under its obfuscated name; hands on to QMUI's.
 */
package f.f.a.o;

import android.view.View;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

public class h_2 {
    public static void a(View view) {
        QMUIKeyboardHelper.hideKeyboard(view);
    }
}
