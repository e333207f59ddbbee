package news.hotoday.page.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the content tabs: inflates the tab's layout into rootLayout, then lets the tab set up
 * its views.
 */
public abstract class BaseContentFragment extends Fragment {

    protected View rootLayout;

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected abstract void onFragmentVisibleChange(boolean isVisible);

    public abstract void resetView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(getLayoutResourceId(), container, false);
        initView();
        return rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onFragmentVisibleChange(isVisibleToUser);
    }

    /** Pads the view for the system bars on the sides asked for. */
    protected void paddingSystemWindow(View view, boolean top, boolean bottom) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(v.getPaddingLeft(), top ? insets.getSystemWindowInsetTop() : v.getPaddingTop(),
                    v.getPaddingRight(), bottom ? insets.getSystemWindowInsetBottom() : v.getPaddingBottom());
            return insets;
        });
    }
}
