/*
 * Callback contract for long clicks on a list item, returning a boolean to the caller.
 */
package xin.hoo.common.view.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * 设置长点击事件
 */

public interface OnRVItemLongClickListener {


    boolean onRVItemLongClick(ViewGroup parent, View view, int position);
}
