package com.daldevel.bhzy.interfaces;

/**
 * 列表条目的处理按钮回调: position 为条目位置, type 为处理类型.
 */
public interface OnAddActClickListener {
    void onActForType(int position, String type);
}
