/*
 * Fills RecyclerView rows with EmployeeCollect records, showing the avatar, name, full time string
 * and a colored person-type tag, and opens PersonInfoActivity for the tapped record. The caller
 * sets the row count through setCount, separately from the data the base adapter binds. On tap the
 * record is saved as JSON through SPUtils under C.User.SP_PERSON. The detail screen is then
 * started for a result, with devempid as the Id extra.
 */
package com.daldevel.bhzy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.activity.PersonInfoActivity;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.utils.CommonUtil;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class InOutListAdapter extends RecyclerViewAdapter<EmployeeCollect> {
    /**
     * Row count reported to RecyclerView; it starts at 0 and changes only through setCount.
     */
    protected int mCount = 0;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MESSAGE = 2;
    public static final int TYPE_HISVIDEO = 1;
    protected LayoutInflater mInflater;

    public InOutListAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    public void setCount(int cnt) {
        this.mCount = cnt;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, final EmployeeCollect dataBean) {
        ImageView iv_avatar = holderHelper.getView(R.id.iv_avatar);
        // Plain loader with loading_bg2 in both placeholder slots.
        GlideUtils.imageLoader(mContext, dataBean.getAvatar(), iv_avatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);

        TextView tv_name = holderHelper.getView(R.id.tv_name);
        TextView tv_tag = holderHelper.getView(R.id.tv_tag);
        TextView tv_time = holderHelper.getView(R.id.tv_time);

        tv_name.setText("" + dataBean.getName());
        // This text is overwritten by the setText after the color chain, so the tag finally shows
        // getPerTypeName.
        tv_tag.setText("" + dataBean.getIswhite());
        // The full time string is shown here, without the substring(5) cut that InOutAdapter
        // applies.
        tv_time.setText("" + dataBean.getNowDate());
        // Types 1 to 5 each pick a background shape and any other value gets gray. The text is set
        // afterwards and does not depend on this chain.
        if (dataBean.getPerType() == 1) {
            tv_tag.setBackgroundResource(R.drawable.shape_label_blue);
        } else if (dataBean.getPerType() == 2) {
            tv_tag.setBackgroundResource(R.drawable.shape_label_red);
        } else if (dataBean.getPerType() == 3) {
            tv_tag.setBackgroundResource(R.drawable.shape_label_yellow);
        } else if (dataBean.getPerType() == 4) {
            tv_tag.setBackgroundResource(R.drawable.shape_label_zhi);
        } else if (dataBean.getPerType() == 5) {
            tv_tag.setBackgroundResource(R.drawable.shape_label_orange);
        } else {
            tv_tag.setBackgroundResource(R.drawable.shape_label_gray);
        }
        tv_tag.setText(CommonUtil.getPerTypeName(dataBean.getPerType()));
        RelativeLayout rel_item = holderHelper.getView(R.id.rel_m_r);
        rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same keys as the alarm adapter, without idCardID. Appending "" stores numbers
                // such as devempid as text.
                HashMap map = new HashMap<>();
                map.put("devempid", dataBean.getDevempid() + "");
                map.put("name", dataBean.getName());
                map.put("empno", dataBean.getEmpno());
                map.put("phone", dataBean.getPhone());
                map.put("remark", dataBean.getRemark());
                map.put("NowDate", dataBean.getNowDate());
                map.put("devno", dataBean.getDevNo());
                map.put("devname", dataBean.getDevName());
                map.put("perType", dataBean.getPerType() + "");
                map.put("iswrite", dataBean.getIswhite() + "");
                map.put("avatar", ObjectUtils.ReplaceBlank(dataBean.getAvatar()));
                map.put("oldthumb", ObjectUtils.ReplaceBlank(dataBean.getOldthumb()));
                // Saved before skipToDeatil, so the record is stored by the time
                // PersonInfoActivity starts.
                SPUtils.put(C.User.SP_PERSON, ObjectUtils.getJsonStr(map));
                skipToDeatil(dataBean.getDevempid() + "");
            }
        });
    }


    /**
     * Needs mContext to be an Activity for the cast to work. The result returns with
     * C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, PersonInfoActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
