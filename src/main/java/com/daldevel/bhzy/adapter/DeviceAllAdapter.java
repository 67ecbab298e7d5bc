/*
 * Binds DeviceModel device records to RecyclerView rows and handles a tap on a row. fillData loads
 * the device image with rounded corners, shows the name, number and IP, and picks the online label
 * and its background from isonline. A tap serializes the whole record to JSON and stores it
 * through SPUtils under C.Device.SP_DEVICEINFO. skipToDeatil then starts DeviceInfoActivity for a
 * result with the device id as the "Id" extra.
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
import com.daldevel.bhzy.activity.DeviceInfoActivity;
import com.daldevel.bhzy.bean.DeviceModel;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class DeviceAllAdapter extends RecyclerViewAdapter<DeviceModel.DataBean> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;
    protected LayoutInflater mInflater;
    protected int mCount = 0;

    public DeviceAllAdapter(RecyclerView recyclerView, int mLayoutId) {
        super(recyclerView, mLayoutId);
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(final ViewHolderHelper helper, int position, final DeviceModel.DataBean dataBean) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        GlideUtils.imageRoundLoader(mContext,dataBean.getDevimg(),imageView,R.mipmap.loading_bg2, R.mipmap.loading_bg2);

        TextView tvTitle = helper.getView(R.id.tv_name);
        TextView tvOnLine = helper.getView(R.id.tv_time);
        TextView tvDevice = helper.getView(R.id.tv_device);
        TextView tvIp = helper.getView(R.id.tv_tag);

        tvTitle.setText(dataBean.getDevicename() + "");
        // Only an isonline of exactly 1 selects the first label and the green background. Any
        // other value, such as 0 or 2, selects the second label and the gray one.
        tvOnLine.setText(dataBean.getIsonline() == 1 ? "在线" : "离线");
        tvOnLine.setBackgroundResource(dataBean.getIsonline() == 1 ? R.drawable.shape_label_green : R.drawable.shape_label_gray);
        // Appending "" shows a null device number or IP as the text "null".
        tvDevice.setText(dataBean.getDeviceno() + "");
        tvIp.setText(dataBean.getDeviceip() + "");

        final RelativeLayout relM = helper.getView(R.id.rel_m_r);
        relM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields appended with "" are stored as strings, so a deviceid of 42 is saved as
                // "42". The other fields go into the map exactly as their getters return them,
                // null included.
                HashMap hashMap = new HashMap();
                hashMap.put("deviceid", dataBean.getDeviceid() + "");
                hashMap.put("companyid", dataBean.getCompanyid() + "");
                hashMap.put("devicename", dataBean.getDevicename());
                hashMap.put("deviceno", dataBean.getDeviceno());
                hashMap.put("devicesubno", dataBean.getDevicesubno());
                hashMap.put("devicetype", dataBean.getDevicetype());
                hashMap.put("deviceip", dataBean.getDeviceip());
                hashMap.put("deviceadmin", dataBean.getDeviceadmin());
                hashMap.put("devicepwd", dataBean.getDevicepwd());
                hashMap.put("outin", dataBean.getOutin() + "");
                hashMap.put("isonline", dataBean.getIsonline() + "");
                hashMap.put("wisdomType", dataBean.getWisdomType() + "");
                hashMap.put("isbind", dataBean.getIsbind() + "");
                hashMap.put("nvrmac", dataBean.getNvrmac());
                hashMap.put("nvrcln", dataBean.getNvrcln());
                hashMap.put("devimg", dataBean.getDevimg());
                // The JSON is written before the activity is started, so the stored copy already
                // describes the tapped row when the new screen opens.
                SPUtils.put(C.Device.SP_DEVICEINFO, ObjectUtils.getJsonStr(hashMap));
                skipToDeatil(dataBean.getDeviceid() + "");
            }
        });
    }

    /**
     * mContext must be an Activity for the cast. The result returns to that Activity under
     * C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, DeviceInfoActivity.class);
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }

}
