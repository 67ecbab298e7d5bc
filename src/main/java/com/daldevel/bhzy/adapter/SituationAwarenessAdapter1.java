/*
 * Displays situation events in a RecyclerView. Each row binds a rounded thumbnail loaded from the
 * event's thumb URL, the device name as its title, and the event date. A tap copies the event's
 * fields into a string map, stores it as JSON in shared preferences, and then starts
 * SituationActivity for a result with the event number as the "Id" extra. getItemCount is not
 * overridden here, so the row count is left to the base adapter.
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
import com.daldevel.bhzy.interfaces.OnAddActClickListener;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class SituationAwarenessAdapter1 extends RecyclerViewAdapter<SituationCollect> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;
    protected LayoutInflater mInflater;
    protected int mCount = 0;
    private OnAddActClickListener onAddActClickListener;

    public SituationAwarenessAdapter1(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Stores the listener in a field that replaces any earlier one; null is accepted.
     */
    public void setOnAddActClickListener(OnAddActClickListener onAddActClickListener) {
        this.onAddActClickListener = onAddActClickListener;
    }

    /**
     * 设置总数目
     */
    public void setCount(int count) {
        mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, final SituationCollect dataBean) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // Uses rounded rather than circular corners, with loading_bg2 as both the placeholder and
        // the error image.
        GlideUtils.imageRoundLoader(mContext, dataBean.getThumb(), ivAvatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTag = helper.getView(R.id.tv_tag);

        // The title is the device name here, whereas SituationAwarenessAdapter2 and 3 show the
        // event name and put the device in a separate view.
        tvName.setText(""+dataBean.getDevName());
        // Concatenating with "" renders a null date as the text "null" instead of failing.
        tvTime.setText(""+dataBean.getNowDate());

        RelativeLayout relMR = helper.getView(R.id.rel_m_r);
        relMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is saved as JSON under C.Situation.SP_SITUATION_DETAIL before launch,
                // replacing any earlier event.
                HashMap<String, String> params = new HashMap<>();
                // eventNo, name, thumb, devNo and devName are stored as they are. nowDate, orgname
                // and status become strings, so a null orgname is stored as "null". type is passed
                // through ObjectUtils.ReplaceBlank first.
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
                // The same event number is used both in the saved JSON and as the "Id" extra, and
                // a null eventNo becomes "null" here.
                skipToDeatil(dataBean.getEventNo()+"");
            }
        });
    }

    /**
     * The cast means the adapter must be created with an Activity context, or the tap throws
     * ClassCastException. The launch is tagged with C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, SituationActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }

}
