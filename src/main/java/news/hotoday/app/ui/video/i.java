/*
 * Presenter that asks the content source for a page sized by the view and routes the answer to the
 * pull-down or pull-up path of the view. Answers that arrive while it is not started, before a()
 * or after f(), are dropped, so a released view gets no calls.
 */
package news.hotoday.app.ui.video;

import java.util.List;

import news.hotoday.app.data.network.entity.ContentItem;

/**
 * Presenter: asks the content source for a page and hands the answer to the view while started.
 */
public class i implements f {

    private final g view;
    private final h source;
    private boolean started;

    public i(g view, h source) {
        this.view = view;
        this.source = source;
    }

    @Override
    public void a() {
        started = true;
    }

    @Override
    public void d() {
        load(false);
    }

    @Override
    public void e() {
        load(true);
    }

    @Override
    public void f() {
        started = false;
    }

    private void load(boolean pullDown) {
        // The page size is read when the request is made, and every call sends a request of its
        // own.
        source.a(view.getPageCount(), new h.a() {
            @Override
            public void a(List<ContentItem> items) {
                // The flag is checked when the answer arrives, not when it was asked for, so an
                // f() call in between drops the answer.
                if (!started) {
                    return;
                }
                if (pullDown) {
                    // newCount is this batch's size; an empty list still reaches the view, with 0.
                    view.putPullDownContentItems(items, items.size());
                } else {
                    view.putPullUpContentItems(items, items.size());
                }
                view.showLoadResult();
            }

            @Override
            public void a(Exception e) {
                if (started) {
                    view.showLoadError();
                }
            }
        });
    }
}
