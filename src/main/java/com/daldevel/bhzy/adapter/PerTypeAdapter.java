/*
 * Binds device entries to left-hand title labels. Each label shows the device name in white, and
 * its background depends on the entry's tag: tag 0 gets the blue rounded background and an
 * unselected state, and any other tag gets the yellow one and a selected state.
 */
package com.daldevel.bhzy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.DeviceIndexModel;

import xin.hoo.common.view.adapter.AbsBaseAdapter;

public class PerTypeAdapter extends AbsBaseAdapter<DeviceIndexModel.DataBean.ListBean> {


    /**
     * Kept so bindDatas can resolve colors and drawables from resources on every bind.
     */
    private Context context;

    public PerTypeAdapter(Context context) {
        super(context, R.layout.item_type_left);
        this.context = context;
    }

    @Override
    public void bindDatas(ViewHodler viewHodler, DeviceIndexModel.DataBean.ListBean bean, int position) {
        TextView tvTitle = (TextView) viewHodler.getView(R.id.tv_title);
        tvTitle.setText(bean.getDevicename());
        // Only exactly 0 counts as unselected, so tags such as 1 or -1 both take the yellow,
        // selected branch.
        if (bean.getTag() == 0) {
            tvTitle.setSelected(false);
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_blue2_corn3));
        } else {
            tvTitle.setSelected(true);
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow2_corn3));
        }
    }
}
