/*
 * Fills each row of an AbsBaseAdapter list, using layout item_type_left, with a DeviceIndexModel
 * ListBean entry's device name. The entry's tag decides whether the row is marked selected.
 */
package com.daldevel.bhzy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.DeviceIndexModel;

import xin.hoo.common.view.adapter.AbsBaseAdapter;

public class DevTypeAdapter extends AbsBaseAdapter<DeviceIndexModel.DataBean.ListBean> {
	/**
	 * Kept so bindDatas can look up colors and drawables.
	 */
	private Context context;
	public DevTypeAdapter(Context context) {
		super(context, R.layout.item_type_left);
		this.context = context;
	}
	@Override
	public void bindDatas(ViewHodler hodler, DeviceIndexModel.DataBean.ListBean dataBean, int position) {
		TextView textView = (TextView) hodler.getView(R.id.tv_title);
		textView.setText(dataBean.getDevicename());
		// A tag of 0 leaves the text unselected on the blue background. Any other value, for
		// example 1 or -1, selects it on the yellow background. The text is white either way.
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
