/*
 * End-to-end tests of the video tab against the stub server, which hands out its feed in order and
 * never serves an item twice while it runs. They cover the first page, resume and visibility,
 * refresh putting new items on top, loading more until the feed runs out, refresh and load-more
 * while offline, and the empty view after a load error.
 */
package news.hotoday.app.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import news.hotoday.R;
import news.hotoday.app.MainActivity;
import news.hotoday.app.data.network.entity.ContentItem;

public class VideoFragmentTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsTheServersFirstPage() throws Exception {
        VideoFragment fragment = startApp();
        RecyclerView list = listOf(fragment);
        waitFor(() -> list.getChildAt(0) instanceof ImageItemCardLayout);
        // Six items arrive with the first page; the refresh and load-more tests build on this
        // count.
        assertEquals(6, fragment.getVideoItemCount());
        // The card holds the item with its URL already resolved, so only the end of the URL is
        // compared.
        assertTrue(((ImageItemCardLayout) list.getChildAt(0)).contentItem.getMediaUrl().endsWith("media/red.png?v=1"));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The empty view stays hidden once items have arrived.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.ml).getVisibility());
    }

    @Test
    public void resumeWithItemsDoesNotRefreshAndVisibilityReachesTheFragment() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoFragment fragment = fragmentOf(controller);
        waitFor(() -> fragment.getVideoItemCount() == 6);
        // Pause and resume must keep the six items; another request would bring the next items
        // from the server and change the count.
        controller.pause().resume();
        assertEquals(6, listOf(fragment).getAdapter().getItemCount());
        fragment.setUserVisibleHint(false);
        // The fragment's log line is the only sign checked that setUserVisibleHint reached
        // onFragmentVisibleChange.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("onFragmentVisibleChange isVisible:false")));
        // Takes the activity down to destroy so the fragment's teardown runs inside the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void refreshPutsTheNextItemsOnTop() throws Exception {
        VideoFragment fragment = startApp();
        waitFor(() -> fragment.getVideoItemCount() == 6);
        // The first item is kept to check later that it moves down by the number of new items.
        ContentItem first = fragment.getShowVideoList().get(0);
        fragment.refresh();
        // Refresh fetches the next three from the server, making nine.
        waitFor(() -> fragment.getVideoItemCount() == 9);
        assertTrue(fragment.getShowVideoList().get(0).getMediaUrl().endsWith("media/red.png?v=3"));
        // The same object is now at position 3, after three items went in front of it: old items
        // are shifted, not rebuilt.
        assertSame(first, fragment.getShowVideoList().get(3));
        // The toast reports the number of new items, formatted into the resource string.
        assertEquals(String.format(app.getString(R.string.refresh_content_done), 3), ShadowToast.getTextOfLatestToast());
        // the refresh header row is gone
        assertEquals(9, listOf(fragment).getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndLoadsMoreUntilAllAreServed() throws Exception {
        VideoFragment fragment = startApp();
        RecyclerView list = listOf(fragment);
        waitFor(() -> fragment.getVideoItemCount() == 6);
        // A large scroll reaches the last row, which makes the list ask for more.
        list.scrollBy(0, 100000);
        waitFor(() -> fragment.getVideoItemCount() == 9);
        // New items are appended, so position 8 holds the last of the three new ones.
        assertTrue(fragment.getShowVideoList().get(8).getMediaUrl().endsWith("media/blue.png?v=3"));
        // The second scroll to the end gets an empty page, since all nine are served.
        list.scrollBy(0, 100000);
        waitFor(() -> app.getString(R.string.no_more_videos).equals(ShadowToast.getTextOfLatestToast()));
        // An empty answer adds nothing, so the count stays at nine.
        assertEquals(9, fragment.getVideoItemCount());
    }

    @Test
    public void offlineRefreshAsksNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, startup shows the offline toast instead of sending a request.
        shadowOf(manager).setActiveNetworkInfo(null);
        VideoFragment fragment = startApp();
        assertEquals(app.getString(R.string.network_unable), ShadowToast.getTextOfLatestToast());
        // Restores the saved network info so the next check sees a connection.
        shadowOf(manager).setActiveNetworkInfo(network);
        // A refresh once online is the first request this server gets.
        fragment.refresh();
        // the server's first page is still there to be served
        waitFor(() -> fragment.getVideoItemCount() == 6);
    }

    @Test
    public void offlineLoadMoreLetsTheListAskAgainOnceOnline() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        VideoFragment fragment = startApp();
        RecyclerView list = listOf(fragment);
        waitFor(() -> fragment.getVideoItemCount() == 6);
        // Going offline after the first page means the coming scroll to the end must not leave the
        // list waiting for an answer.
        shadowOf(manager).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        // The toast shows that the offline path ran instead of a request.
        assertEquals(app.getString(R.string.network_unable), ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setActiveNetworkInfo(network);
        // The list asks only on a downward scroll that ends at the last row, so it scrolls up
        // first; the second ask also needs the offline path to have cleared the list's
        // loading-more flag.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> fragment.getVideoItemCount() == 9);
    }

    @Test
    public void loadErrorShowsTheEmptyViewUntilATapLoads() throws Exception {
        // Stopping the server first makes the first request fail with a connection error.
        server.stop(0);
        VideoFragment fragment = startApp();
        TextView empty = fragment.requireView().findViewById(R.id.ml);
        // A load error shows the empty view in place of the list.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.video_tab_empty), empty.getText().toString());
        assertEquals(View.GONE, listOf(fragment).getVisibility());
        // A new server on the same port, with a fresh count of served items.
        server = startContentServer();
        // A tap on the fragment's root view starts a new load.
        fragment.requireView().performClick();
        waitFor(() -> fragment.getVideoItemCount() == 6);
        // After a successful load the empty view hides and the list shows again.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, listOf(fragment).getVisibility());
    }
}
