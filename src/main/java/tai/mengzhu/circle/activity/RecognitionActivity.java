/*
 * Shows recognition results for one picture whose path arrives in the "PicturePath" extra.
 * initView loads the picture, sets up the result list and the banner ad, then checks a stored use
 * count against a limit. Only under the limit does it start a background thread that reads the
 * file and Base64-encodes it. The encoded image goes to RecognitionClient on the UI thread, and
 * its callback either parses the JSON reply into the list or shows an error tip. Static helpers
 * let the nested callbacks reach the activity's members.
 */
package tai.mengzhu.circle.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yq.xiaocanguan.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.AdConfig;
import tai.mengzhu.circle.ad.BaseAdActivity;
import tai.mengzhu.circle.adapter.ResultAdapter;
import tai.mengzhu.circle.util.ImageFileReader;
import tai.mengzhu.circle.util.PreferenceStore;
import tai.mengzhu.circle.util.recognition.Base64Encoder;
import tai.mengzhu.circle.util.recognition.RecognitionCallback;
import tai.mengzhu.circle.util.recognition.RecognitionClient;
import tai.mengzhu.circle.entity.BaikeInfo;
import tai.mengzhu.circle.entity.RecognitionResult;

public final class RecognitionActivity extends BaseAdActivity {
    /**
     * Shared entry point; its start puts the path under "PicturePath", the key that initView
     * reads.
     */
    public static final Launcher launcher = new Launcher(null);
    private ResultAdapter adapter;
    /**
     * Raw id-to-view map, keyed by boxed int ids and created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Parses the reply into a RecognitionResult with Gson. A null or empty result list shows a
     * notice tip on the top bar; otherwise the adapter shows the list. Any exception is printed
     * and shows an error tip. That includes malformed JSON and a null msg, for which fromJson
     * returns null.
     */
    private final void showResults(String msg) {
        try {
            Gson gson = new Gson();
            RecognitionResult o = gson.fromJson(msg, RecognitionResult.class);
            if(o.getResult() == null || o.getResult().isEmpty()) {
                showNoticeTip((QMUITopBarLayout) this.findCachedView(ViewIds.topBar), "未识别到相关结果");
            } else {
                adapter.setList(o.getResult());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorTip((QMUITopBarLayout) this.findCachedView(ViewIds.topBar), "识别失败");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initView() {
        String picturePath = this.getIntent().getStringExtra("PicturePath");
        // With no path there is nothing to recognize, so the screen closes at once and none of the
        // setup below runs.
        if (picturePath == null || picturePath.length() == 0) {
            this.finish();
        } else {
            ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle("识别结果");
            ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener( view -> finish());
            Glide.with(this).load(picturePath).into((ImageView) this.findCachedView(ViewIds.iv));
            adapter = new ResultAdapter();
            // Opens BaikeActivity with the tapped item's baike description, and only when baike
            // info exists and its description is non-empty; any other tap does nothing.
            adapter.setOnItemClickListener( (baseAdapter, view, position) -> {
                BaikeInfo baikeInfo = getAdapter(RecognitionActivity.this).getItem(position).getBaike_info();
                if (baikeInfo != null && ((baikeInfo.getDescription() == null || baikeInfo.getDescription().length() == 0) == false)) {
                    BaikeActivity.launcher.start(RecognitionActivity.this, baikeInfo.getDescription());
                }
            } );
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recycler_recognition);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.adapter);
            // The banner ad loads before the limit check, so it appears even when recognition is
            // refused.
            loadBannerAd((FrameLayout) this.findCachedView(ViewIds.adlayout), (FrameLayout) this.findCachedView(ViewIds.ad_container));
            String timesLimit = AdConfig.getRecognitionLimit();
            PreferenceStore preferenceStore = new PreferenceStore(activity, "sp");
            boolean noLimitConfigured = TextUtils.isEmpty(timesLimit);
            // The stored count defaults to 1 when "times" has never been saved.
            int times = preferenceStore.getInt("times", 1);
            // Stop once the stored count reaches the limit (20 when none is configured)
            if (noLimitConfigured) {
                // Example: with no configured limit and times 20, 20 >= 20 holds, so
                // onLimitReached runs and initView returns before the loading indicator or the
                // thread starts; times 19 goes on to recognition.
                if (times >= 20) {
                    preferenceStore.onLimitReached();
                    return;
                }
            } else {
                // A configured limit must be a decimal integer string, or parseInt throws
                // NumberFormatException out of initView. With limit "5", a stored 5 stops here.
                if (times >= Integer.parseInt(timesLimit)) {
                    preferenceStore.onLimitReached();
                    return;
                }
            }

            this.showLoading("正在识别...");
            // Body of the background thread. File reading and encoding run off the UI thread,
            // while every UI update and the RecognitionClient call are posted back with
            // runOnUiThread.
            class RecognizeTask implements Function0<Unit> {
                final void recognize() {
                    byte[] imageBytes = ImageFileReader.readBytes(picturePath);
                    // A null result means the file could not be read, so the file-error tip is
                    // shown and no request is sent.
                    if (imageBytes == null) {
                        RecognitionActivity.this.runOnUiThread(new Runnable() {
                            public final void run() {
                                RecognitionActivity activity = RecognitionActivity.this;
                                RecognitionActivity.showError(activity, (QMUITopBarLayout) activity.findCachedView(ViewIds.topBar), "文件错误");
                            }
                        });
                    } else {
                        // Declared final so the posted Runnable can capture it.
                        final String encodedImage = Base64Encoder.encode(imageBytes);
                        RecognitionActivity.this.runOnUiThread(new Runnable() {
                            public final void run() {
                                RecognitionClient.recognize(RecognitionActivity.this, encodedImage, new RecognitionCallback() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        // Both callbacks hide the loading indicator before they
                                        // show results or the failure message.
                                        RecognitionActivity.dismissLoading(RecognitionActivity.this);
                                        RecognitionActivity.onRecognitionSuccess(RecognitionActivity.this, msg);
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        RecognitionActivity.dismissLoading(RecognitionActivity.this);
                                        RecognitionActivity activity = RecognitionActivity.this;
                                        RecognitionActivity.showError(activity, (QMUITopBarLayout) activity.findCachedView(ViewIds.topBar), msg);
                                    }
                                });
                            }
                        });
                    }

                }

                @Override
                public Unit invoke() {
                    recognize();
                    return Unit.INSTANCE;
                }
            }

            // Starts a non-daemon thread at once, with the default name and class loader; a
            // priority of -1 leaves the thread's priority unchanged.
            ThreadsKt.thread(true, false, null, null, -1, new RecognizeTask());
        }
    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A null lookup is
     * stored as null, which counts as a miss again, so an id with no view is looked up on every
     * call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(i);
        if (cached == null) {
            View view = this.findViewById(i);
            viewCache.put(i, view);
            return view;
        } else {
            return (View) cached;
        }
    }

    /**
     * These static bridges give the nested callback classes access to showResults, to adapter, and
     * to the base-class loading and tip methods.
     */
    public static final void onRecognitionSuccess(RecognitionActivity activity, String msg) {
        activity.showResults(msg);
    }

    public static final ResultAdapter getAdapter(RecognitionActivity activity) {
        return activity.adapter;
    }

    public static final void dismissLoading(RecognitionActivity activity) {
        activity.hideLoading();
    }

    public static final void showError(RecognitionActivity activity, View view, String msg) {
        activity.showErrorTip(view, msg);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context does nothing; otherwise it starts RecognitionActivity with url as the
         * "PicturePath" extra.
         */
        public final void start(Context context, String url) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{TuplesKt.to("PicturePath", url)});
            }

        }
    }
}
