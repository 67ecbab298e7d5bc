/*
 * A list view whose height measurement always allows room for every row.
 */
package xin.hoo.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 描述：继承ListView，以最大高度测量，防止嵌套在滚动布局中时列表显示不完全
 */
public class NoScrollListView extends ListView {
    /**
     * Only this constructor exists, so the view can be created only with an attribute set, as when
     * inflated from a layout.
     */
    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With AT_MOST and the largest size that fits the 30-bit size field of a MeasureSpec, the
        // list measures every row and reports their total height.
        int expandSpec =
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
