package news.hotoday.app.ui.video;

import news.hotoday.app.data.network.entity.ContentItem;

/**
 * A card of the video list: bound to an item and told when it attaches and detaches.
 */
public interface b_2 {

    void bindVideoItemListener(d_2 videoItemListener);

    void bindVideoItem(int position, ContentItem contentItem, boolean visible, boolean autoPlay,
                       int readTime, boolean isChange);

    void onViewAttachedToWindow();

    void onViewDetachedFromWindow(boolean isScreenChanged);
}
