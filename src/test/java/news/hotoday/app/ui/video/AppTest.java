/*
 * Robolectric base for the UI tests. Before each test it starts the stub content server on the
 * port named in the app's server address, and it stops the server after the test. Helpers launch
 * MainActivity, find its video fragment and list, and pump the main looper until a condition
 * holds, because answers come back from background threads.
 */
package news.hotoday.app.ui.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import news.hotoday.R;
import news.hotoday.app.MainActivity;

/**
 * Runs the app from its launcher activity against the stub content server, started here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = startContentServer();
    }

    @After
    public void stopServer() {
        // Stopping with delay 0 frees the port at once for the next test's server.
        server.stop(0);
    }

    protected static HttpServer startContentServer() throws Exception {
        // The port comes from the address resource, so the app and the server agree; the address
        // must carry an explicit port, or getPort gives -1.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_address)).getPort();
        return news.hotoday.server.ContentServer.start(port, Paths.get("stubs/content"));
    }

    protected static VideoFragment startApp() {
        return fragmentOf(Robolectric.buildActivity(MainActivity.class).setup());
    }

    protected static VideoFragment fragmentOf(ActivityController<MainActivity> controller) {
        // MainActivity adds the fragment into android.R.id.content, so it is looked up there.
        return (VideoFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected static RecyclerView listOf(VideoFragment fragment) {
        return fragment.requireView().findViewById(R.id.mm);
    }

    /** Runs the main looper, as the app's background answers and image loads post to it, until done. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds, each idling the main looper for 20 ms and sleeping 20 ms so the
        // background thread can progress: about five seconds of real sleep before the assert
        // fails.
        for (int k = 0; k < 250 && !done.getAsBoolean(); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The check runs again after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }
}
