/*
 * Shows one event record, stored as a JSON string in shared preferences, and lets the user zoom
 * its picture, submit a handling result, or request an event-playback video. onCreate binds the
 * views, then init fills the text rows from the JSON and copies the playback parameters eventNo,
 * nowDate and devNo, which both playback requests send. getAffairMp4State runs once at start to
 * learn whether a video is already available. getAffairMp4 asks for the video; while the server
 * reports it is not ready, a 20-second countdown on mHandler2 re-sends the request each time it
 * reaches zero. The handling dialog opened from btn_edit is closed by an EventBus event, so
 * registration in onCreate and unregistration in onDestroy bracket its use.
 */
package com.daldevel.bhzy.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.dialog.EventActDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.HisDataService;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.photoviewzoom.PhotoViewAttacherZoom;
import xin.hoo.common.photoviewzoom.PhotoViewZoom;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * Implements View.OnClickListener so the same onClick serves both the ButterKnife click bindings
 * and the listener set directly on userAvatar in onCreate.
 */
public class AffairInfoActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.llayout_1)
    LinearLayout llayout1;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.lay_iv)
    LinearLayout layIv;
    @BindView(R.id.lay_tv)
    LinearLayout layTv;
    @BindView(R.id.full_screen)
    ImageView fullScreen;
    @BindView(R.id.ly_top_pic)
    RelativeLayout lyTopPic;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    /**
     * Zoomable full-size copy of the record's image, shown inside lyTopPic when the picture is
     * opened.
     */
    @BindView(R.id.elect_body_im)
    PhotoViewZoom electBodyIm;
    private static final String TAG = "AffairInfoActivity";
    private JsonObject obj;
    /**
     * Created anew on every btn_edit click and null until the first one, which is why both network
     * error paths check it before dismissing.
     */
    private EventActDialog numberDialog;
    /**
     * Filled by init from the keys eventno, affairtime and devno; a missing key leaves its field
     * null, and that null goes into the request maps as is.
     */
    private String eventNo,nowDate,devNo;//事件回放需要的参数
    /**
     * Last state reported by getAffairMp4State; the value 1 comes with a video URL that is cached
     * at once.
     */
    private int state=0;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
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

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks every view up in
        // the window's decor view and throws if one is missing.
        setContentView(R.layout.activity_affair_info);
        ButterKnife.bind(this);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("处理记录");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        init();
        EventBusUtil.register(this);
        // Replaces the debouncing listener ButterKnife installed on userAvatar during bind, so
        // taps on the avatar reach onClick directly.
        userAvatar.setOnClickListener(this);
        electBodyIm.setOnPhotoTapListener(new PhotoViewAttacherZoom.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
               Log.v("3699ooo",x+"***********"+y);

            }
        });

    }

    /**
     * Fills a row only for keys present in the record and shows llayout1 instead when the record
     * is empty; the state query at the end runs in both cases.
     */
    public void init() {
        String res = (String) SPUtils.get(C.Situation.SP_AFFAIR_DETIL, "");
        Log.v("C.SP_AFFAIR_DETIL===>", ObjectUtils.ReplaceBlank(res));
        // Gson returns null when the stored string is empty.
        obj = new Gson().fromJson(res, JsonObject.class);
        if (ObjectUtils.isNotEmpty(obj)) {
            //放大图片
            if (ObjectUtils.isNotEmpty(obj.get("affairimg"))) {
                // JsonElement.toString gives JSON text, so a string value keeps its quotes;
                // replace removes them, e.g. "\"pic\"" becomes pic. Any quote inside the value is
                // removed as well.
                String imgUrl = obj.get("affairimg").toString().replace("\"", "");
                // The same URL is loaded twice: into the avatar with a placeholder, and as a plain
                // bitmap into the zoomable view that onClick reveals.
                GlideUtils.imageLoader(this, imgUrl, userAvatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
                Glide.with(this).asBitmap().load(imgUrl).into(electBodyIm);
            }
            if (ObjectUtils.isNotEmpty(obj.get("affairremark"))) {
                tvName1.setVisibility(View.VISIBLE);
                tvName1.setText("处理结果：" + obj.get("affairremark").toString().replace("\"", ""));
                tvName1.setTextColor(getResources().getColor(R.color.my_green));
            }
            if (ObjectUtils.isNotEmpty(obj.get("affairname"))) {
                tvName2.setVisibility(View.VISIBLE);
                tvName2.setText("告警名称：" + obj.get("affairname").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("affairtime"))) {
                tvName3.setVisibility(View.VISIBLE);
                tvName3.setText("告警时间：" + obj.get("affairtime").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("devname"))) {
                tvName4.setVisibility(View.VISIBLE);
                tvName4.setText("设备名称：" + obj.get("devname").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("eventno"))) {
                tvName5.setVisibility(View.VISIBLE);
                tvName5.setText("告警编号：" + obj.get("eventno").toString().replace("\"", ""));
            }
            // eventno and affairtime are read a second time here to keep the bare values, without
            // the label prefix, as playback parameters.
            if (ObjectUtils.isNotEmpty(obj.get("eventno"))) {
                eventNo = obj.get("eventno").toString().replace("\"", "");
            }
            if (ObjectUtils.isNotEmpty(obj.get("affairtime"))) {
                nowDate = obj.get("affairtime").toString().replace("\"", "");
            }
            if (ObjectUtils.isNotEmpty(obj.get("devno"))) {
                devNo = obj.get("devno").toString().replace("\"", "");
            }

        } else {
            llayout1.setVisibility(View.VISIBLE);

        }
        getAffairMp4State();
    }

    @Override
    @OnClick({R.id.full_screen, R.id.tv_menu, R.id.tv_menuAdd, R.id.lay_right, R.id.user_avatar, R.id.btn_add, R.id.btn_add2, R.id.btn_cancel, R.id.btn_edit})
    public void onClick(View view) {
        String deviceno = (String) SPUtils.get(C.Device.SP_DEVICENO, "");
        // Avatar and btn_add open the picture by hiding lyTopBar and showing lyTopPic; full_screen
        // reverses the swap.
        switch (view.getId()) {
            case R.id.user_avatar:
            case R.id.btn_add:
                lyTopBar.setVisibility(View.GONE);
                lyTopPic.setVisibility(View.VISIBLE);
                break;
            case R.id.full_screen:
                lyTopBar.setVisibility(View.VISIBLE);
                lyTopPic.setVisibility(View.GONE);
                break;
            // btn_add2 stays disabled while a countdown runs, so a tap cannot start a second
            // runnable that would replace the one stored in the runnable field.
            case R.id.btn_add2:
                getAffairMp4();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_edit: {
                // One map per dialog, shared by both dialog buttons; put overwrites status, remark
                // and level, so a repeated press re-sends with the latest dialog values.
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("eventNo", eventNo);
                final HisDataService hisDataService = new HisDataService();
                numberDialog = new EventActDialog(this);
                // The dialog stays open after sureAct is called; onEventMain dismisses it when the
                // matching event arrives.
                numberDialog.show();
                numberDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel submits status 2, confirm submits status 1
                        int id = v.getId();
                        if (id == R.id.tv_cancel) {
                            hashMap.put("status", "2");
                            hashMap.put("remark", "" + numberDialog.getRemark());
                            hashMap.put("level", "" + numberDialog.getType());
                            hisDataService.sureAct(hashMap);
                        } else if (id == R.id.tv_sure) {
                            hashMap.put("status", "1");
                            hashMap.put("remark", "" + numberDialog.getRemark());
                            hashMap.put("level", "" + numberDialog.getType());
                            hisDataService.sureAct(hashMap);
                        }
                    }
                });
                break;
            }
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
        }
    }
    /**
     * Receives the countdown ticks sent by the runnable from timeDown (what 100, arg1 = seconds
     * left); built during field initialization, so it runs on the thread that creates the
     * activity.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // At zero the countdown ends and closeHandler re-sends the request; with num
                    // starting at 20, the tick carrying 0 comes about 20 seconds after timeDown.
                    // Values of 60 or more never arrive, since num restarts at 20.
                    if (msg.arg1 <= 0) {
                        closeHandler();
                    } else {
                        if (msg.arg1 < 60) {
                            btnAdd2.setText(String.valueOf(msg.arg1) + "s后");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Seconds left in the current countdown; both stop paths reset it to 20, so every round lasts
     * 20 ticks.
     */
    private int num = 20;
    private Runnable runnable;

    /**
     * Stops the ticks, restores and enables btn_add2, resets num, then polls the server again; if
     * the video is still not ready, getAffairMp4 calls timeDown and a new 20-second round starts.
     */
    private void closeHandler() {
        mHandler2.removeCallbacks(runnable);
        btnAdd2.setText("事件回放");
        btnAdd2.setEnabled(true);
        num = 20;
        getAffairMp4();

    }

    /**
     * Shows the starting count at once, then ticks once a second until the runnable is removed,
     * because each run reposts itself.
     */
    public void timeDown() {
        btnAdd2.setEnabled(false);
        final String time = String.valueOf(num) + "s后";
        btnAdd2.setText(time);
        runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler2.obtainMessage();
                // num is decremented before it is sent, so the first tick, one second in, shows
                // 19.
                num--;
                msg.what = 100;
                msg.arg1 = num;
                mHandler2.sendMessage(msg);
                mHandler2.postDelayed(this, 1000);
            }
        };
        mHandler2.postDelayed(runnable, 1000);
    }
    /**
     * 事件回放
     */
    private void getAffairMp4() {
        // The body carries the three parameters set by init, null where the record lacked the key.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eventNo", eventNo);
        hashMap.put("nowDate", nowDate);
        hashMap.put("devNo", devNo);
        ApiClient service = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
        service.getAffairMp4(ObjectUtils.getRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (numberDialog != null) {
                            numberDialog.dismiss();
                        }
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel commModel) {
                        if (commModel.getCode() == C.SUCCESS) {
                            // State 1 means the video is ready: its URL is stored in preferences
                            // and VideoActivity is opened.
                            if (commModel.getData().getState() == 1) {
                                SPUtils.put(C.Video.SP_MP4_URL, commModel.getData().getWeburl());
                                readyGo(VideoActivity.class);
                            } else if (commModel.getData().getState() == 5) {
                                mHandler2.removeCallbacks(runnable);
                                btnAdd2.setText("事件回放");
                                btnAdd2.setEnabled(true);
                                num = 20;
                                ToastUtils.showCustomMessage(commModel.getData().getStateDis());
                            } else {
                                // Any other state starts the 20-second wait before asking again
                                // and shows the server's state text.
                                timeDown();
                                ToastUtils.showCustomMessage(commModel.getData().getStateDis());
                            }
                        } else {
                            ToastUtils.showCustomMessage(commModel.getMsg());

                        }
                    }
                });
    }
    /**
     * 事件回放状态查询
     */
    private void getAffairMp4State() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eventNo", eventNo);
        hashMap.put("nowDate", nowDate);
        hashMap.put("devNo", devNo);
        ApiClient service = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
        // Called once from init; it only records state and, when the value is 1, turns btn_add2
        // red and caches the URL before the user taps.
        service.getAffairMp4State(eventNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (numberDialog != null) {
                            numberDialog.dismiss();
                        }
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel commModel) {
                        if (commModel.getCode() == C.SUCCESS) {
                            state = commModel.getData().getState();
                            if(commModel.getData().getState()==1){
                                btnAdd2.setBackgroundResource(R.drawable.shape_label_red);
                                SPUtils.put(C.Video.SP_MP4_URL, commModel.getData().getWeburl());
                            }
                        } else {
                            ToastUtils.showCustomMessage(commModel.getMsg());

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks and messages first, so the runnable stops and closeHandler cannot
        // start a request for an activity that is being destroyed.
        mHandler2.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * HisDataService.sureAct posts 700 once the server has stored the handling: the dialog is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        if (event != null && event.getCode() == C.EVENTBUS_CODE.DEL_DIALOG) {
            numberDialog.dismiss();
        }
    }
}
