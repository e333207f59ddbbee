/*
 * Content source reached through the shared instance from c(). Each request runs on a new thread,
 * reads a JSON array from the server's video endpoint, and posts either the parsed list or the
 * exception to the main looper, so callbacks may touch views.
 */
package news.hotoday.app.ui.video;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import news.hotoday.app.AppApplication;
import news.hotoday.app.data.network.entity.ContentItem;

/**
 * Content source: fetches feed items from the content server on a background thread and answers
 * on the main looper.
 */
public class h {

    public interface a {
        void a(List<ContentItem> items);

        void a(Exception e);
    }

    private static final h INSTANCE = new h();

    public static h c() {
        return INSTANCE;
    }

    public void a(int count, a callback) {
        // The handler is built on the calling thread but bound to the main looper, so the posts
        // run on the UI thread whichever thread calls.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // The application's router resolves the path; a count of 3 asks for
                // "video?count=3" relative to the server address.
                URL url = new URL(AppApplication.getInstance().getRouter().a("video?count=" + count));
                JSONArray array;
                // try-with-resources closes the stream even when reading fails.
                try (InputStream in = url.openStream()) {
                    array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                List<ContentItem> items = new ArrayList<>();
                for (int k = 0; k < array.length(); k++) {
                    JSONObject item = array.getJSONObject(k);
                    // A missing key or a wrong type makes getString or getInt throw JSONException,
                    // so the error callback runs and no partial list is delivered.
                    items.add(new ContentItem(item.getString("mediaUrl"), item.getString("mediaPreviewUrl"),
                            item.getInt("width"), item.getInt("height")));
                }
                main.post(() -> callback.a(items));
            } catch (Exception e) {
                // A bad URL, a network failure and a parse error all end up here as the same error
                // callback.
                main.post(() -> callback.a(e));
            }
        }).start();
    }
}
