/*
 * Stand-in for the image preview library's builder, which is not served: O opens the picture
 * given to L in a viewer through an ACTION_VIEW intent.
 */
package e.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a {
    private Context context;
    private String image;

    public static a m() {
        return new a();
    }

    public a K(Context context) {
        this.context = context;
        return this;
    }

    public a L(String image) {
        this.image = image;
        return this;
    }

    /** The viewer has no download button to show. */
    public a M(boolean show) {
        return this;
    }

    /** The viewer shows one picture, so there is no index to show. */
    public a N(boolean show) {
        return this;
    }

    public void O() {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*"));
    }
}
