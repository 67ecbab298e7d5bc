/*
 * Lists situation events with a rounded thumbnail, the event name, the event date and the device
 * name in separate views. Tapping a row flattens the event into a string map and writes it as JSON
 * to shared preferences. Then SituationActivity is started for a result, carrying the event number
 * as its "Id" extra. Counting rows is left to the base adapter, because getItemCount is not
 * overridden.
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
import com.daldevel.bhzy.activity.SituationActivity;
import com.daldevel.bhzy.bean.SituationCollect;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class SituationAwarenessAdapter2 extends RecyclerViewAdapter<SituationCollect> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;
    protected LayoutInflater mInflater;
    protected int mCount = 0;

    public SituationAwarenessAdapter2(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * 设置总数目
     */
    public void setCount(int count) {
        // Only records the value in mCount; the shown code does not read it for the row count.
        mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, final SituationCollect dataBean) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The rounded-corner thumbnail uses loading_bg2 both while loading and on error.
        GlideUtils.imageRoundLoader(mContext, dataBean.getThumb(), ivAvatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDevice = helper.getView(R.id.tv_device);
        TextView tvTag = helper.getView(R.id.tv_tag);

        // Each "" concatenation turns a null name, date or device name into the text "null"
        // instead of throwing.
        tvName.setText(""+dataBean.getName());
        tvTime.setText(""+dataBean.getNowDate());
        tvDevice.setText(""+dataBean.getDevName());

        RelativeLayout relMR = helper.getView(R.id.rel_m_r);
        relMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is saved under C.Situation.SP_SITUATION_DETAIL before launch,
                // overwriting the last one.
                HashMap<String, String> params = new HashMap<>();
                // Strings such as eventNo, name and thumb are copied as they are. Date, org name
                // and status are converted to text, so a null value there becomes "null". type
                // first goes through ObjectUtils.ReplaceBlank.
                params.put("eventNo", dataBean.getEventNo());
                params.put("name", dataBean.getName());
                params.put("thumb", dataBean.getThumb());
                params.put("devNo", dataBean.getDevNo());
                params.put("devName", dataBean.getDevName());
                params.put("nowDate", dataBean.getNowDate()+"");
                params.put("orgname", dataBean.getOrgname()+"");
                params.put("type", ObjectUtils.ReplaceBlank(dataBean.getType()));
                params.put("status", dataBean.getStatus() + "");
                SPUtils.put(C.Situation.SP_SITUATION_DETAIL, ObjectUtils.getJsonStr(params));
                // The event number is passed as the "Id" extra as well as inside the JSON, and a
                // null value arrives as the string "null".
                skipToDeatil(dataBean.getEventNo()+"");
            }
        });
    }

    /**
     * This requires mContext to be an Activity, or the cast throws ClassCastException. The result
     * returns to that Activity tagged with C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, SituationActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
