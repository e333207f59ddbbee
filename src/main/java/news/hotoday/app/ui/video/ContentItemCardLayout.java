/*
 * A base card view that keeps one ContentItem and draws its media. Each bind of a new item sizes
 * the media container from the item's width and height. It then rewrites relative media and
 * preview paths into full URLs on the item itself and calls bindMediaView, which does nothing here
 * and is overridden by subclasses to load the media. Rebinding an item equal to the current one
 * returns early, so this work runs once per distinct item. mediaGroup is found only in
 * onFinishInflate, and resizeMediaGroup needs it to have run.
 */
package news.hotoday.app.ui.video;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.c.a.a_2;

import news.hotoday.R;
import news.hotoday.app.AppApplication;
import news.hotoday.app.data.network.entity.ContentItem;

/**
 * 视频或者图片卡片的基础类
 */
public class ContentItemCardLayout extends ConstraintLayout implements View.OnClickListener, b_2 {

    /**
     * The item currently bound; it stays null until the first bindVideoItem and is read by
     * subclasses in bindMediaView.
     */
    protected ContentItem contentItem;
    static final int MAX_TIME = 5900;
    /**
     * 各种插图控件的容器
     */
    private ViewGroup mediaGroup;

    /**
     * 视频及图片规格，用于控制控件大小
     */
    private Rect posterSize;

    /**
     * videoHolder回调接口
     */
    private d_2 videoItemListener;


    public ContentItemCardLayout(Context context) {
        this(context, null);
    }

    public ContentItemCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentItemCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // Clearing the children first means the card layout is inflated only once under this view;
        // the views inflated with attachToRoot true become its children.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.c6, this, true);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 将相对地址补全为完整的媒体地址
     */
    private void updateMediaUrl() {
        // With no bound item the URLs are left alone.
        if (contentItem == null) {
            return;
        }
        // 优先通过路由转换地址，失败时使用默认媒体主机
        news.hotoday.app.b.b_2 router = AppApplication.getInstance().getRouter();
        String videoUrl = contentItem.getMediaUrl();
        String posterUrl = contentItem.getMediaPreviewUrl();
        // If either path already starts with http, neither one is rewritten, so a relative video
        // path next to an absolute poster URL stays relative.
        boolean urlExternal = videoUrl.startsWith("http") || posterUrl.startsWith("http");
        boolean isRouted = false;
        if (urlExternal == false) {
            // isRouted becomes true only if both router conversions return without throwing. If
            // the second one throws, the fallback below overwrites the media URL that was already
            // routed, using the original path still held in videoUrl.
            if (router != null) {
                try {
                    contentItem.setMediaUrl(router.a(videoUrl));
                    contentItem.setMediaPreviewUrl(router.a(posterUrl));
                    isRouted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The fallback prefixes the default media host only to non-empty paths; an empty path
            // is left as it is.
            if (!isRouted) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    videoUrl = "http://media.cdn.example/" + videoUrl;
                    contentItem.setMediaUrl(videoUrl);
                }
                if (!TextUtils.isEmpty(posterUrl)) {
                    posterUrl = "http://media.cdn.example/" + posterUrl;
                    contentItem.setMediaPreviewUrl(posterUrl);
                }
            }
        }
    }


    @Override
    public void bindVideoItemListener(d_2 videoItemListener) {
        this.videoItemListener = videoItemListener;
    }

    @Override
    public void bindVideoItem(int position, ContentItem contentItem, boolean visible, boolean autoPlay,
                              int readTime, boolean isChange) {
        a_2.c("bindVideoItem, contentItem:" + contentItem + ", position:" + position);
        // An equal item is skipped. Because updateMediaUrl changes the item in place and leaves
        // http URLs untouched, a URL is never prefixed twice.
        if (this.contentItem != null && this.contentItem.equals(contentItem)){
            a_2.c("bindVideoItem ignore same bind, position:" + position);
            return;
        }
        this.contentItem = contentItem;
        // Resizing comes before the URL rewrite, and both come before bindMediaView, so the
        // subclass loads full URLs into a container that is already sized.
        resizeMediaGroup();
        updateMediaUrl();
        bindMediaView();

    }

    public void bindMediaView() {
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mediaGroup = findViewById(R.id.ho);
    }

    /**
     * 调整媒体大小
     */
    public void resizeMediaGroup() {
        if (contentItem == null) {
            return;
        }
        int defaultWidth = news.hotoday.page.g.d_2.b();
        int mediaWidth = defaultWidth;
        int mediaHeight = mediaWidth;
        if (posterSize == null) {
            posterSize = new Rect();
        }
        posterSize.set(0, 0, contentItem.getWidth(), contentItem.getHeight());
        // Landscape and square items get a height of width times height over width. For example, a
        // width of 1080 and a 1920x1080 item give 1080*1080/1920 = 607. A portrait item stays
        // square at 1080. A 0x0 item gives 0/0, which is NaN as a float and casts to 0.
        if (contentItem.getHeight() <= contentItem.getWidth()) {
            // 横图按宽高比计算高度
            mediaHeight = (int) (news.hotoday.page.g.d_2.b() * 1.f * posterSize.height() / posterSize.width());
        }
        ViewGroup.LayoutParams groupLayoutParams = mediaGroup.getLayoutParams();
        groupLayoutParams.width = mediaWidth;
        // The height is capped at the default width, so the card is never taller than it is wide.
        groupLayoutParams.height = Math.min(mediaHeight, defaultWidth);
        a_2.b("resizeMediaGroup : width :" + groupLayoutParams.width +
                "  height :" + groupLayoutParams.height);

        //重置宽高
        mediaGroup.setLayoutParams(groupLayoutParams);
    }


    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onViewDetachedFromWindow(boolean isScreenChanged) {
    }
}
