/*
 * Displays one record read through SPUtils: onCreate sets the layout, binds views and styles the
 * title bar, then init() reads the JSON string stored under C.User.SP_PERSON, parses it with Gson
 * into obj and fills the image views and five text lines from its keys. Absent keys leave the
 * matching view unchanged, except the fixed gender line. Title-bar clicks close the screen,
 * btn_add calls readyGo with VideoActivity, and the avatar and full_screen views swap the top bar
 * for an enlarged picture panel and back.
 */
package com.daldevel.bhzy.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;

import xin.hoo.common.photoviewzoom.PhotoViewAttacherZoom;
import xin.hoo.common.photoviewzoom.PhotoViewZoom;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

public class PersonAlarmActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AlarmActivity";
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.full_screen)
    ImageView fullScreen;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;

    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_add2)
    Button btnAdd2;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.lay_iv)
    LinearLayout layIv;
    @BindView(R.id.lay_tv)
    LinearLayout layTv;
    @BindView(R.id.ly_top_pic)
    RelativeLayout lyTopPic;
    @BindView(R.id.user_avatar_1)
    ImageView userAvatar1;
    @BindView(R.id.user_avatar_2)
    ImageView userAvatar2;
    @BindView(R.id.elect_body_im)
    PhotoViewZoom electBodyIm;
    @BindView(R.id.llayout_1)
    RelativeLayout llayout1;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;

    /**
     * Parsed record from the last init() call; only init() assigns it and only init() reads it.
     */
    private JsonObject obj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which searches the window's views;
        // init() follows the binding because it writes into the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_alarm);
        ButterKnife.bind(this);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("告警详情");
        tvMenuAdd.setText("返回");
        // The back icon becomes tvMenu's background while btnBack is hidden, leaving tvMenu and
        // tvMenuAdd as the exits; onClick finishes the activity for both.
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);


        init();

        // Replaces the debouncing listener the binding attached to userAvatar, so avatar taps now
        // reach onClick without debouncing; the branch taken is the same.
        userAvatar.setOnClickListener(this);
        electBodyIm.setOnPhotoTapListener(new PhotoViewAttacherZoom.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                Log.v("3699ooo", x + "***********" + y);
            }
        });
    }


    public void init() {
        // SPUtils.get returns the stored string with the second argument as fallback; the logged
        // copy goes through ObjectUtils.ReplaceBlank and does not affect parsing.
        String Data = (String) SPUtils.get(C.User.SP_PERSON, "");
        Log.v("SP_ALARM_DETIL===>", ObjectUtils.ReplaceBlank(Data));

        Gson gson = new Gson();
        // Malformed text makes Gson throw JsonSyntaxException from here; the isNotEmpty check
        // below gates every view update on the parse result.
        obj = gson.fromJson(Data, JsonObject.class);

        if (ObjectUtils.isNotEmpty(obj)) {
            if (ObjectUtils.isNotEmpty(obj.get("avatar"))) {
                // JsonElement.toString() yields JSON text, so a string value arrives quoted, e.g.
                // "a.jpg" with its quotes; removing every double quote leaves a.jpg, and any quote
                // inside the value is removed too.
                String avatar = obj.get("avatar").toString().replace("\"", "");

                // One avatar URL feeds four views; userAvatar1 and userAvatar use loading_bg as
                // placeholder and error image, userAvatar2 and electBodyIm use loading_bg2.
                GlideUtils.imageLoader(PersonAlarmActivity.this, avatar, userAvatar1, R.mipmap.loading_bg, R.mipmap.loading_bg);
                GlideUtils.imageLoader(PersonAlarmActivity.this, avatar, userAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
                GlideUtils.imageLoader(PersonAlarmActivity.this, avatar, userAvatar2, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
                GlideUtils.imageLoader(PersonAlarmActivity.this, avatar, electBodyIm, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
            }
            // Order matters: with both keys present, userAvatar2 is requested again with oldthumb
            // after avatar, and backgroundimgurl likewise follows avatar on userAvatar and
            // electBodyIm.
            if (ObjectUtils.isNotEmpty(obj.get("oldthumb"))) {
                String oldthumb = obj.get("oldthumb").toString().replace("\"", "");

                GlideUtils.imageLoader(PersonAlarmActivity.this, oldthumb, userAvatar2, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
            }
            if (ObjectUtils.isNotEmpty(obj.get("backgroundimgurl"))) {
                String backgroundUrl = obj.get("backgroundimgurl").toString().replace("\"", "");

                GlideUtils.imageLoader(PersonAlarmActivity.this, backgroundUrl, userAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
                GlideUtils.imageLoader(PersonAlarmActivity.this, backgroundUrl, electBodyIm, R.mipmap.loading_bg, R.mipmap.loading_bg);
            }
            if (ObjectUtils.isNotEmpty(obj.get("devno"))) {
                String devno = obj.get("devno").toString().replace("\"", "");
                tvName1.setText("设备：" + devno);
            }
            // The gender line is a fixed placeholder and never comes from the record.
            tvName2.setText("性别：--");

            if (ObjectUtils.isNotEmpty(obj.get("name"))) {
                String devno = obj.get("name").toString().replace("\"", "");
                tvName3.setText("姓名：" + devno);
            }
            // has() is checked first because JsonObject.get returns null for an absent key and the
            // chained toString() would throw; the emptiness test runs on the quote-stripped text,
            // so an empty string leaves the line untouched.
            if (obj.has("phone") && ObjectUtils.isNotEmpty(obj.get("phone").toString().replace("\"", ""))) {
                String devno = obj.get("phone").toString().replace("\"", "");
                tvName4.setText("手机：" + devno);
            }
            if (obj.has("NowDate"))
                if (ObjectUtils.isNotEmpty(obj.get("NowDate").toString().replace("\"", ""))) {
                    String devno = obj.get("NowDate").toString().replace("\"", "");
                    tvName5.setText("时间：" + devno);
                }

        }
    }


    @Override
    @OnClick({R.id.tv_menuAdd, R.id.btn_add, R.id.user_avatar, R.id.full_screen, R.id.btn_add2, R.id.tv_menu})
    public void onClick(View view) {
        final String deviceNo = (String) SPUtils.get(C.Device.SP_DEVICENO, "");
        switch (view.getId()) {
            case R.id.btn_add:
                readyGo(VideoActivity.class);
                break;
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
            // user_avatar and full_screen flip the same two containers in opposite directions: the
            // avatar hides the top bar and shows the picture panel, full_screen restores the top
            // bar.
            case R.id.user_avatar:
                lyTopBar.setVisibility(View.GONE);
                lyTopPic.setVisibility(View.VISIBLE);
                break;
            case R.id.full_screen:
                lyTopBar.setVisibility(View.VISIBLE);
                lyTopPic.setVisibility(View.GONE);
                break;
        }
    }
}
