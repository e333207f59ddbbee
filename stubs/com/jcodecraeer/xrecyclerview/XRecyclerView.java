/*
 * Stub list that puts a refresh-header row at position 0 only while refreshing, unlike the real
 * XRecyclerView, whose refresh header row is always present and which also adds a load-more footer
 * row.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XRecyclerView pull-to-refresh list library, which no registry serves: a
 * RecyclerView that shows the refresh header as its first row while refreshing and asks for more
 * once a scroll reaches its last row.
 */
public class XRecyclerView extends RecyclerView {

    public interface d_2 {
        /** Load more. */
        void a();

        void onRefresh();
    }

    private static final int TYPE_REFRESH_HEADER = -1;

    private d_2 loadingListener;
    private View refreshHeader;
    private boolean refreshing;
    private boolean loadingMore;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(d_2 loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapAdapter(adapter));
    }

    public void refresh() {
        if (refreshing || loadingListener == null) {
            return;
        }
        refreshing = true;
        getAdapter().notifyItemInserted(0);
        loadingListener.onRefresh();
    }

    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            getAdapter().notifyItemRemoved(0);
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void destroy() {
        loadingListener = null;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (dy > 0 && !refreshing && !loadingMore && loadingListener != null
                && layoutManager.findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
            loadingMore = true;
            loadingListener.a();
        }
    }

    private int headerCount() {
        return refreshing ? 1 : 0;
    }

    /** The list's adapter with the refresh header in front of it. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> adapter;

        WrapAdapter(Adapter<ViewHolder> adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCount() ? TYPE_REFRESH_HEADER : adapter.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_REFRESH_HEADER ? new ViewHolder(refreshHeader) {
            } : adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headerCount()) {
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + headerCount();
        }
    }
}
