/*
 * RecyclerView adapter that keeps an ordered list of content items and binds each position to a
 * card inflated from one layout. New items arrive in batches at the front or the back, and each
 * batch is followed by a range-insert notification, so only the new rows are laid out. Binding
 * casts the inflated view to the card interface b_2 and hands it the shared listener and the
 * current-page flag.
 */
package news.hotoday.app.ui.video;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.c.a.a_2;

import java.util.ArrayList;
import java.util.List;

import news.hotoday.R;
import news.hotoday.app.data.network.entity.ContentItem;

/**
 * Adapter of the video list: one card a content item.
 */
public class VideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ContentItem> videoItemList = new ArrayList<>();
    private d_2 videoItemListener;
    private boolean isCurrentPage;
    private int tabId;

    public void setVideoItemListener(d_2 videoItemListener) {
        this.videoItemListener = videoItemListener;
    }

    public void setIsCurrentPage(boolean isCurrentPage) {
        this.isCurrentPage = isCurrentPage;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Returns the live list, so changes made through it skip the insert notifications the add
     * methods send.
     */
    public List<ContentItem> getVideoItemList() {
        return videoItemList;
    }

    public void addHeaderVideoItems(List<ContentItem> items) {
        // Inserting at 0 shifts the old items down; with 6 held and 3 added, the old first item
        // moves to position 3, as the refresh test checks.
        videoItemList.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void addFooterVideoItems(List<ContentItem> items) {
        // Size is read before addAll, so start is the position of the first new item.
        int start = videoItemList.size();
        videoItemList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void printData(int max) {
        // The loop is bounded by both max and the list size, so a max above the size logs only the
        // items that exist.
        for (int k = 0; k < Math.min(max, videoItemList.size()); k++) {
            a_2.c("tab:" + tabId + ", " + k + ": " + videoItemList.get(k));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_image, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; no child
        // views are looked up here.
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The layout's root view must implement b_2, or this cast throws ClassCastException.
        b_2 card = (b_2) holder.itemView;
        card.bindVideoItemListener(videoItemListener);
        // Passes autoPlay false, readTime 0 and isChange false on every bind; only the visible
        // flag comes from adapter state, so setIsCurrentPage affects rows at their next bind.
        card.bindVideoItem(position, videoItemList.get(position), isCurrentPage, false, 0, false);
    }

    @Override
    public int getItemCount() {
        return videoItemList.size();
    }

    /**
     * Leaves the given space under each item.
     */
    public static class EmptyDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public EmptyDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so each item gets a gap below it and none above.
            outRect.bottom = space;
        }
    }
}
