/*
 * A fragment that shows a pull-to-refresh list of content cards. initView wires the XRecyclerView
 * so that refresh and load-more go to newsPresenter when the network is up; otherwise the spinner
 * is ended and a network message is shown. Results come back through putPullDownContentItems,
 * which adds items at the head of the adapter, and putPullUpContentItems, which adds them at the
 * foot. showLoadError and showLoadResult switch between the list and the empty text. The presenter
 * is created in onAttach and dropped in onDetach, and all Jzvd players are released on pause and
 * destroy.
 */
package news.hotoday.app.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.c.a.a_2;

import cn.jzvd.Jzvd;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import news.hotoday.R;
import news.hotoday.app.bean.HomeTab;
import news.hotoday.app.data.network.entity.ContentItem;
import news.hotoday.app.widget.CustomLinearLayoutManager;
import news.hotoday.page.base.BaseContentFragment;
import news.hotoday.page.widget.HotodayNativeBannerAdCardLayoutEx;

public class VideoFragment extends BaseContentFragment implements g, d_2 {

    private VideoItemAdapter videoItemAdapter;

    private HomeTab homeTab;

    private XRecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    private f newsPresenter;

    private TextView loadingText;
    private int enterMode = 0;


    private RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener;
    /**
     * 原生横幅广告
     */
    private HotodayNativeBannerAdCardLayoutEx nativeBannerCardLayoutEx;
    /**
     * Stays true until the first onResume that finds the banner card, and picks which banner call
     * that resume makes.
     */
    private boolean firstShow = true;

    public VideoFragment() {
        a_2.a();
    }

    public static VideoFragment getIns() {
        // The tab is put into the arguments under "home_tab" and also set directly, so homeTab is
        // ready before onAttach reads it back from the arguments.
        VideoFragment videoFragment = new VideoFragment();
        Bundle args = new Bundle();
        HomeTab homeTab = new HomeTab(100, "video", "video");
        args.putParcelable("home_tab", homeTab);
        videoFragment.setArguments(args);
        videoFragment.setHomeTab(homeTab);
        return videoFragment;
    }

    /**
     * 返回当前列表中的视频
     */
    public List<ContentItem> getShowVideoList() {
        // Returns null before initView has created the adapter.
        if (videoItemAdapter != null) {
            return videoItemAdapter.getVideoItemList();
        }
        return null;
    }

    public int getVideoItemCount() {
        if (videoItemAdapter != null) {
            return videoItemAdapter.getItemCount();
        }
        return 0;
    }

    public void hideEmptyView() {
        // Needs initView to have run first, since loadingText and recyclerView are found there.
        if (View.GONE != loadingText.getVisibility()) {
            loadingText.setVisibility(View.GONE);
        }
        if (View.VISIBLE != recyclerView.getVisibility()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView() {
        a_2.b(" initView");
        // A tap on the root view makes the same presenter call as pull-to-refresh, e().
        rootLayout.setOnClickListener(v -> {
            newsPresenter.e();
        });
        nativeBannerCardLayoutEx = rootLayout.findViewById(R.id.mi);
        nativeBannerCardLayoutEx.a(3, 20);
        loadingText = rootLayout.findViewById(R.id.ml);
        recyclerView = rootLayout.findViewById(R.id.mm);
        // a() ends with loadMoreComplete when offline, so it is the load-more path; onRefresh ends
        // with refreshComplete instead.
        recyclerView.setLoadingListener(new XRecyclerView.d_2() {
            @Override
            public void a() {
                if (isNetWorkEnable()) {
                    if (newsPresenter != null) {
                        newsPresenter.d();
                    }
                } else {
                    recyclerView.loadMoreComplete();
                    news.hotoday.app.widget.b_2.a(recyclerView, getString(R.string.network_unable));
                    showNetWorkUnable();
                }
            }

            @Override
            public void onRefresh() {
                if (isNetWorkEnable()) {
                    if (newsPresenter != null) {
                        newsPresenter.e();
                    }
                } else {
                    recyclerView.refreshComplete();
                    showNetWorkUnable();
                }
            }
        });
        // Cards that implement b_2 are told when they enter or leave the window; a detach always
        // passes true.
        childAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof b_2) {
                    ((b_2) view).onViewAttachedToWindow();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof b_2) {
                    ((b_2) view).onViewDetachedFromWindow(true);
                }
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
        paddingSystemWindow(recyclerView, false, false);
        linearLayoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        videoItemAdapter = new VideoItemAdapter();
        videoItemAdapter.setVideoItemListener(this);
        // The first value comes from the current hint, and setUserVisibleHint keeps it up to date
        // after that.
        videoItemAdapter.setIsCurrentPage(getUserVisibleHint());
        // Needs homeTab to be non-null, which getIns or the arguments read in onAttach ensure.
        videoItemAdapter.setTabId(homeTab.a);
        recyclerView.setAdapter(videoItemAdapter);
        recyclerView.addItemDecoration(new VideoItemAdapter.EmptyDecoration(getResources().getDimensionPixelSize(R.dimen.ft)));
        // With an item view cache size of 0, views that scroll off go straight to the recycled
        // pool, so items that come back are rebound rather than reused as they were.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setRefreshHeader(new news.hotoday.app.widget.a_2(getContext()));

    }

    /**
     * 网络是否可用
     */
    @Override
    public boolean isNetWorkEnable() {
        return news.hotoday.page.g.f.d(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a_2.c("onActivityCreated, showNext:" + nativeBannerCardLayoutEx);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a_2.d("onActivityResult, requestCode:" + requestCode + ", resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {

            homeTab = getArguments().getParcelable("home_tab");

        }
        // If onAttach runs again, the old presenter gets f(), as in onDetach, before it is
        // replaced.
        if (newsPresenter != null) {
            newsPresenter.f();
        }
        newsPresenter = new i(this, h.c());
        newsPresenter.a();
        a_2.b(" onAttach, tab:" + homeTab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2.b(" onCreate, tab:" + homeTab + ", this:" + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing all Jzvd players stops any playback that would otherwise outlive the fragment.
        Jzvd.releaseAllVideos();
        a_2.b(homeTab);

        // Setting recyclerView to null makes later presenter callbacks such as
        // putPullDownContentItems return early.
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
            recyclerView.destroy();
            recyclerView = null;
            rootLayout = null;
        }
        if (nativeBannerCardLayoutEx !=null){
            nativeBannerCardLayoutEx.e();
            nativeBannerCardLayoutEx =null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (newsPresenter != null) {
            newsPresenter.f();
            newsPresenter = null;
        }
        rootLayout = null;
        a_2.b("onDetach, tab:" + homeTab);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.bu;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        a_2.d("onFragmentVisibleChange isVisible:" + isVisible + ", tab:" + homeTab);
    }

    @Override
    public void resetView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        a_2.b(homeTab);
        Jzvd.releaseAllVideos();

        if (nativeBannerCardLayoutEx != null) {
            nativeBannerCardLayoutEx.f();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        a_2.b(homeTab);
        // An empty list is reloaded on every resume.
        if (videoItemAdapter != null && videoItemAdapter.getItemCount() == 0) {
            refresh();
        }
        if (nativeBannerCardLayoutEx != null) {
            // The first resume that finds the banner card calls h(), and every later one calls
            // g().
            if (firstShow) {
                nativeBannerCardLayoutEx.h();
            } else {
                nativeBannerCardLayoutEx.g();
            }
            firstShow = false;
        }
    }

    @Override
    public void putPullDownContentItems(List<ContentItem> newsItems, int newCount) {
        a_2.d("putPullDownContentItems ");
        // Results that arrive after onDestroy, or while the fragment isn't added, are dropped.
        if (recyclerView == null || !isAdded()) {
            return;
        }
        if (null != videoItemAdapter) {
            recyclerView.refreshComplete();
            // A null or empty result only shows the no-more-videos message; otherwise the new
            // items go to the head of the list.
            if (newsItems != null && newsItems.size() > 0) {
                String msg = getContext().getString(R.string.refresh_content_done);
                // newCount fills the format argument of the refresh message.
                news.hotoday.app.widget.b_2.b(recyclerView, String.format(msg, newCount));
                videoItemAdapter.addHeaderVideoItems(newsItems);
            } else {
                news.hotoday.app.widget.b_2.b(recyclerView, getString(R.string.no_more_videos));
            }
        }

    }

    @Override
    public void putPullUpContentItems(List<ContentItem> newsItems, int newCount) {
        a_2.d("putPullUpContentItems ");
        if (recyclerView == null || !isAdded()) {
            return;
        }
        if (null != videoItemAdapter) {
            // The load-more spinner ends before the result is checked, so an empty page still
            // stops it.
            recyclerView.loadMoreComplete();
            if (newsItems != null && newsItems.size() > 0) {
                videoItemAdapter.addFooterVideoItems(newsItems);
            } else {
                news.hotoday.app.widget.b_2.b(recyclerView, getString(R.string.no_more_videos));
            }
            videoItemAdapter.printData(1000);
        }
    }

    public void refresh() {
        a_2.b(" refresh, tab:" + homeTab + ", newsPresenter:" + newsPresenter);
        if (recyclerView != null) {
            // The manager set in initView is a LinearLayoutManager. Scrolling to the top first
            // puts the list at its start before the pull-down refresh is triggered.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            recyclerView.refresh();
        }
    }

    void setHomeTab(HomeTab homeTab) {
        this.homeTab = homeTab;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initView there is no adapter yet; initView reads the hint when it creates one.
        if (videoItemAdapter != null) {
            videoItemAdapter.setIsCurrentPage(isVisibleToUser);
        }
    }

    public void showEmptyView() {
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.video_tab_empty);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        // Both spinners are ended because the error may come from either a refresh or a load-more.
        // An empty list then shows the empty text; otherwise the adapter is redrawn with the items
        // it already has.
        if (!isAdded()) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
        }
        showSnack(R.string.news_tab_loading_error);
        if (videoItemAdapter != null) {
            if (videoItemAdapter.getItemCount() == 0) {
                showEmptyView();
            } else {
                videoItemAdapter.notifyDataSetChanged();
            }
        }

    }

    public void showSnack(int id) {

    }

    public void showSnack(String msg) {

    }

    @Override
    public void showLoadResult() {
        if (!isAdded()) {
            return;
        }
        // A missing adapter counts as empty.
        if (videoItemAdapter == null || videoItemAdapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void showNetWorkUnable() {
        // A toast needs a context, so nothing is shown while the fragment is detached.
        if (isAdded() && getContext() != null) {
            Toast.makeText(getContext(), R.string.network_unable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getPageCount() {
        return 6;
    }
}
