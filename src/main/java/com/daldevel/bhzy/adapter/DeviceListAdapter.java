/*
 * Binds DeviceModel device records to RecyclerView rows whose count comes from setCount, not from
 * the data. fillData shows the device image as a circle, the name, an online label, and a
 * wisdom-type label colored by type. Tapping the name stores a JSON summary of the device through
 * SPUtils under C.Device.SP_DEVICEINFO, then opens DeviceAddActivity through skipToDeatil. Tapping
 * the action icon stores the device number, name and type under separate SPUtils keys and opens
 * AuthPersonListActivity. Both launches use startActivityForResult with C.Constance.REQUEST_CODE.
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
import com.daldevel.bhzy.activity.AuthPersonListActivity;
import com.daldevel.bhzy.activity.DeviceAddActivity;
import com.daldevel.bhzy.bean.DeviceModel;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class DeviceListAdapter extends RecyclerViewAdapter<DeviceModel.DataBean> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;
    protected LayoutInflater mInflater;
    /**
     * Row count returned by getItemCount; it starts at 0 until setCount is called.
     */
    protected int mCount = 0;

    public DeviceListAdapter(RecyclerView recyclerView, int mLayoutId) {
        super(recyclerView, mLayoutId);
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    public int getItemCount() {
        // RecyclerView takes its row count from here, so the list shows exactly mCount rows. No
        // rows appear until setCount is called, and the caller must keep this value in step with
        // the data given to the base adapter.
        return mCount;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(final ViewHolderHelper helper, int position, final DeviceModel.DataBean dataBean) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageView imgAct = helper.getView(R.id.iv_act);
        GlideUtils.imageCircleLoader(mContext,dataBean.getDevimg(),imageView,R.mipmap.loading_bg, R.mipmap.loading_bg);

        TextView tvTitle = helper.getView(R.id.tv_name);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvWisdomType = helper.getView(R.id.tv_wisdomType);
        tvWisdomType.setText(dataBean.getWisdomTypeName() + "");
        tvTitle.setText(dataBean.getDevicename() + "");
        tvTag.setText(dataBean.getIsonline() + "");
        // Only an isonline of 1 gives the first label on a green background. Any other value gives
        // the second label on red.
        if (dataBean.getIsonline() == 1) {
            tvTag.setText("在线");
            tvTag.setBackgroundResource(R.drawable.bg_green_corn3);
        } else {
            tvTag.setText("离线");
            tvTag.setBackgroundResource(R.drawable.bg_red_corn3);
        }

        // Types 1 to 4 each get their own background drawable. Any other value, such as 0 or 5,
        // falls back to shape_label_green.
        if (dataBean.getWisdomType() == 1) {
            tvWisdomType.setBackgroundResource(R.drawable.shape_label_blue);
        } else if (dataBean.getWisdomType() == 2) {
            tvWisdomType.setBackgroundResource(R.drawable.shape_label_red);
        } else if (dataBean.getWisdomType() == 3) {
            tvWisdomType.setBackgroundResource(R.drawable.shape_label_yellow);
        } else if (dataBean.getWisdomType() == 4) {
            tvWisdomType.setBackgroundResource(R.drawable.shape_label_zhi);
        } else {
            tvWisdomType.setBackgroundResource(R.drawable.shape_label_green);
        }

        final RelativeLayout relM = helper.getView(R.id.rel_m_r);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only part of the record is saved here. nvrcln and devimg pass through
                // ObjectUtils.ReplaceBlank first, and nvrmac gets "" appended, so a null becomes
                // the text "null".
                HashMap hashMap = new HashMap();
                hashMap.put("deviceid", dataBean.getDeviceid() + "");
                hashMap.put("devicename", dataBean.getDevicename());
                hashMap.put("deviceno", dataBean.getDeviceno());
                hashMap.put("devicetype", dataBean.getDevicetype());
                hashMap.put("outin", dataBean.getOutin() + "");
                hashMap.put("wisdomType", dataBean.getWisdomType() + "");
                hashMap.put("nvrmac", dataBean.getNvrmac() + "");
                hashMap.put("nvrcln", ObjectUtils.ReplaceBlank(dataBean.getNvrcln()));
                hashMap.put("devimg", ObjectUtils.ReplaceBlank(dataBean.getDevimg()));
                SPUtils.put(C.Device.SP_DEVICEINFO, ObjectUtils.getJsonStr(hashMap));

                skipToDeatil(dataBean.getDeviceid() + "");
            }
        });

        imgAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap hashMap = new HashMap();
                hashMap.put("deviceid", dataBean.getDeviceid() + "");
                hashMap.put("devicename", dataBean.getDevicename());

                // The same device number is written under both the parent device-number key and
                // the device-number key.
                SPUtils.put(C.Device.SP_PARENT_DEVICENO, dataBean.getDeviceno());
                SPUtils.put(C.Device.SP_DEVICENO, dataBean.getDeviceno());
                SPUtils.put(C.Device.SP_PARENT_DEVICENAME, dataBean.getDevicename());
                SPUtils.put(C.Device.SP_DEVICETYPE, dataBean.getDevicetype());

                Intent intent = new Intent(mContext, AuthPersonListActivity.class);
                // Unlike skipToDeatil, this passes the id exactly as getDeviceid() returns it,
                // with no string conversion. The receiving activity must read the extra with the
                // matching type.
                intent.putExtra("Id", dataBean.getDeviceid());
                ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
            }
        });
    }

    /**
     * Casts mContext to Activity, so this adapter must be created with an Activity context, or the
     * cast throws ClassCastException.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, DeviceAddActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }

}
