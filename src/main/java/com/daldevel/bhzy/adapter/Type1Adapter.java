package com.daldevel.bhzy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.Type1Model;

import xin.hoo.common.view.adapter.AbsBaseAdapter;

/**
 * List adapter for the Type1Model categories (许可人员 / 待许可), using the item_type_left layout.
 * The row whose tag is non-zero is the selected one.
 */
public class Type1Adapter extends AbsBaseAdapter<Type1Model.DataBean> {

    private Context context;

    public Type1Adapter(Context context) {
        super(context, R.layout.item_type_left);
        this.context = context;
    }

    @Override
    public void bindDatas(ViewHodler mHodler, Type1Model.DataBean bean, int position) {
        TextView tv_title = (TextView) mHodler.getView(R.id.tv_title);
        tv_title.setText(bean.getName());
        // Tag 0 shows the row unselected with the blue background, any other tag selected with
        // the yellow one. Text is white either way.
        if (bean.getTag() == 0) {
            tv_title.setSelected(false);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_title.setBackground(context.getResources().getDrawable(R.drawable.bg_blue2_corn3));
        } else {
            tv_title.setSelected(true);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_title.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow2_corn3));
        }
    }

}
