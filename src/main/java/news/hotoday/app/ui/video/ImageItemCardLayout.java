/*
 * A card that shows a single image. When inflation finishes, it replaces a ViewStub with an
 * ImageView. When the base class binds a new item, it passes the item's preview URL, the
 * ImageView, a callback and a colour resource to news.hotoday.page.glide.f.a. The callback's
 * two-argument method sets finishLoad.
 */
package news.hotoday.app.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.ImageView;

import b.c.a.a_2;

import news.hotoday.R;

public class ImageItemCardLayout extends ContentItemCardLayout {
    ImageView mediaView;
    boolean finishLoad = false;
    boolean show = false;

    public ImageItemCardLayout(Context context) {
        super(context);
    }

    public ImageItemCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageItemCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindMediaView() {
        // Without an item there is no URL to load.
        if (contentItem == null) {
            return;
        }
        // By this point the base class has already turned the preview URL into a full URL.
        news.hotoday.page.glide.f.a(getContext(), mediaView, contentItem.getMediaPreviewUrl(),
                new news.hotoday.page.glide.f.h() {
            @Override
            public void a(String url) {
                a_2.b("loadFail");
            }

            @Override
            public void a(String url, Object bitmap) {
                a_2.c("properMediaPreview loadSucessed");
                // Set only from the two-argument callback method.
                finishLoad = true;
            }
        }, R.color.dv);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewStub vs = findViewById(R.id.gy);
        // ViewStub.inflate removes the stub from the hierarchy and returns the inflated view, so
        // the ImageView has to be kept from this single call.
        mediaView = (ImageView) vs.inflate();
    }

    @Override
    public String toString() {

        return "ImageItemCardLayout :" + contentItem;
    }


}
