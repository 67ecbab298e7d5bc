package library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an optional header view above it and an empty view shown in its place
 * while the adapter has no rows. Pulling to refresh and loading more are left to the screens'
 * SmartRefreshLayout, which finds the RecyclerView inside this view.
 */
public class PullToRefreshRecyclerView extends LinearLayout {

    public interface PagingableListener {
        void onLoadMoreItems();
    }

    private final FrameLayout mContent;
    private final RecyclerView mRecyclerView;
    private View mHeaderView;
    private View mEmptyView;

    private final RecyclerView.AdapterDataObserver mEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new FrameLayout(context);
        mRecyclerView = new RecyclerView(context);
        mContent.addView(mRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * This view has no pull gesture of its own (see the class comment), so there is nothing to
     * switch; the screens pass false.
     */
    public void setSwipeEnable(boolean enable) {
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(mEmptyObserver);
        updateEmptyView();
    }

    /**
     * The view to show while the adapter has no rows. A view without a parent is placed over the
     * list inside this view.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (emptyView.getParent() == null) {
            mContent.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    /**
     * Shows the view above the list, replacing any earlier header.
     */
    public void addHeaderView(View headerView) {
        removeHeader();
        mHeaderView = headerView;
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeHeader() {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            mHeaderView = null;
        }
    }

    /**
     * A load has ended: the empty view is brought up to date (screens may change their row count
     * without a notify), and with needSetSelection the list goes back to its first row. hasMore
     * only matters to a load-more footer, which this view does not draw.
     */
    public void onFinishLoading(boolean hasMore, boolean needSetSelection) {
        updateEmptyView();
        if (needSetSelection) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * A load-more has ended: the empty view is brought up to date.
     */
    public void setOnLoadMoreComplete() {
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        mEmptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }
}
