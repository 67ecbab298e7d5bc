/*
 * Binds alarm records to read-only list rows: a thumbnail, the person name, the time and the
 * device name. Tapping anywhere on the row saves a JSON snapshot of the record to shared
 * preferences under C.Situation.SP_ALARM_DETIL and then opens AlarmActivity for a result, passing
 * the event number. No request is sent from these rows.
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
import com.daldevel.bhzy.activity.AlarmActivity;
import com.daldevel.bhzy.bean.AlarmCollect;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class AlarmAdapter2 extends RecyclerViewAdapter<AlarmCollect> {

    protected LayoutInflater mInflater;
    protected int mCount = 0;

    public static final int TYPE_HEADER = 0;

    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;

    public AlarmAdapter2(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }


    public void setCount(int count) {
        mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, AlarmCollect dataBean) {
        // The thumbnail loads through GlideUtils with the same loading_bg2 resource for both of
        // its resource arguments.
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.imageRoundLoader(mContext, dataBean.getThumb(), iv_avatar,
                R.mipmap.loading_bg2, R.mipmap.loading_bg2);
        ImageView iv_act = helper.getView(R.id.iv_act);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_device = helper.getView(R.id.tv_device);
        TextView tv_tag = helper.getView(R.id.tv_tag);

        // The name line shows getName(), and the device name gets its own line. Null values appear
        // as "null" because of the string concatenation.
        tv_name.setText("" + dataBean.getName());
        tv_time.setText("" + dataBean.getNowDate());
        tv_device.setText("" + dataBean.getDevName());


        RelativeLayout rel_m_r = helper.getView(R.id.rel_m_r);
        // The whole row container is the tap target, not just the thumbnail.
        rel_m_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("eventNo", dataBean.getEventNo());
                map.put("name", dataBean.getName());
                map.put("thumb", dataBean.getThumb());
                map.put("devNo", dataBean.getDevNo());
                map.put("devName", dataBean.getDevName());
                map.put("nowDate", dataBean.getNowDate() + "");
                map.put("orgname", dataBean.getOrgname() + "");
                map.put("type", ObjectUtils.ReplaceBlank(dataBean.getType()));
                map.put("status", dataBean.getStatus() + "");
                // Uses the same key as every other list that writes this snapshot, so the most
                // recent tap decides what is stored.
                SPUtils.put(C.Situation.SP_ALARM_DETIL, ObjectUtils.getJsonStr(map));
                skipToDeatil(dataBean.getEventNo() + "");
            }
        });
    }


    /**
     * mContext must be an Activity for the cast to work. The result comes back to it with
     * C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, AlarmActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }


}
