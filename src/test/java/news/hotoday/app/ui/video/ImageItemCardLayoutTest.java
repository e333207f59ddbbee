/*
 * Tests of the video card: the media box height follows the item's aspect ratio, binding rewrites
 * the item's URLs against the server address, and a preview image loads end to end from the stub
 * server.
 */
package news.hotoday.app.ui.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import news.hotoday.R;
import news.hotoday.app.data.network.entity.ContentItem;

public class ImageItemCardLayoutTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ImageItemCardLayout bind(ContentItem item) {
        // Inflated with a null parent, so the card sits in no list; it is bound as position 0,
        // visible, without autoplay.
        ImageItemCardLayout card = (ImageItemCardLayout) LayoutInflater.from(app).inflate(R.layout.video_item_image, null);
        card.bindVideoItem(0, item, true, false, 0, false);
        return card;
    }

    @Test
    public void mediaBoxIsScaledForLandscapeAndSquareForPortrait() {
        int width = news.hotoday.page.g.d_2.b();
        // Landscape 1920x1080 scales to screen width times 1080/1920; a 1080 px wide screen gives
        // 1080 * 1080 / 1920 = 607 after integer division.
        assertEquals(width * 1080 / 1920, bind(new ContentItem("v.mp4", "p.png", 1920, 1080))
                .findViewById(R.id.ho).getLayoutParams().height);
        // Portrait 1080x1920 is expected to give a square box as high as the screen is wide, not a
        // box taller than the screen.
        assertEquals(width, bind(new ContentItem("v.mp4", "p.png", 1080, 1920))
                .findViewById(R.id.ho).getLayoutParams().height);
    }

    @Test
    public void relativeUrlsAreCompletedAndAbsoluteOnesStay() {
        String address = app.getString(R.string.server_address);
        // A relative path keeps its query string when it is resolved against the address.
        ContentItem relative = new ContentItem("media/red.png?v=1", "media/red.png", 1920, 1080);
        bind(relative);
        // Binding changes the item itself, so the item is read after bind.
        assertEquals(address + "media/red.png?v=1", relative.getMediaUrl());
        assertEquals(address + "media/red.png", relative.getMediaPreviewUrl());
        ContentItem absolute = new ContentItem("https://other.example/v.mp4", "https://other.example/p.png", 1920, 1080);
        bind(absolute);
        assertEquals("https://other.example/v.mp4", absolute.getMediaUrl());
        assertEquals("https://other.example/p.png", absolute.getMediaPreviewUrl());
        // a scheme the router can't resolve falls back to the media host
        ContentItem stream = new ContentItem("rtsp:live", "rtsp:live.png", 1920, 1080);
        bind(stream);
        assertEquals("http://media.cdn.example/rtsp:live", stream.getMediaUrl());
    }

    @Test
    public void previewLoadsFromTheServer() throws Exception {
        RecyclerView list = listOf(startApp());
        // Waits until the first row is a card whose finishLoad flag is set, which needs the
        // preview fetched from the stub server through the main looper.
        waitFor(() -> list.getChildAt(0) instanceof ImageItemCardLayout
                && ((ImageItemCardLayout) list.getChildAt(0)).finishLoad);
    }
}
