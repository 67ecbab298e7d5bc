/*
 * Callback contract for clicks on a whole list item, with its position.
 */
package xin.hoo.common.view.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * 此接口用来设置Item的点击事件
 */
public interface OnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View view, int position);
}
