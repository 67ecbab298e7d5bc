/*
 * Reads the device JSON saved in SPUtils, parses it with Gson into a JsonObject and fills this
 * screen's picture, name, number, type label and online tag. onCreate looks up the views and sets
 * up the title bar before calling init, since init writes into those view fields. Both title-bar
 * views close the screen through onClick.
 */
package com.daldevel.bhzy.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

/**
 * Shows one device: the JSON DeviceAllAdapter stores under C.Device.SP_DEVICEINFO before opening
 * this screen (picture, name, number, type and online state).
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvMenu;
    private TextView tvMenuAdd;
    private ImageView userAvatar;
    private TextView tvName;
    private TextView tvDevice;
    private TextView tvType;
    /**
     * Shows the online state; init sets both its text and its background shape.
     */
    private TextView tvTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        tvTitle = findViewById(R.id.tv_title);
        tvMenu = findViewById(R.id.tv_menu);
        tvMenuAdd = findViewById(R.id.tv_menuAdd);
        userAvatar = findViewById(R.id.user_avatar);
        tvName = findViewById(R.id.tv_name);
        tvDevice = findViewById(R.id.tv_device);
        tvType = findViewById(R.id.tv_type);
        tvTag = findViewById(R.id.tv_tag);

        // The title bar uses a back icon on tvMenu and a text label on tvMenuAdd, and the separate
        // btn_back view is hidden.
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("设备详情");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        tvMenu.setOnClickListener(this);
        tvMenuAdd.setOnClickListener(this);
        init();
    }

    public void init() {
        // When nothing is stored, the default is the empty string. The parsed object is checked
        // with isNotEmpty before any key is read, and in that case every label keeps its layout
        // text. Text that is a JSON value other than an object makes fromJson throw before any
        // view is filled.
        String deviceInfo = (String) SPUtils.get(C.Device.SP_DEVICEINFO, "");
        Log.v("SP_DEVICEINFO===>", ObjectUtils.ReplaceBlank(deviceInfo));
        JsonObject obj = new Gson().fromJson(deviceInfo, JsonObject.class);
        String devimg = "";
        if (ObjectUtils.isNotEmpty(obj)) {
            // JsonElement.toString() keeps the JSON quotes, so they are stripped as in the other
            // detail screens.
            if (ObjectUtils.isNotEmpty(obj.get("devicename"))) {
                tvName.setText(obj.get("devicename").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("deviceno"))) {
                tvDevice.setText(obj.get("deviceno").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("devicetype"))) {
                // Quotes are stripped, so a string "1" and a number 1 both become 1 here. Any
                // value other than 1 or 2 falls to the third label, and a missing key leaves
                // tvType unchanged.
                String deviceType = obj.get("devicetype").toString().replace("\"", "");
                // The same three kinds as the device type choice in DeviceAddActivity.
                if (deviceType.equals("1")) {
                    tvType.setText("NVR设备");
                } else if (deviceType.equals("2")) {
                    tvType.setText("网络设备");
                } else {
                    tvType.setText("其他设备");
                }
            }
            // Only isonline 1 counts as online, as in the device lists.
            boolean online = ObjectUtils.isNotEmpty(obj.get("isonline"))
                    && obj.get("isonline").toString().replace("\"", "").equals("1");
            // A missing isonline key counts as offline, and the tag's text and background always
            // switch together.
            tvTag.setText(online ? "在线" : "离线");
            tvTag.setBackgroundResource(online ? R.drawable.shape_label_green : R.drawable.shape_label_gray);
            if (ObjectUtils.isNotEmpty(obj.get("devimg"))) {
                devimg = obj.get("devimg").toString().replace("\"", "");
            }
        }
        // devimg stays empty when the object or the key is missing. The image is still requested
        // in that case, with loading_bg2 passed for both drawable arguments.
        GlideUtils.imageRoundLoader(this, devimg, userAvatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
    }

    @Override
    public void onClick(View v) {
        // Both title-bar views just finish the activity; other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
            default:
                break;
        }
    }
}
