/*
 * Shows a list of people in a RecyclerView, with a circular avatar, the username, the phone number
 * and a colored person-type label on each row. The number of rows comes from setCount rather than
 * from the bound data, so the caller must keep the two in step. Tapping a row turns the person's
 * fields into one JSON string and stores it in shared preferences. It then opens one of two
 * screens for a result, chosen by the person type.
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
import com.daldevel.bhzy.activity.PersonAddActivity;
import com.daldevel.bhzy.activity.PersonAlarmAddActivity;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.utils.CommonUtil;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class PersonAdapter extends RecyclerViewAdapter<PersonModel.DataBean.ListBean> {

    /**
     * Row count reported to the RecyclerView; it stays 0, showing no rows, until setCount is
     * called.
     */
    protected int mCount = 0;

    public PersonAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * 设置总数目
     */
    public void setCount(int count) {
        mCount = count;
    }

    /**
     * Returns mCount instead of the size of the bound list, so setCount must be called with a
     * matching value whenever the data changes.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, final PersonModel.DataBean.ListBean dataBean) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The same loading_bg image serves as both placeholder and error image for the circular
        // avatar.
        GlideUtils.imageCircleLoader(mContext, dataBean.getAvatar(), ivAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Concatenating with "" turns a null username or phone into the text "null" instead of
        // throwing.
        tvName.setText(""+dataBean.getUsername());
        tvTime.setText(""+dataBean.getPhone());
        tvTag.setText(CommonUtil.getPerTypeName(dataBean.getPertype()));
        // Types 1 to 5 each get their own label background, and any other value, such as 0 or 6,
        // falls through to gray. The label text comes from CommonUtil.getPerTypeName for the same
        // value.
        if (dataBean.getPertype() == 1) {
            tvTag.setBackgroundResource(R.drawable.shape_label_blue);
        } else if (dataBean.getPertype() == 2) {
            tvTag.setBackgroundResource(R.drawable.shape_label_red);
        } else if (dataBean.getPertype() == 3) {
            tvTag.setBackgroundResource(R.drawable.shape_label_yellow);
        } else if (dataBean.getPertype() == 4) {
            tvTag.setBackgroundResource(R.drawable.shape_label_zhi);
        } else if (dataBean.getPertype() == 5) {
            tvTag.setBackgroundResource(R.drawable.shape_label_orange);
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_label_gray);
        }

        RelativeLayout relMR = helper.getView(R.id.rel_m_r);
        relMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh map is built on every tap. The real name is stored under both
                // "personname" and "real_name", and the type is stored as decimal text, so 3
                // becomes "3". The avatar passes through ObjectUtils.ReplaceBlank before storage.
                HashMap<String, String> params = new HashMap<>();
                params.put("personno", dataBean.getPersonno());
                params.put("username", dataBean.getUsername());
                params.put("personname", dataBean.getRealName());
                params.put("devno", dataBean.getDevNo());
                params.put("devname", dataBean.getDevName());
                params.put("phone", dataBean.getPhone());
                params.put("remark", dataBean.getRemark());
                params.put("idCardID", dataBean.getIdCardID());
                params.put("real_name", dataBean.getRealName());
                params.put("perType", dataBean.getPertype()+"");
                params.put("sex", dataBean.getSex());
                params.put("avatar", ObjectUtils.ReplaceBlank(dataBean.getAvatar()));
                // The JSON is written before the screen starts and replaces any person stored
                // under this key by an earlier tap.
                SPUtils.put(C.User.SP_PERSON, ObjectUtils.getJsonStr(params));
                skipToDeatil(dataBean.getPertype());
            }
        });
    }

    /**
     * Type 5 opens PersonAlarmAddActivity, and every other type, including unknown ones, opens
     * PersonAddActivity. The cast of mContext to Activity requires the adapter to be built with an
     * Activity context, or the tap throws ClassCastException.
     */
    private void skipToDeatil(int type) {
        if(type==5){
            Intent intent = new Intent(mContext, PersonAlarmAddActivity.class);
            ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
        }else{
            Intent intent = new Intent(mContext, PersonAddActivity.class);
            ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
        }
    }
}
