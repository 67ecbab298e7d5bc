/*
 * Shows people together with their device authorization state. Each row has a circular avatar, the
 * username, a colored person-type label, and a status label built from istodev and the remark. The
 * row count is whatever setCount last set. Tapping a row saves the person and device fields as
 * JSON in shared preferences, then opens PersonInfoActivity for a result with the person number as
 * the "Id" extra.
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
import com.daldevel.bhzy.utils.CommonUtil;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class PersonAuthAdapter extends RecyclerViewAdapter<PersonModel.DataBean.ListBean> {


    protected LayoutInflater mInflater;
    /**
     * Row count handed to the RecyclerView through getItemCount; it stays 0, showing no rows,
     * until setCount is called.
     */
    protected int mCount = 0;

    public PersonAuthAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * 设置总数目
     */
    public void setCount(int count) {
        mCount = count;
    }

    /**
     * Returns mCount rather than the bound list's size, so the caller keeps the two consistent
     * through setCount.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, final PersonModel.DataBean.ListBean dataBean) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.imageCircleLoader(mContext, dataBean.getAvatar(), ivAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
        ImageView ivAct = helper.getView(R.id.iv_act);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvName.setText(""+dataBean.getUsername());
        // Every branch of the istodev check below sets tvTime again, so this text is always
        // replaced before the row is shown.
        tvTime.setText(""+dataBean.getIstodev());

        // The label reads getPerType, while the saved "perType" entry further down reads
        // getPertype, which is a separate getter.
        tvTag.setText(CommonUtil.getPerTypeName(dataBean.getPerType()));

        // The color mapping is 1 blue, 2 red, 3 yellow, 4 shape_label_zhi and 5 orange; any other
        // value, such as 0, is gray.
        if (dataBean.getPerType() == 1) {
            tvTag.setBackgroundResource(R.drawable.shape_label_blue);
        } else if (dataBean.getPerType() == 2) {
            tvTag.setBackgroundResource(R.drawable.shape_label_red);
        } else if (dataBean.getPerType() == 3) {
            tvTag.setBackgroundResource(R.drawable.shape_label_yellow);
        } else if (dataBean.getPerType() == 4) {
            tvTag.setBackgroundResource(R.drawable.shape_label_zhi);
        } else if (dataBean.getPerType() == 5) {
            tvTag.setBackgroundResource(R.drawable.shape_label_orange);
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_label_gray);
        }

        // For istodev 1 or 2, the status name is joined to the remark with a colon on a green or
        // red background, so a null remark shows as "name:null". Any other value shows the name
        // alone on gray and hides the remark.
        if (dataBean.getIstodev() == 1) {
            tvTime.setText(CommonUtil.getTodevTypeName(dataBean.getIstodev())+":"+dataBean.getRemark());
            tvTime.setBackgroundResource(R.drawable.shape_label_green);
        } else if (dataBean.getIstodev() == 2) {
            tvTime.setText(CommonUtil.getTodevTypeName(dataBean.getIstodev())+":"+dataBean.getRemark());
            tvTime.setBackgroundResource(R.drawable.shape_label_red);
        } else {
            tvTime.setText(CommonUtil.getTodevTypeName(dataBean.getIstodev()));
            tvTime.setBackgroundResource(R.drawable.shape_label_gray);
        }
        RelativeLayout relMR = helper.getView(R.id.rel_m_r);
        relMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "devNo" and "devno" are stored, read from getDevNo and getDevno
                // respectively. The numeric devempid, istodev and perType values are turned into
                // decimal strings.
                HashMap<String, String> params = new HashMap<>();
                params.put("devempid", dataBean.getDevempid()+"");
                params.put("devNo", dataBean.getDevNo());
                params.put("devno", dataBean.getDevno());
                params.put("devname", dataBean.getDevName());
                params.put("personno", dataBean.getPersonno());
                params.put("username", dataBean.getUsername());
                params.put("phone", dataBean.getPhone());
                params.put("idCardID", dataBean.getIdCardID());
                params.put("istodev", dataBean.getIstodev()+"");
                params.put("remark", dataBean.getRemark());
                params.put("perType", dataBean.getPertype()+"");
                params.put("avatar", ObjectUtils.ReplaceBlank(dataBean.getAvatar()));
                // This overwrites whatever person was saved under this key before, and it happens
                // before the activity is started.
                SPUtils.put(C.User.SP_PERSON, ObjectUtils.getJsonStr(params));
                // The person number also goes into the "Id" extra, and a null personno becomes the
                // string "null" through the concatenation.
                skipToDeatil(dataBean.getPersonno()+"");
            }
        });
    }

    /**
     * The cast requires mContext to be an Activity. The result comes back to that Activity tagged
     * with C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, PersonInfoActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
