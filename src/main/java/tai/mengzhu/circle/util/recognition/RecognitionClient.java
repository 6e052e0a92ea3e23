/*
 * Sends the picture as the form field "image" and reports back through RecognitionCallback.
 * RxLife.toMain delivers the reply on the main thread and drops it once the activity ends.
 */
package tai.mengzhu.circle.util.recognition;

import androidx.appcompat.app.AppCompatActivity;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import tai.mengzhu.circle.util.PreferenceStore;

/**
 * Posts a Base64 picture to the recognition endpoint, tied to the activity's lifecycle. Each
 * successful reply adds one to the stored use count "times".
 */
public final class RecognitionClient {
    public static void recognize(AppCompatActivity activity, String image, RecognitionCallback callback) {
        RxHttp.postForm("api/recognize").add("image", image).asClass(String.class).to(RxLife.toMain(activity))
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String body) {
                        PreferenceStore store = new PreferenceStore(activity, "sp");
                        // An unset count reads as 1, so the first success stores 2. An empty
                        // result still counts, because any reply body arrives here.
                        store.putInt("times", store.getInt("times", 1) + 1);
                        callback.onSuccess(body);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including failed HTTP replies, reach only this method and leave
                        // the stored count unchanged.
                        callback.onFailure(e.getMessage());
                    }
                });
    }
}
