/*
 * Binds each SituationCollect item into a row and opens its detail screen on tap. fillData loads
 * the rounded thumbnail through GlideUtils, writes name, time and device name into text views, and
 * attaches a click listener to rel_m_r. On click, the listener puts nine of the item's fields into
 * a map and stores it as JSON through SPUtils under C.Situation.SP_SITUATION_DETAIL. Only then
 * does it call skipToDeatil, which starts SituationActivity for a result with the event number as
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
import com.daldevel.bhzy.activity.SituationActivity;
import com.daldevel.bhzy.bean.SituationCollect;

import java.util.HashMap;
import java.util.Map;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class SituationAwarenessAdapter4 extends RecyclerViewAdapter<SituationCollect> {


    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;
    protected LayoutInflater mInflater;
    protected int mCount = 0;

    public SituationAwarenessAdapter4(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }


    /**
     * Only stores the value in mCount; it does not notify the adapter, so nothing is redrawn by
     * this call.
     */
    public void setCount(int Count) {
        mCount = Count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, final SituationCollect dataBean) {


        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.imageRoundLoader(mContext,dataBean.getThumb(),iv_avatar,R.mipmap.loading_bg2,R.mipmap.loading_bg2);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_device = helper.getView(R.id.tv_device);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        // Appending "" turns each value into a String, so a null field shows as the literal text
        // "null" rather than an empty view.
        tv_name.setText(dataBean.getName()+"");
        tv_time.setText(dataBean.getNowDate()+"");
        tv_device.setText(dataBean.getDevName()+"");
        RelativeLayout rel_m_r = helper.getView(R.id.rel_m_r);

        // The listener captures the final dataBean, so a tap reports the item from the last
        // fillData for this row; rebinding a recycled row replaces the listener.
        rel_m_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map = new HashMap<>();
                map.put("eventNo",dataBean.getEventNo());
                map.put("name",dataBean.getName());
                map.put("thumb",dataBean.getThumb());
                map.put("devNo",dataBean.getDevNo());
                map.put("devName",dataBean.getDevName());
                // nowDate, orgname and status are forced to strings with "", so a null becomes
                // "null", while eventNo, name, thumb, devNo and devName go in unchanged and may be
                // null.
                map.put("nowDate",""+dataBean.getNowDate());
                map.put("orgname",""+dataBean.getOrgname());
                map.put("type", ObjectUtils.ReplaceBlank(dataBean.getType()));
                map.put("status",""+dataBean.getStatus());
                //sp保存详情信息
                SPUtils.put(C.Situation.SP_SITUATION_DETAIL, ObjectUtils.getJsonStr(map));

             // Runs after the SPUtils write, so the stored detail JSON is already in place when
             // SituationActivity is started.
             skipToDeatil(dataBean.getEventNo()+"");
            }
        });

    }


    //跳转详情页面
    private void skipToDeatil(String id){
        // mContext is cast to Activity, so the adapter must be built with an Activity context or
        // this throws ClassCastException; the result returns to that Activity's onActivityResult
        // with C.Constance.REQUEST_CODE.
        Intent intent = new Intent(mContext, SituationActivity.class);
        intent.putExtra("Id",id);
        ((Activity)mContext).startActivityForResult(intent,C.Constance.REQUEST_CODE);
    }

}
