/*
 * Reports whether the system's active network exists and is connected.
 */
package news.hotoday.page.g;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class f {

    /** Whether a network is connected. */
    public static boolean d(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager gives null, which this reads as not connected.
        return info != null && info.isConnected();
    }
}
