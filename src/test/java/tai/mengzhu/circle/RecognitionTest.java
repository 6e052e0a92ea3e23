/*
 * End-to-end recognition tests against a local HTTP server from StandInServer. RxHttp.domain is
 * pointed at that server before each test. PNG pictures are generated on the fly and sent through
 * PhotographActivity and RecognitionActivity.launcher. The tests check the tips shown, the result
 * list, the BaikeActivity page and the stored "times" count in the "sp" preferences that
 * RecognitionClient updates.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.TestSupport.item;
import static tai.mengzhu.circle.TestSupport.latestTip;
import static tai.mengzhu.circle.TestSupport.nextStarted;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.yq.xiaocanguan.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;
import tai.mengzhu.circle.activity.BaikeActivity;
import tai.mengzhu.circle.activity.PhotographActivity;
import tai.mengzhu.circle.activity.RecognitionActivity;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from getAddress.
        server = StandInServer.start(0, Map.of());
        // The trailing slash lets relative paths such as "api/recognize" be appended directly.
        RxHttp.domain = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static SharedPreferences counts() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    /**
     * A picture file whose left half is red and right half is rgb.
     */
    private static String picture(int rgb) throws Exception {
        // A 10x10 image whose first five columns are 0xE53935. picture(0xE53935) therefore gives a
        // picture of one colour throughout.
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                image.setRGB(x, y, x < 5 ? 0xE53935 : rgb);
            }
        }
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static RecognitionActivity recognize(String path) {
        // Starts recognition from a set-up PhotographActivity, then builds RecognitionActivity
        // from the intent it started.
        RecognitionActivity.launcher.start(Robolectric.buildActivity(PhotographActivity.class).setup().get(), path);
        return Robolectric.buildActivity(RecognitionActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void pictureIsRecognizedListedAndCounted() throws Exception {
        RecognitionActivity activity = recognize(picture(0x1E88E5));
        assertEquals("正在识别...", latestTip());
        RecyclerView results = activity.findViewById(R.id.recycler_recognition);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) item(results, 0)).getText().toString().contains("色"));
        // One successful reply raises the count from the default 1 to 2.
        assertEquals(2, counts().getInt("times", 1));

        item(results, 0).performClick();
        BaikeActivity baike = Robolectric.buildActivity(BaikeActivity.class, nextStarted()).setup().get();
        // The BaikeActivity text includes the picture's 10x10 size.
        assertTrue(((TextView) baike.findViewById(R.id.text)).getText().toString().contains("10x10"));
    }

    @Test
    public void emptyResultsUnreadableFilesAndFailedRepliesShowTips() throws Exception {
        recognize(picture(0xE53935));
        waitFor(() -> latestTip().equals("未识别到相关结果"));

        recognize("/no/such/picture.png");
        waitFor(() -> latestTip().equals("文件错误"));

        File notAPicture = File.createTempFile("text", ".png");
        Files.writeString(notAPicture.toPath(), "not a picture");
        recognize(notAPicture.getPath());
        waitFor(() -> latestTip().equals("HTTP 400"));
        // Only one of the three attempts raised the count from 1 to 2. The failed reply went
        // through onError, which leaves the count unchanged.
        assertEquals(2, counts().getInt("times", 1));
    }

    @Test
    public void countAtTheLimitSendsNothing() throws Exception {
        // commit writes the value synchronously, so it is stored before the launch reads it.
        counts().edit().putInt("times", 20).commit();
        recognize(picture(0x1E88E5));
        assertEquals("免费识别次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals("", latestTip());
        // Sleeps and then idles so that any request has time to finish. The count stays at 20.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(20, counts().getInt("times", 1));
    }
}
