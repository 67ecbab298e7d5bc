/*
 * Binds each AttendanceModel LeaveearlylistBean record to a RecyclerView row. The
 * RecyclerViewAdapter base calls fillData for every visible position. fillData loads the avatar as
 * a circle, fills the name, department and time text, and attaches a click listener to the row
 * container. skipToDeatil starts PersonAddActivity for a result, passing the given id under the
 * "Id" extra.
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
import com.daldevel.bhzy.activity.PersonAddActivity;
import com.daldevel.bhzy.bean.AttendanceModel;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class AttendanceAdapter3 extends RecyclerViewAdapter<AttendanceModel.DataBean.LeaveearlylistBean> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;
    protected LayoutInflater mInflater;
    protected int mCount = 0;

    public AttendanceAdapter3(RecyclerView recyclerView, int mLayoutId) {
        super(recyclerView, mLayoutId);
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(final ViewHolderHelper helper, int position, final AttendanceModel.DataBean.LeaveearlylistBean dataBean) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        GlideUtils.imageCircleLoader(mContext,dataBean.getAvatar(),imageView,R.mipmap.loading_bg2, R.mipmap.loading_bg2);

        TextView tvTitle = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_depart);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Appending "" turns a null name or department into the text "null" rather than throwing.
        tvTitle.setText(dataBean.getName() + "");
        tvType.setText(dataBean.getDepartName() + "");
        // substring(11) keeps the characters from index 11 onward, so a ten-character date, a
        // space and a time leaves only the time. A non-empty value shorter than 11 characters
        // throws StringIndexOutOfBoundsException. Values that ObjectUtils.isNotEmpty rejects show
        // "--".
        tvTime.setText(ObjectUtils.isNotEmpty(dataBean.getNowDate()) ? dataBean.getNowDate().substring(11) + "" : "--");

        final RelativeLayout relM = helper.getView(R.id.rel_m_r);
        // Because rows are recycled, each bind replaces the listener the container carried for its
        // previous item.
        relM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap hashMap = new HashMap();
                hashMap.put("name", dataBean.getName());

            }
        });
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException; the result returns to
     * that Activity under C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, PersonAddActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }

}
