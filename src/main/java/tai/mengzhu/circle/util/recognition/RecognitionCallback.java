/*
 * Gets the reply body on success, or the error message on failure.
 */
package tai.mengzhu.circle.util.recognition;

public interface RecognitionCallback {
    void onSuccess(String msg);

    void onFailure(String msg);
}
