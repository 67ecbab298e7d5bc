/*
 * Binds each person type into an item_type_left row: the title shows its name, and its tag picks
 * the look. Tag 0 gives an unselected title on bg_blue2_corn3 and any other value a selected title
 * on bg_yellow2_corn3, with white text in both cases.
 */
package com.daldevel.bhzy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.SetModel;

import xin.hoo.common.view.adapter.AbsBaseAdapter;

public class TypeAdapter extends AbsBaseAdapter<SetModel.DataBean.PersonTypeListBean> {

    /**
     * Kept for the resource lookups in bindDatas.
     */
    private Context context;

    public TypeAdapter(Context context) {
        super(context, R.layout.item_type_left);
        this.context=context;
    }

    @Override
    public void bindDatas(ViewHodler mHodler, final SetModel.DataBean.PersonTypeListBean bean, int position) {
        TextView tv_title = (TextView) mHodler.getView(R.id.tv_title);
        tv_title.setText(bean.getName());
        // Any non-zero tag, such as 1 or -1, takes the selected branch; both branches set
        // selection, color and background, so a recycled row never keeps a previous item's look.
        if(bean.getTag()==0){
            tv_title.setSelected(false);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_title.setBackground(context.getResources().getDrawable(R.drawable.bg_blue2_corn3));
        }else {
            tv_title.setSelected(true);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_title.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow2_corn3));
        }
    }

}
