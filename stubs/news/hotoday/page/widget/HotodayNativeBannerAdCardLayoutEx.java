package news.hotoday.page.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the native banner ad, an ad service that is not rebuilt here: it takes the
 * lifecycle calls and shows no ad.
 */
public class HotodayNativeBannerAdCardLayoutEx extends FrameLayout {

    public HotodayNativeBannerAdCardLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the ad up. */
    public void a(int type, int count) {
    }

    /** First show. */
    public void h() {
    }

    /** Later shows. */
    public void g() {
    }

    /** Pause. */
    public void f() {
    }

    /** Destroy. */
    public void e() {
    }
}
