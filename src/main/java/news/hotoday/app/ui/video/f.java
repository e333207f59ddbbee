package news.hotoday.app.ui.video;

/**
 * Presenter of the video list.
 */
public interface f {

    /** Starts delivering results to the view. */
    void a();

    /** Loads more items. */
    void d();

    /** Refreshes. */
    void e();

    /** Releases the view: later results are dropped. */
    void f();
}
