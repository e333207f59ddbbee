package news.hotoday.app.widget;

import android.view.View;
import android.widget.Toast;

/**
 * Short messages to the user, shown from a view's context.
 */
public class b_2 {

    /** A warning, such as no network. */
    public static void a(View view, String msg) {
        b(view, msg);
    }

    public static void b(View view, String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
