/*
 * Draws a load-more footer below the RecyclerView's last child on each onDrawLoadMore call: a gray
 * ring, a white arc that grows with a progress counter, and the load-more text. The paint, oval
 * and counter persist between calls, so successive draws animate the arc.
 */
package library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import library.footer.loadmore.BaseLoadMoreView;

public class DemoLoadMoreView extends BaseLoadMoreView {

    private RectF oval;
    private int mCircleSize = 25;
    private int mProgress = 30;
    private int mCircleOffset = 70;

    private Paint paint;

    public DemoLoadMoreView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);

        paint = new Paint();
        oval = new RectF();

    }

    @Override
    public void onDrawLoadMore(Canvas c, RecyclerView parent) {
        super.onDrawLoadMore(c, parent);
        // The counter advances 5 per draw from 30 (35, 40 … 100) and then wraps to 0. It resets
        // only because 30 and the step are multiples of 5, so 100 is hit exactly.
        mProgress = mProgress + 5;
        if (mProgress == 100) {
            mProgress = 0;
        }
        final int recyclerViewLeft = parent.getPaddingLeft();
        final int recyclerViewRight = parent.getMeasuredWidth() - parent.getPaddingRight();

        // This relies on at least one child being laid out, because the footer is placed after the
        // last one.
        View lastChild = parent.getChildAt(parent.getChildCount() - 1);
        final RecyclerView.LayoutParams lastParams = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
        int mDrawTop = lastChild.getBottom() + lastParams.bottomMargin + getLoadMorePadding() / 2;

        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);

        c.drawCircle((recyclerViewRight - recyclerViewLeft) / 2 - mCircleOffset, mDrawTop, mCircleSize, paint);

        paint.setColor(0xffffffff);
        // The oval is the circle's bounding box, 2 × mCircleSize (50) on a side, so the arc traces
        // over the gray ring.
        oval.set((recyclerViewRight - recyclerViewLeft) / 2 - mCircleOffset - mCircleSize, mDrawTop - mCircleSize, (recyclerViewRight - recyclerViewLeft) / 2 - mCircleOffset + mCircleSize, mDrawTop + mCircleSize);

        // The sweep starts at the top (-90°) and runs clockwise. For example, progress 50 gives
        // 180°, which is half the ring.
        c.drawArc(oval, -90, ((float) mProgress / 100) * 360, false, paint);

        // The reset clears the stroke style and anti-alias flag set above, so the text is drawn
        // filled with fresh paint.
        paint.reset();
        paint.setStrokeWidth(1);
        paint.setTextSize(23);
        paint.setColor(Color.WHITE);
        c.drawText(getLoadmoreString(), (recyclerViewRight - recyclerViewLeft) / 2, mDrawTop + 10, paint);

    }
}
