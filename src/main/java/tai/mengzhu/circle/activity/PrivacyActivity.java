/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the integer "type"
 * extra that start puts on the intent. initView sets up the WebView and the top bar, then one of
 * two loaders asks the "api/getPolicyInfo" endpoint for the page. A reply with code 200 loads the
 * server page named in the reply. An error, or any other code, falls back to a page bundled in
 * assets. Whenever any page finishes loading, two JavaScript calls push the company name and the
 * app name into it.
 */
package tai.mengzhu.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.yq.xiaocanguan.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.ChannelIdConfig;
import tai.mengzhu.circle.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * Cached listing of the assets root, held in a static field so it is read once per process and
     * shared by every instance; it stays null until listAssets first runs.
     */
    private static List<String> assetNames;
    /**
     * Pass type 0 for the privacy policy; any other value shows the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    /**
     * Lists the file names in the assets root on the first call and returns the cached list after
     * that. A null listing becomes an empty list. An IOException also caches an empty list, so a
     * failed read is never retried and hasAsset then returns false for every name.
     */
    private List<String> listAssets() {
        if (assetNames == null) {
            try {
                String[] names = getAssets().list("");
                assetNames = Arrays.asList(names == null ? new String[0] : names);
            } catch (IOException e) {
                e.printStackTrace();
                assetNames = new ArrayList<>();
            }
        }
        return assetNames;
    }

    /**
     * Linear contains over the cached root listing, so only file names at the assets root can
     * match.
     */
    private boolean hasAsset(String fileName) {
        return listAssets().contains(fileName);
    }

    /**
     * With channel "oppo" and privacy_policy_oppo.html present, it returns that page. For any
     * other channel, or when that file is missing, it returns privacy_policy.html. The comparison
     * is case-sensitive, so "OPPO" gets the default page.
     */
    private String getPrivacyPolicyUrl() {
        String channel = App.getInstance().getString(R.string.channel);
        if ("oppo".equals(channel) && hasAsset("privacy_policy_oppo.html")) {
            return "file:///android_asset/privacy_policy_oppo.html";
        }
        return "file:///android_asset/privacy_policy.html";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, so an intent without "type" shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the setCompany and textModify calls below to run in the loaded
        // page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, remote or bundled. The page must define
                // setCompany and textModify for these calls to have any effect, and the empty
                // callbacks ignore whatever they return.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('"+getString(org.litepal.R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        };
        // The client is set before either loader starts, so the very first finished page already
        // triggers the JavaScript calls.
        webView.setWebViewClient(webViewClient);
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 加载隐私政策
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // Only the umengid value and the fallback page differ from the request in
        // loadUserAgreement; channelId adds the value from ChannelIdConfig.
        RxHttp request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "YOUR_UMENG_APP_ID");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    // On failure the indicator is hidden and the bundled page from
                    // getPrivacyPolicyUrl is shown instead.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl(getPrivacyPolicyUrl());
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();
                        // Only code 200 uses the server page, which is the fixed base plus
                        // getObj().getPageUrl(). Any other code shows the bundled page, just as an
                        // error does.
                        if (model.getCode() == 200) {
                            webView.loadUrl("http://policy.example/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl(getPrivacyPolicyUrl());
                        }
                    }
                });
    }

    /**
     * 加载用户协议
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        // Mirrors loadPrivacyPolicy, but with a different umengid value and a fallback to
        // assets/user_agreement.html instead of the channel-dependent privacy page.
        RxHttp request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "YOUR_UMENG_APP_ID.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();
                        if (model.getCode() == 200) {
                            webView.loadUrl("http://policy.example/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }
                });
    }


}
