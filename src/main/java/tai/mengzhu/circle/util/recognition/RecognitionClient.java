package tai.mengzhu.circle.util.recognition;

import androidx.appcompat.app.AppCompatActivity;

import com.rxjava.rxlife.h_2;

import j.f.i.p;

import tai.mengzhu.circle.util.PreferenceStore;

/**
 * Posts a Base64 picture to the recognition endpoint, tied to the activity's lifecycle. Each
 * successful reply adds one to the stored use count "times".
 */
public final class RecognitionClient {
    public static void recognize(AppCompatActivity activity, String image, RecognitionCallback callback) {
        p.p("api/recognize").f("image", image).b(String.class).g(h_2.c(activity))
                .a(new g.a.a.g.a<String>() {
                    @Override
                    public void g(String body) {
                        PreferenceStore store = new PreferenceStore(activity, "sp");
                        store.putInt("times", store.getInt("times", 1) + 1);
                        callback.onSuccess(body);
                    }

                    @Override
                    public void a() {
                    }

                    @Override
                    public void f(Throwable e) {
                        callback.onFailure(e.getMessage());
                    }
                });
    }
}
