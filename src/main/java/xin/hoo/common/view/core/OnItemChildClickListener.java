/*
 * Callback contract for clicks on a child view inside a scrolling list item.
 */
package xin.hoo.common.view.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * 可用于 回收视图 滑动中item 的点击
 */
public interface OnItemChildClickListener {


    void onItemChildClick(ViewGroup parent, View view, int position);
}
