/*
 * Contract of the view the presenter drives: it reports network state and page size and receives
 * new items from a pull down or a pull up, plus the load outcome.
 */
package news.hotoday.app.ui.video;

import java.util.List;

import news.hotoday.app.data.network.entity.ContentItem;

/**
 * The view the presenter drives.
 */
public interface g {

    boolean isNetWorkEnable();

    void putPullDownContentItems(List<ContentItem> newsItems, int newCount);

    void putPullUpContentItems(List<ContentItem> newsItems, int newCount);

    void showLoadError();

    void showLoadResult();

    void showNetWorkUnable();

    int getPageCount();
}
