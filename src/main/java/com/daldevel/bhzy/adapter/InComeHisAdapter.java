/*
 * Binds person entries from the PersonModel list into RecyclerView rows and opens
 * PersonInfoActivity when a row is tapped. The row count comes from setCount, not from the bound
 * data. fillData draws one row with a circular avatar, the name, the time and a type label. The
 * click handler writes the entry as JSON through SPUtils under C.User.SP_PERSON. It then starts
 * the detail screen for a result, passing personno as the Id extra.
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
import com.daldevel.bhzy.bean.PersonModel;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class InComeHisAdapter extends RecyclerViewAdapter<PersonModel.DataBean.ListBean> {
    /**
     * Number of rows the list reports. It starts at 0, so nothing is shown until setCount is
     * called, and it is never compared with the size of the data the base adapter holds.
     */
    protected int mCount = 0;
    protected LayoutInflater mInflater;

    public InComeHisAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    public void setCount(int cnt) {
        this.mCount = cnt;
    }

    @Override
    public int getItemCount() {
        // The row count is whatever setCount last stored, so callers update it along with the
        // data; a count of 0 hides every row.
        return mCount;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, final PersonModel.DataBean.ListBean dataBean) {
        ImageView iv_avatar = holderHelper.getView(R.id.iv_avatar);
        // The avatar is loaded through the circular loader, with loading_bg passed in both
        // placeholder slots.
        GlideUtils.imageCircleLoader(mContext, dataBean.getAvatar(), iv_avatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
        ImageView iv_act = holderHelper.getView(R.id.iv_act);
        TextView tv_name = holderHelper.getView(R.id.tv_name);
        TextView tv_tag = holderHelper.getView(R.id.tv_tag);
        TextView tv_time = holderHelper.getView(R.id.tv_time);

        // Prepending "" means a null name or time shows as the text null instead of throwing.
        tv_name.setText("" + dataBean.getName());
        tv_time.setText("" + dataBean.getNowDate());

        // perType values 1 to 5 each pick a fixed label text and background. Every other value,
        // such as 0 or 6, falls to the last branch with the gray background.
        if (dataBean.getPerType() == 1) {
            tv_tag.setText("员工");
            tv_tag.setBackgroundResource(R.drawable.shape_label_blue);
        } else if (dataBean.getPerType() == 2) {
            tv_tag.setText("客户");
            tv_tag.setBackgroundResource(R.drawable.shape_label_red);
        } else if (dataBean.getPerType() == 3) {
            tv_tag.setText("VIP");
            tv_tag.setBackgroundResource(R.drawable.shape_label_yellow);
        } else if (dataBean.getPerType() == 4) {
            tv_tag.setText("临时人员");
            tv_tag.setBackgroundResource(R.drawable.shape_label_zhi);
        } else if (dataBean.getPerType() == 5) {
            tv_tag.setText("布控人员");
            tv_tag.setBackgroundResource(R.drawable.shape_label_orange);
        } else {
            tv_tag.setText("陌生人");
            tv_tag.setBackgroundResource(R.drawable.shape_label_gray);
        }

        RelativeLayout rel_item = holderHelper.getView(R.id.rel_m_r);
        rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are gathered into a raw map and saved as JSON. Numbers are turned into
                // text by appending "", so a perType of 3 is stored as "3".
                HashMap map = new HashMap<>();
                map.put("personno", dataBean.getPersonno());
                map.put("username", dataBean.getUsername());
                map.put("devname", dataBean.getDevName());
                map.put("phone", dataBean.getPhone());
                map.put("istodev", dataBean.getIstodev() + "");
                map.put("remark", dataBean.getRemark());
                // This key is written again below from getPerType, and a HashMap keeps only the
                // last put, so the stored perType comes from getPerType. The keys phone, devname
                // and remark are likewise written twice from the same getters.
                map.put("perType", dataBean.getPertype() + "");
                map.put("name", dataBean.getName());
                map.put("empno", dataBean.getEmpno());
                map.put("phone", dataBean.getPhone());
                map.put("devno", dataBean.getDevNo());
                map.put("devname", dataBean.getDevName());
                map.put("remark", dataBean.getRemark());
                map.put("NowDate", dataBean.getNowDate());
                map.put("perType", dataBean.getPerType() + "");
                map.put("iswrite", dataBean.getIswhite() + "");
                map.put("idCardID", dataBean.getIdCardID());
                map.put("avatar", ObjectUtils.ReplaceBlank(dataBean.getAvatar()));
                // The record is saved before skipToDeatil, so it is already stored when
                // PersonInfoActivity is started.
                SPUtils.put(C.User.SP_PERSON, ObjectUtils.getJsonStr(map));
                // Unlike the EmployeeCollect adapters, this one passes personno as the Id, not
                // devempid.
                skipToDeatil(dataBean.getPersonno() + "");
            }
        });
    }


    /**
     * Casting mContext requires the adapter to be built with an Activity context; any other
     * Context throws ClassCastException here. The result returns to that Activity under
     * C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, PersonInfoActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
