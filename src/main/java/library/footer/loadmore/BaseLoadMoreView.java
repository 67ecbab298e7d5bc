package library.footer.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Load-more footer drawn as a RecyclerView decoration: the last row gets getLoadMorePadding()
 * of room below it, and onDrawLoadMore draws into that room on every frame while attached.
 */
public abstract class BaseLoadMoreView extends RecyclerView.ItemDecoration {

    private final RecyclerView mRecyclerView;
    private String mLoadmoreString = "";
    private int mLoadMorePadding;

    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mLoadMorePadding);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Subclasses draw below the last laid-out row, so there must be one.
        if (parent.getChildCount() > 0) {
            onDrawLoadMore(c, parent);
        }
    }

    /**
     * Subclasses draw the footer after calling this; it asks for the next frame so the drawing
     * animates.
     */
    protected void onDrawLoadMore(Canvas c, RecyclerView parent) {
        mRecyclerView.postInvalidateOnAnimation();
    }

    public void setLoadmoreString(String loadmoreString) {
        mLoadmoreString = loadmoreString;
    }

    public String getLoadmoreString() {
        return mLoadmoreString;
    }

    public void setLoadMorePadding(int padding) {
        mLoadMorePadding = padding;
    }

    public int getLoadMorePadding() {
        return mLoadMorePadding;
    }
}
