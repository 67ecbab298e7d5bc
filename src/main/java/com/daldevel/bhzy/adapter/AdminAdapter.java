/*
 * Binds administrator entries into a RecyclerView row with a round avatar, the name, the phone and
 * a status label. The number of rows comes from setCount, not from the list's size. Tapping a row
 * saves that entry's fields as a JSON string in SharedPreferences under C.Admin.SP_ADMININFO.
 */
package com.daldevel.bhzy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.activity.AdminAddActivity;
import com.daldevel.bhzy.bean.AdminModel;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class AdminAdapter  extends RecyclerViewAdapter<AdminModel.DataBean.ListBean>  {
    protected int mCount = 0;

    public AdminAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    /**
     * Callers must set this after loading data, because getItemCount returns only this value and
     * it starts at 0.
     */
    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void fillData(ViewHolderHelper helper, int position, final AdminModel.DataBean.ListBean devModel) {
        //头像
        ImageView ivDeviceImg = helper.getView(R.id.iv_avatar);
        // The same loading_bg image serves as both the placeholder and the error image.
        GlideUtils.imageCircleLoader(mContext,devModel.getAvatar(),ivDeviceImg,R.mipmap.loading_bg,R.mipmap.loading_bg);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tv_state = helper.getView(R.id.tv_tag);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvName.setText(devModel.getUserName() + "");
        tvTime.setText(devModel.getPhone() + "");
        // Only state 1 counts as active with a blue label; any other value shows the disabled text
        // on a gray label.
        if(devModel.getUserState()==1){
            tv_state.setText("有效");
            tv_state.setBackgroundResource(R.drawable.shape_label_blue);
        }else {
            tv_state.setText("禁用");
            tv_state.setBackgroundResource(R.drawable.shape_label_gray);
        }

        //点击事件
        RelativeLayout rel_m_r=helper.getView(R.id.rel_m_r);
        rel_m_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> devObj = new HashMap<String,String>();
                devObj.put("username",devModel.getUserName());
                devObj.put("phone",devModel.getPhone());
                // The "sex" key holds the user state as a string, for example "1".
                devObj.put("sex",devModel.getUserState()+"");
                devObj.put("avatar",ObjectUtils.ReplaceBlank(devModel.getAvatar()));
                SPUtils.put(C.Admin.SP_ADMININFO, ObjectUtils.getJsonStr(devObj));
            }
        });
    }

    /**
     * 跳转
     * @param devNo
     */
    private void skipToDeatil(String devNo){
        // The cast requires mContext to be an Activity.
        Intent intent=new Intent(mContext, AdminAddActivity.class);
        ((Activity)mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
