package news.hotoday.app.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Refresh header: a spinner shown above the list while it refreshes.
 */
public class a_2 extends ProgressBar {

    public a_2(Context context) {
        super(context);
    }
}
