/*
 * Shows one situation event that was saved as JSON in shared preferences. onCreate sets the title
 * and click handlers, then init parses the stored text with Gson and fills five labelled lines.
 * The thumb image is loaded into both the small avatar and the zoomable picture. Tapping the
 * avatar swaps the top bar for the picture panel, full_screen swaps them back, and every other
 * registered view closes the screen.
 */
package com.daldevel.bhzy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;

import xin.hoo.common.photoviewzoom.PhotoViewZoom;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

/**
 * 事件详情: one situation reading (crowdDensity, queueLength, peopleCounting, heatMap), opened from
 * the rows of SituationAwarenessAdapter1-4, which store it under SP_SITUATION_DETAIL first.
 */
public class SituationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Toggled against lyTopPic by onClick, so after a tap exactly one of the two is visible.
     */
    private View lyTopBar;
    private View lyTopPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_situation);
        lyTopBar = findViewById(R.id.ly_top_bar);
        lyTopPic = findViewById(R.id.ly_top_pic);
        ((TextView) findViewById(R.id.tv_title)).setText("事件详情");
        // tv_menu and tv_menuAdd reach the default branch of onClick and finish the activity.
        findViewById(R.id.tv_menu).setOnClickListener(this);
        findViewById(R.id.tv_menuAdd).setOnClickListener(this);
        findViewById(R.id.user_avatar).setOnClickListener(this);
        findViewById(R.id.full_screen).setOnClickListener(this);
        // Runs after the listeners are set, so the avatar still toggles the panels even when init
        // returns early with no data.
        init();
    }

    private void init() {
        // With nothing stored the default "" reaches Gson, which returns null for empty input, so
        // the empty branch below is taken.
        JsonObject obj = new Gson().fromJson((String) SPUtils.get(C.Situation.SP_SITUATION_DETAIL, ""), JsonObject.class);
        if (!ObjectUtils.isNotEmpty(obj)) {
            // Only this case shows llayout_1; the five text lines then keep their layout values.
            findViewById(R.id.llayout_1).setVisibility(View.VISIBLE);
            return;
        }
        // The image is loaded only for a non-empty thumb; loading_bg2 fills both drawable slots of
        // the loader.
        String thumb = get(obj, "thumb");
        if (ObjectUtils.isNotEmpty(thumb)) {
            ImageView userAvatar = findViewById(R.id.user_avatar);
            PhotoViewZoom electBodyIm = findViewById(R.id.elect_body_im);
            GlideUtils.imageLoader(this, thumb, userAvatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
            GlideUtils.imageLoader(this, thumb, electBodyIm, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
        }
        ((TextView) findViewById(R.id.tv_name1)).setText("事件名称：" + get(obj, "name"));
        ((TextView) findViewById(R.id.tv_name2)).setText("事件时间：" + get(obj, "nowDate"));
        ((TextView) findViewById(R.id.tv_name3)).setText("事件设备：" + get(obj, "devName"));
        ((TextView) findViewById(R.id.tv_name4)).setText("设备编号：" + get(obj, "devNo"));
        ((TextView) findViewById(R.id.tv_name5)).setText("事件类型：" + get(obj, "type"));
    }

    /** The value under key without JSON quotes, "" when the key is missing. */
    private static String get(JsonObject obj, String key) {
        // toString gives JSON text, so the string "abc" arrives as "\"abc\"" and loses its quotes,
        // while the number 12 stays "12"; quotes inside a value are removed too.
        return ObjectUtils.isNotEmpty(obj.get(key)) ? obj.get(key).toString().replace("\"", "") : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_avatar:
                lyTopBar.setVisibility(View.GONE);
                lyTopPic.setVisibility(View.VISIBLE);
                break;
            case R.id.full_screen:
                lyTopBar.setVisibility(View.VISIBLE);
                lyTopPic.setVisibility(View.GONE);
                break;
            default:
                finish();
                break;
        }
    }
}
