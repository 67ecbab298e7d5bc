package xin.hoo.common.view.core;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Callback for checked-state changes of a child view inside an item.
 * 单项中子视图选中状态变化的回调
 */
public interface OnItemChildCheckedChangeListener {


    /**
     * Called after a child's checked state changes; isChecked holds the new state.
     */
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton view, int position, boolean isChecked);
}
