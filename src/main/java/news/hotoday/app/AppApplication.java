package news.hotoday.app;

import android.app.Application;

import news.hotoday.R;
import news.hotoday.app.b.b_2;

/**
 * The application: holds the router that completes paths on the content server's address.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    private b_2 router;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        router = new b_2(getString(R.string.server_address));
    }

    public b_2 getRouter() {
        return router;
    }
}
