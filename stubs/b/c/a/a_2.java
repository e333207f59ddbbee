package b.c.a;

import android.util.Log;

/**
 * Stand-in for a logging library that no registry serves: each call writes to android.util.Log.
 */
public class a_2 {

    private static final String TAG = "hotoday";

    /** Logs the calling method. */
    public static void a() {
        Log.v(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void b(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void c(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
