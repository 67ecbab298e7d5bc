/*
 * Fills each row of an AbsBaseAdapter list, using layout item_device_left, with a DeviceModel
 * device's name. The device's tag decides how the row looks.
 */
package com.daldevel.bhzy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.DeviceModel;

import xin.hoo.common.view.adapter.AbsBaseAdapter;

public class DeviceAdapter extends AbsBaseAdapter<DeviceModel.DataBean> {
	/**
	 * Kept so bindDatas can look up colors and drawables.
	 */
	private Context context;
	public DeviceAdapter(Context context) {
		super(context, R.layout.item_device_left);
		this.context = context;
	}
	@Override
	public void bindDatas(ViewHodler hodler, DeviceModel.DataBean dataBean, int position) {
		TextView textView = (TextView) hodler.getView(R.id.tv_title);
		textView.setText(dataBean.getDevicename());
		 // Writes the tag to standard output on every bind.
		 System.out.println("dataBean.getTag()::::::::===>" + dataBean.getTag());
		// Tag 0 gives an unselected row on blue. Any nonzero tag, such as 1 or -1, gives a
		// selected row on yellow. The text stays white in both cases.
		if (dataBean.getTag() == 0) {
			textView.setSelected(false);
			textView.setTextColor(context.getResources().getColor(R.color.white));
			textView.setBackground(context.getResources().getDrawable(R.drawable.bg_blue2_corn3));
        } else {
			textView.setSelected(true);
			textView.setTextColor(context.getResources().getColor(R.color.white));
			textView.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow2_corn3));
		}

	}


}
