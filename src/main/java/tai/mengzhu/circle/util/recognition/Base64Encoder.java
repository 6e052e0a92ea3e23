/*
 * Base64 text of the bytes on one line, with no line breaks.
 */
package tai.mengzhu.circle.util.recognition;

import android.util.Base64;

public final class Base64Encoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
