package news.hotoday.page.g;

import android.content.res.Resources;

/**
 * Screen sizes.
 */
public class d_2 {

    /** The screen width in px. */
    public static int b() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
