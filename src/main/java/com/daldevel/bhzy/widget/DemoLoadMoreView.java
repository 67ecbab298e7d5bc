/*
 * Draws an animated load-more footer under the last visible child of a RecyclerView: a ring, a
 * progress arc over it and a label. Each call to onDrawLoadMore advances mProgress by 5, so the
 * arc grows frame by frame and the state persists between draws.
 */
package com.daldevel.bhzy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.R;

import library.footer.loadmore.BaseLoadMoreView;

/**
 * Demo实现
 */

public class DemoLoadMoreView extends BaseLoadMoreView {

    private Context  mContext;
    private Paint    paint;
    private RectF    oval;
    private int      mCircleSize   = 15; // 小球的大小
    private int      mProgress     = 30; // 动画执行进度
    private int      mCircleOffset = 30; // 小球圆心点x偏移量

    /**
     * @param context 上下文
     */
    public DemoLoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        mContext = context;
        paint = new Paint();
        oval = new RectF();
        // The label and the padding are handed to the base class, which later returns them through
        // getLoadmoreString and getLoadMorePadding.
        setLoadmoreString(context.getString(R.string.demo_loadmore));
        setLoadMorePadding(100);
    }

    @Override
    public void onDrawLoadMore(Canvas canvas, RecyclerView parent) {
        super.onDrawLoadMore(canvas, parent);
        mProgress += 5;
        // Equality is enough because the value moves in steps of 5 from 30 (or from 0 after a
        // reset), so it always lands exactly on 100.
        if (mProgress == 100) {
            mProgress = 0;
        }
        final int left = parent.getPaddingLeft(); // 开始坐标
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight(); // 获取父控件右边界
        View child = parent.getChildAt(parent.getChildCount() - 1); // 获取父控件最后一个child
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // With a padding of 100, the circle's centre sits 50 px below the child's bottom margin.
        int bottom = child.getBottom() + lp.bottomMargin + getLoadMorePadding() / 2; // 获取child下边
        paint.setAntiAlias(true); // 抗锯齿
        paint.setFlags(Paint.ANTI_ALIAS_FLAG); // 画笔抗锯齿
        paint.setColor(mContext.getResources().getColor(R.color.C10));
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE); // 空心圆
        final int centerX = (right - left) / 2; // 中点X
        canvas.drawCircle(centerX - mCircleOffset, bottom, mCircleSize, paint);

        paint.setColor(mContext.getResources().getColor(R.color.C5));
        // The arc's bounds are the ring's bounding square, so the arc traces over the ring.
        oval.set(centerX - mCircleOffset - mCircleSize, bottom - mCircleSize, centerX - mCircleOffset + mCircleSize, bottom + mCircleSize);
        // The arc starts at the top (-90°). A progress of 50 gives a 180° half-ring.
        canvas.drawArc(oval, -90, (mProgress / 100f * 360f), false, paint);

        // Reset clears the STROKE style, so the label is drawn filled rather than outlined.
        paint.reset();
        paint.setStrokeWidth(3f);
        paint.setTextSize(30);
        paint.setColor(mContext.getResources().getColor(R.color.C6));
        canvas.drawText(getLoadmoreString(), centerX, bottom + 10, paint);
    }
}
