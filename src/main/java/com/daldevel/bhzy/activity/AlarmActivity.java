/*
 * Shows one alarm event whose details are read as JSON from shared preferences: it fills the text
 * rows, loads the thumbnail into both a small image and a zoomable image, and asks the server for
 * the playback state of the event. The playback button sends a request; if the server does not yet
 * report state 1 or 5, a 20-second countdown runs on mHandler2 and sends the request again when it
 * reaches zero. The edit button opens a dialog whose two buttons post the event with status 1 or 2
 * plus a remark and a level. eventNo, nowDate and devNo are set in init and reused by every
 * request, while num and runnable are shared by timeDown, the handler and closeHandler.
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
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.dialog.EventActDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.service.HisDataService;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.photoviewzoom.PhotoViewAttacherZoom;
import xin.hoo.common.photoviewzoom.PhotoViewZoom;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * 事件添加详细内容
 */
public class AlarmActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AlarmActivity";
    @BindView(R.id.main_content)
    LinearLayout mainContent;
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
    @BindView(R.id.elect_body_im)
    PhotoViewZoom electBodyIm;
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
     * Created anew on each edit click and null until the first one, which is why the playback
     * callbacks check it before dismissing.
     */
    private EventActDialog numberDialog;
    /**
     * Holds the last state returned by the status query in getAffairMp4State.
     */
    private int state = 0;

    /**
     * The current countdown tick; closeHandler and the state-5 branch remove it by this reference,
     * so it must be the instance that timeDown last posted.
     */
    private Runnable runnable;
    /**
     * Parsed alarm JSON; if it stays empty, the fallback layout is shown instead of the detail
     * rows.
     */
    private JsonObject obj;
    /**
     * Request key set in init; it stays null if the stored JSON lacks the field, and it is sent
     * that way.
     */
    private String eventNo;
    private String devNo;
    private String nowDate;
    /**
     * Seconds left in the countdown; timeDown starts from this value, so each reset puts it back
     * to 20.
     */
    private int num = 20;

    /**
     * Built when the activity is created on the main thread, so ticks and messages run on the UI
     * thread and may touch views directly.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // The tick that brings num to 0 ends the countdown and sends a new playback
                    // request.
                    if (msg.arg1 <= 0) {
                        closeHandler();
                    } else {
                        // With num starting at 20, this holds for each tick from 19 down to 1, so
                        // each of them updates the label.
                        if (msg.arg1 < 60) {
                            btnAdd2.setText(String.valueOf(msg.arg1) + "s\u540e");
                        }
                    }
                    break;
            }
        }
    };

    public AlarmActivity() {
    }

    /**
     * Runs when the countdown reaches zero. It restores the button, resets num and sends a fresh
     * request.
     */
    private void closeHandler() {
        // When the final message is handled, run() has already posted its next tick, so removing
        // it here is what stops the countdown.
        mHandler2.removeCallbacks(runnable);
        btnAdd2.setText("事件回放");
        btnAdd2.setEnabled(true);
        num = 20;
        getAffairMp4();
    }

    /**
     * Starts a one-second countdown from num. The button is disabled first, so clicks cannot start
     * a second countdown while one is running.
     */
    public void timeDown() {
        btnAdd2.setEnabled(false);
        // Shows the starting value right away, because the first tick arrives only after one
        // second.
        btnAdd2.setText(String.valueOf(num) + "s\u540e");
        runnable = new Runnable() {

            public void run() {
                Message msg = mHandler2.obtainMessage();
                // Decrements before sending: from 20 the first message carries 19, and the
                // twentieth carries 0.
                num--;
                msg.what = 100;
                msg.arg1 = num;
                mHandler2.sendMessage(msg);
                // Reposts itself so that ticks continue until the runnable is removed.
                mHandler2.postDelayed(this, 1000);
            }
        };
        mHandler2.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Clears pending ticks and messages so that no countdown step or new request runs after
        // the views are gone.
        mHandler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("事件回放");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        tvMenu.setOnClickListener(v -> finish());
        btnBack.setVisibility(View.GONE);
        // Runs after binding because it writes to the bound views.
        init();

        // Replaces the debouncing listener that binding set on this view, so avatar taps reach
        // onClick directly.
        userAvatar.setOnClickListener(AlarmActivity.this);
        //点击屏幕
        electBodyIm.setOnPhotoTapListener(new PhotoViewAttacherZoom.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Tap coordinates are only logged.
                Log.v("3699ooo", x + "***********" + y);
            }
        });
    }

    public void init() {
        String alarmJson = (String) SPUtils.get(C.Situation.SP_ALARM_DETIL, "");
        Log.v("SP_ALARM_DETIL===>", ObjectUtils.ReplaceBlank(alarmJson));

        obj = new Gson().fromJson(alarmJson, JsonObject.class);

        if (ObjectUtils.isNotEmpty(obj)) {
            if (ObjectUtils.isNotEmpty(obj.get("thumb"))) {
                // toString on a JSON string element keeps its quotes, so they are stripped; for
                // example "\"E1\"" becomes E1. Any quote inside the value is removed too.
                String afterCropUrl = obj.get("thumb").toString().replace("\"", "");
                GlideUtils.imageLoader(AlarmActivity.this, afterCropUrl, userAvatar, R.mipmap.loading_bg2, R.mipmap.loading_bg2);
                // The same URL is loaded into the zoomable image that the top picture panel shows.
                Glide.with(AlarmActivity.this).asBitmap().load(afterCropUrl).into(electBodyIm);
            }

            if (ObjectUtils.isNotEmpty(obj.get("eventNo"))) {
                eventNo = obj.get("eventNo").toString().replace("\"", "");
                tvName1.setText(eventNo);
            }

            if (ObjectUtils.isNotEmpty(obj.get("name"))) {
                String name = obj.get("name").toString().replace("\"", "");
                tvName4.setText("告警名称：" + name);
            }

            if (ObjectUtils.isNotEmpty(obj.get("nowDate"))) {
                nowDate = obj.get("nowDate").toString().replace("\"", "");
                tvName2.setText("告警时间：" + nowDate);
            }

            if (ObjectUtils.isNotEmpty(obj.get("devNo"))) {
                devNo = obj.get("devNo").toString().replace("\"", "");
                tvName3.setText("设备编号：" + devNo);
            }

            if (ObjectUtils.isNotEmpty(obj.get("devName"))) {
                String devName = obj.get("devName").toString().replace("\"", "");
                tvName5.setText("告警设备：" + devName);
            }

            if (ObjectUtils.isNotEmpty(obj.get("eventNo"))) {
                eventNo = obj.get("eventNo").toString().replace("\"", "");
            }
        } else {
            llayout1.setVisibility(View.VISIBLE);
        }

        // Called whether or not the JSON parsed, so it runs with a null eventNo when the field is
        // absent.
        getAffairMp4State();
    }

    @OnClick({R.id.full_screen, R.id.user_avatar, R.id.btn_edit, R.id.btn_add, R.id.btn_add2, R.id.btn_cancel, R.id.tv_menuAdd})
    @Override
    public void onClick(View v) {
        String devNo = (String) SPUtils.get(C.Device.SP_DEVICENO, "");
        final HashMap<String, String> hashMap = new HashMap<String, String>();

        // full_screen returns to the detail bar, while the avatar and btn_add both switch to the
        // enlarged picture panel.
        switch (v.getId()) {
            case R.id.full_screen:
                lyTopBar.setVisibility(View.VISIBLE);
                lyTopPic.setVisibility(View.GONE);
                break;
            case R.id.user_avatar:
                lyTopBar.setVisibility(View.GONE);
                lyTopPic.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_edit:
                // The map is captured by the dialog listener below, so each dialog click
                // overwrites status, remark and level in the same map and keeps eventNo.
                hashMap.put("eventNo", eventNo);

                HisDataService mHisDataService = new HisDataService();
                numberDialog = new EventActDialog(AlarmActivity.this);
                numberDialog.show();

                //更改异常事件
                numberDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                // Cancel posts status 2 and confirm posts status 1. Both prefix ""
                                // so the values become strings, and a null becomes "null".
                                hashMap.put("status", "2");
                                hashMap.put("remark", "" + numberDialog.getRemark());
                                hashMap.put("level", "" + numberDialog.getType());
                                sureAct(hashMap);
                                break;
                            case R.id.tv_sure:
                                hashMap.put("status", "1");
                                hashMap.put("remark", "" + numberDialog.getRemark());
                                hashMap.put("level", "" + numberDialog.getType());
                                sureAct(hashMap);
                                break;
                            default:
                                break;
                        }
                    }
                });

                break;
            case R.id.btn_add:
                lyTopBar.setVisibility(View.GONE);
                lyTopPic.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add2:
                getAffairMp4();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_menuAdd:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the event change on an IO thread and handles the reply on the main thread. It relies
     * on numberDialog being set, which holds because it is only called from that dialog's
     * listener.
     */
    private void sureAct(HashMap hashMap) {
        RetrofitHelper
                .create(UrlHelper.HTTP_URL, ApiClient.class)
                .affairAdd(ObjectUtils.getRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        numberDialog.dismiss();
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel mData) {
                        numberDialog.dismiss();
                        if (mData.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(mData.getMsg());
                        } else {
                            // TODO: 看是什么错码
                            BaseService.actCustom(mData.getCode());
                            ToastUtils.showCustomMessage(mData.getMsg());
                        }
                    }
                });
    }

    //***********事件回放*****************
    private void getAffairMp4() {
        // Playback request. State 1 saves the URL and opens VideoActivity. State 5 stops the
        // countdown and re-enables the button. Any other state starts a 20 s countdown that asks
        // again at zero, so polling continues until state 1 or 5 arrives.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The three keys come from the alarm JSON read in init.
        hashMap.put("eventNo", eventNo);
        hashMap.put("nowDate", nowDate);
        hashMap.put("devNo", devNo);
        RetrofitHelper
                .create(UrlHelper.HTTP_URL, ApiClient.class)
                .getAffairMp4(ObjectUtils.getRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This request can run without the edit dialog ever being opened, hence
                        // the null check.
                        if (numberDialog != null) {
                            numberDialog.dismiss();
                        }
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel mData) {

                        if (mData.getCode() == C.SUCCESS) {

                            if (mData.getData().getState() == 1) {
                                //可以回放
                                SPUtils.put(C.Video.SP_MP4_URL, mData.getData().getWeburl());
                                readyGo(VideoActivity.class);
                            } else if (mData.getData().getState() == 5) {
                                // Same reset as closeHandler, but no new request is sent, which
                                // ends the polling.
                                mHandler2.removeCallbacks(runnable);
                                btnAdd2.setText("事件回放");
                                btnAdd2.setEnabled(true);
                                num = 20;
                                ToastUtils.showCustomMessage(mData.getData().getStateDis());

                            } else {
                                // Each reply in another state starts a new countdown; the button
                                // stays disabled until the countdown ends or state 5 arrives.
                                timeDown();
                                ToastUtils.showCustomMessage(mData.getData().getStateDis());
                            }

                        } else {
                            ToastUtils.showCustomMessage(mData.getMsg());
                        }
                    }
                });
    }

    //@@@@@@@@@@@@@@@事件状态查询@@@@@@@@@@@
    private void getAffairMp4State() {
        // Only eventNo is passed to the status call below.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("eventNo", eventNo);
        hashMap.put("nowDate", nowDate);
        hashMap.put("devNo", devNo);
        RetrofitHelper
                .create(UrlHelper.HTTP_URL, ApiClient.class)
                .getAffairMp4State(eventNo)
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
                    public void onNext(CommModel mData) {
                        if (mData.getCode() == C.SUCCESS) {
                            state = mData.getData().getState();
                            // State 1 marks the playback button with the red shape and stores the
                            // URL ahead of time, but does not open the video.
                            if (mData.getData().getState() == 1) {
                                //可以回放
                                btnAdd2.setBackgroundResource(R.drawable.shape_label_red);
                                SPUtils.put(C.Video.SP_MP4_URL, mData.getData().getWeburl());
                            }
                        } else {
                            ToastUtils.showCustomMessage(mData.getMsg());
                        }
                    }
                });
    }

}
