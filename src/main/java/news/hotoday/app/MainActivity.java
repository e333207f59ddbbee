/*
 * Launcher activity that puts the video tab fragment into the window's content area when it is
 * first created.
 */
package news.hotoday.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import news.hotoday.app.ui.video.VideoFragment;

/**
 * Launcher: opens on the video tab.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, VideoFragment.getIns()).commit();
        }
    }
}
