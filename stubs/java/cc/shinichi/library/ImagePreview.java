/*
 * Stand-in for the image preview library's builder, which is not served: start opens the picture
 * given to setImage in a viewer through an ACTION_VIEW intent.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ImagePreview {
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /** The viewer has no download button to show. */
    public ImagePreview M(boolean show) {
        return this;
    }

    /** The viewer shows one picture, so there is no index to show. */
    public ImagePreview N(boolean show) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*"));
    }
}
