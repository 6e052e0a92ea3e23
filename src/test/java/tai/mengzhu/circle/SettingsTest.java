/*
 * Robolectric tests for the settings tab and the screens it opens. They cover the personalized-ad
 * switch (its icon and the AdSettings value, on both the tab and SetPersonalizedActivity), the
 * navigation rows and their type extras, and the policy pages. The policy pages load from the
 * local server's reply or fall back to bundled assets. The tests also check the about text and
 * feedback submission, which needs text.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.idle;
import static tai.mengzhu.circle.TestSupport.latestTip;
import static tai.mengzhu.circle.TestSupport.nextStarted;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.yq.xiaocanguan.R;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;
import tai.mengzhu.circle.activity.AboutActivity;
import tai.mengzhu.circle.activity.FeedbackActivity;
import tai.mengzhu.circle.activity.MainActivity;
import tai.mengzhu.circle.activity.PrivacyActivity;
import tai.mengzhu.circle.activity.SetPersonalizedActivity;
import tai.mengzhu.circle.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static MainActivity settingsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_set).performClick();
        idle();
        return activity;
    }

    /**
     * getCreatedFromResId gives the resource the drawable came from, so icons are compared by
     * resource id.
     */
    private static int icon(Activity activity) {
        ImageView image = activity.findViewById(R.id.qib_personalized_ad);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsTabSwitchFlipsIconAndStoredSetting() {
        MainActivity activity = settingsTab();
        assertEquals(R.mipmap.set_personalized_open, icon(activity));
        activity.findViewById(R.id.qib_personalized_ad).performClick();
        assertEquals(R.mipmap.set_personalized_closed, icon(activity));
        assertFalse(AdSettings.isPersonalizedAdEnabled());
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        // A fresh MainActivity also shows the closed icon, so the setting outlives the activity.
        assertEquals(R.mipmap.set_personalized_closed, icon(settingsTab()));
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        MainActivity activity = settingsTab();
        int[] rows = {R.id.qib_private, R.id.qib_user, R.id.qib_about, R.id.qib_advice};
        Class<?>[] screens = {PrivacyActivity.class, PrivacyActivity.class, AboutActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            idle();
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the second row sends type 1, the agreement page; the others read as 0, using
            // getIntExtra's default when the extra is absent.
            assertEquals(i == 1 ? 1 : 0, intent.getIntExtra("type", 0));
        }
    }

    private static void assertPolicyPages(String privacyUrl, String agreementUrl) throws InterruptedException {
        String[] titles = {"隐私政策", "用户协议"};
        String[] urls = {privacyUrl, agreementUrl};
        // Titles and URLs share the index: type 0 is the privacy policy and type 1 is the user
        // agreement.
        for (int type = 0; type < 2; type++) {
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            WebView webView = activity.findViewById(R.id.webView);
            // Waits, because the page URL is loaded only after the server lookup completes.
            waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
            assertEquals(urls[type], shadowOf(webView).getLastLoadedUrl());
            assertEquals(titles[type], ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        }
    }

    /**
     * Starts a server on a free port that serves the given map, and points RxHttp at it. The
     * caller must stop it.
     */
    private static HttpServer server(Map<String, String> pages) throws IOException {
        HttpServer server = StandInServer.start(0, pages);
        RxHttp.domain = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    @Test
    public void policyPagesComeFromTheServerOnCode200() throws Exception {
        // With both entries present, the code-200 path applies, and each page's URL comes from the
        // server's reply.
        HttpServer server = server(Map.of("YOUR_UMENG_APP_ID", "privacy.html", "YOUR_UMENG_APP_ID.UserRule", "agreement.html"));
        try {
            assertPolicyPages("http://policy.example/m/privacy.html", "http://policy.example/m/agreement.html");
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void policyPagesFallBackToBundledPagesOnOtherCodesAndWithoutServer() throws Exception {
        // An empty map gives a reply other than 200, so the bundled asset pages load.
        HttpServer server = server(Map.of());
        try {
            assertPolicyPages("file:///android_asset/privacy_policy.html", "file:///android_asset/user_agreement.html");
        } finally {
            server.stop(0);
        }
        // Run again after the server has stopped: with no server at all, the same asset pages
        // load.
        assertPolicyPages("file:///android_asset/privacy_policy.html", "file:///android_asset/user_agreement.html");
    }

    @Test
    public void aboutShowsVersionAndFeedbackNeedsText() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.text)).getText().toString().contains("1.0"));

        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with an empty box only shows a tip and keeps the screen open. Once text is
        // entered, submitting finishes the screen.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", latestTip());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        feedback.findViewById(R.id.submit).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void personalizedScreenFlipsTheSettingThatTheSettingsTabShows() {
        Activity activity = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
        // This screen uses its own icon pair but flips the same AdSettings value that the settings
        // tab reads.
        assertEquals(R.mipmap.icon_set_notice_open, icon(activity));
        activity.findViewById(R.id.qib_personalized_ad).performClick();
        assertEquals(R.mipmap.icon_set_notice_close, icon(activity));
        assertFalse(AdSettings.isPersonalizedAdEnabled());
        assertEquals(R.mipmap.set_personalized_closed, icon(settingsTab()));
    }
}
