/*
 * Binds person-alarm records to list rows: a thumbnail, the name, the time and the device name.
 * Tapping the row saves a JSON snapshot of the record under C.User.SP_PERSON, a different key from
 * the one the other alarm lists use, and then opens PersonAlarmActivity for a result. The row
 * sends no requests, and nothing in the binding or click code calls the listener set through
 * setOnAddActClickListener.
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
import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.interfaces.OnAddActClickListener;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class AlarmPersonAdapter extends RecyclerViewAdapter<AlarmCollect> {

    protected LayoutInflater mInflater;
    protected int mCount = 0;
    private OnAddActClickListener onAddActClickListener;


    public void setOnAddActClickListener(OnAddActClickListener onAddActClickListener) {
        this.onAddActClickListener = onAddActClickListener;
    }

    public static final int TYPE_HEADER = 0;

    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;

    /**
     * The base adapter receives the RecyclerView and the row layout id, and fillData binds each
     * row.
     */
    public AlarmPersonAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    public void setCount(int count) {
        mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, AlarmCollect dataBean) {
        // The thumbnail loads through GlideUtils with loading_bg2 for both of its resource
        // arguments.
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.imageRoundLoader(mContext, dataBean.getThumb(), iv_avatar,
                R.mipmap.loading_bg2, R.mipmap.loading_bg2);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_device = helper.getView(R.id.tv_device);
        TextView tv_tag = helper.getView(R.id.tv_tag);

        // tv_name is filled from getName() and tv_device from getDevName().
        tv_name.setText("" + dataBean.getName());
        tv_time.setText("" + dataBean.getNowDate());
        tv_device.setText("" + dataBean.getDevName());

        RelativeLayout rel_m_r = helper.getView(R.id.rel_m_r);
        rel_m_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved under SP_PERSON with the keys PersonAlarmActivity reads (avatar, devno,
                // NowDate), plus oldthumb and backgroundimgurl.
                HashMap<String, String> map = new HashMap<>();
                // The thumbnail URL is stored under "avatar", not "thumb". Values read through +
                // "" turn null into "null", while the plain getters can store real nulls.
                map.put("eventNo", dataBean.getEventNo());
                map.put("name", dataBean.getName());
                map.put("avatar", dataBean.getThumb());
                map.put("oldthumb", dataBean.getOldthumb());
                map.put("backgroundimgurl", dataBean.getBackgroundImgUrl());
                map.put("devno", dataBean.getDevNo());
                map.put("devName", dataBean.getDevName());
                map.put("NowDate", dataBean.getNowDate() + "");
                map.put("orgname", dataBean.getOrgname() + "");
                map.put("type", ObjectUtils.ReplaceBlank(dataBean.getType()));
                map.put("status", dataBean.getStatus() + "");
                // Saved under one fixed key, so each tap replaces the previous person snapshot.
                SPUtils.put(C.User.SP_PERSON, ObjectUtils.getJsonStr(map));
                skipToDeatil(dataBean.getEventNo() + "");
            }
        });
    }


    /**
     * The target is PersonAlarmActivity. mContext must be an Activity for the cast, and the result
     * returns with C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, PersonAlarmActivity.class);
        // The event number goes in as a string under "Id". A null value arrives as "null".
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }


}
