/*
 * Keeps the running Application in a static field, set in onCreate, so getInstance can return it
 * from anywhere.
 */
package tai.mengzhu.circle;

import android.app.Application;

public class App extends Application {
    private static App app;

    /**
     * The running application, set in onCreate.
     */
    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
