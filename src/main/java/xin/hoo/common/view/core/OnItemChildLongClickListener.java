package xin.hoo.common.view.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callback for long clicks on a child view inside an item.
 * 单项中子视图长点击事件的回调
 */
public interface OnItemChildLongClickListener {


    /**
     * Unlike the plain click callback, this returns a boolean to its caller.
     */
    boolean onItemChildLongClick(ViewGroup parent, View view, int position);
}
