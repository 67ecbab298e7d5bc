/*
 * Lists EmployeeCollect alarm records with the avatar, name, device name and time, and opens
 * PersonAlarmActivity for the tapped record. The base adapter drives fillData for each row, but
 * the number of rows is only what setCount stored. A tap saves a JSON copy of the record through
 * SPUtils under C.User.SP_PERSON. It then launches the alarm screen for a result, passing devempid
 * as the Id extra.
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
import com.daldevel.bhzy.activity.PersonAlarmActivity;
import com.daldevel.bhzy.bean.EmployeeCollect;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class InOutAlarmAdapter extends RecyclerViewAdapter<EmployeeCollect> {
    /**
     * Row count returned by getItemCount; it stays 0 until setCount is called.
     */
    protected int mCount = 0;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MESSAGE = 2;
    public static final int TYPE_HISVIDEO = 1;
    protected LayoutInflater mInflater;

    public InOutAlarmAdapter(RecyclerView recyclerView, int layoutResId) {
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
        // Uses the plain image loader with loading_bg2 in both placeholder slots, not the circular
        // loader used by InOutAdapter.
        GlideUtils.imageLoader(mContext, dataBean.getAvatar(), iv_avatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);

        TextView tv_name = holderHelper.getView(R.id.tv_name);
        TextView tv_device = holderHelper.getView(R.id.tv_device);
        TextView tv_time = holderHelper.getView(R.id.tv_time);

        tv_name.setText("" + dataBean.getName());
        // The device line is prefixed with a fixed label, and a null device name shows as the text
        // null.
        tv_device.setText("设备：" + dataBean.getDevName());
        tv_time.setText("" + dataBean.getNowDate());

        RelativeLayout rel_item = holderHelper.getView(R.id.rel_m_r);
        rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike InOutAdapter, this map has no idCardID entry. Every value is text, with
                // numbers turned into strings by appending "".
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
                // The record is stored before the launch, so the alarm screen starts with it
                // already saved.
                SPUtils.put(C.User.SP_PERSON, ObjectUtils.getJsonStr(map));
                skipToDeatil(dataBean.getDevempid() + "");
            }
        });
    }


    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The result is delivered
     * to it with C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, PersonAlarmActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
