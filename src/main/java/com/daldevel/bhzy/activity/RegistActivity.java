/*
 * Runs a sign-up screen that checks a phone number, a code and a repeated password, sends them to
 * the server, and on success stores the returned account and MQTT settings before opening the
 * welcome screen. The send-code button starts a 60-second countdown. A Runnable reposts itself and
 * sends messages to mHandler, which updates the button text and calls initialCode at zero. The
 * count field is shared by the click handler, the Runnable and initialCode, and the value 60 means
 * no countdown is running. A registration request is sent only after the agreement box is ticked
 * and every check in goToRegist passes.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.LoginModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.CheckRule;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.utils.UniqueIDUtils;
import xin.hoo.common.view.widget.CommonEditText;

/**
 * Implements the edit-text change listener so onChange can switch the commit button on and off for
 * the fields registered in init.
 */
public class RegistActivity extends BaseActivity implements CommonEditText.OnTextChangeListener {
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.etTelPhone)
    CommonEditText etTelPhone;
    @BindView(R.id.etTelCode)
    CommonEditText etTelCode;
    @BindView(R.id.etrePwd)
    CommonEditText etrePwd;
    @BindView(R.id.etPwd)
    CommonEditText etPwd;
    @BindView(R.id.tv_code)
    TextView sendCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.btn_back)
    TextView btnBack;
    /**
     * Set from the input fields in goToRegist (mobile also in the send-code branch of onClick) and
     * read later by regist and saveUser, so they hold the values from the last submit attempt.
     */
    private String code;
    private String password;
    private String password2;
    private String mobile;
    /**
     * The what value for countdown tick messages handled by mHandler.
     */
    private final int HANDLER_COUNT_DOWN_SMSCODE = 3333;
    /**
     * Set to 1 or 0 by the checkbox listener in init; onClick calls goToRegist only when it is 1.
     */
    private int isRememberUserRule = 0;//是否同意用户规则，默认不同意
    /**
     * Seconds left; 60 means idle, so a send-code click starts a countdown only while it equals
     * 60, and initialCode puts it back.
     */
    private int count = 60;//倒数初始值
    /**
     * Holds the current tick Runnable so initialCode can remove it from mHandler.
     */
    private Runnable runnable;
    /**
     * Created while the activity is constructed, so it uses that thread's looper and runs ticks on
     * the UI thread, where sendCode may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_COUNT_DOWN_SMSCODE://短信验证码倒数计时
                    // Trace: starting from 60, ticks deliver arg1 59, 58 ... 1, each shown as
                    // seconds left, and arg1 0 resets the button. The Runnable has already
                    // reposted itself before this message runs, so the removeCallbacks in
                    // initialCode is what ends the chain.
                    if (msg.arg1 <= 0) {
                        initialCode();
                    } else if (msg.arg1 < 60) {
                        sendCode.setText(String.valueOf(msg.arg1) + "s后可重发");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Ends any countdown and returns the send-code button to its idle, enabled state. It runs when
     * the count reaches zero and when the code request fails, so the user can ask again at once.
     */
    private void initialCode() {
        mHandler.removeCallbacks(runnable);
        sendCode.setText("获取编号");
        sendCode.setEnabled(true);
        count = 60;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Styles the title bar, keeps isRememberUserRule in step with the checkbox, and listens to
     * three fields; the repeat-password field is not registered, so typing only there does not
     * call onChange.
     */
    private void init() {
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("在线注册");
        mainTitle.setBackgroundColor(getResources().getColor(R.color.login_bg_color));
        btnBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.return_back, 0);
        cbRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRememberUserRule = 1;
                } else {
                    isRememberUserRule = 0;
                }
            }
        });
        etTelPhone.setOnTextChangeListener(this);
        etTelCode.setOnTextChangeListener(this);
        etPwd.setOnTextChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks and messages so the self-reposting countdown stops and does not
        // touch views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_code, R.id.tv_commit, R.id.tv_service, R.id.tv_forgetpwd, R.id.tv_login, R.id.btn_back})
    public void onClick(View view) {
        // One handler for every bound clickable view, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_code://获取短信验证码
                //联网校验
                if (ObjectUtils.isNetworkConnected(RegistActivity.this)) {
                    mobile = etTelPhone.getEditTextValues();
                    // Clicks while a countdown runs (count below 60) do nothing.
                    if (count == 60) {
                        if (TextUtils.isEmpty(mobile)) {
                            ToastUtils.showCustomMessage("请输入手机号码");
                            break;
                        }
                        if (CheckRule.checkTelephone(mobile)) {
                            //联网校验
                            if (ObjectUtils.isNetworkConnected(RegistActivity.this)) {
                                // The countdown starts before the request is sent; getMsgCode
                                // resets it through initialCode if the call errors or the server
                                // returns a non-success code.
                                smsTimeDown();
                                getMsgCode();
                            } else {
                                showNoNetworkToast();
                            }

                        } else {
                            ToastUtils.showCustomMessage("手机号码格式不正确");
                        }
                    }
                } else {
                    showNoNetworkToast();
                }
                break;
            case R.id.tv_commit://注册
                //联网校验
                if (ObjectUtils.isNetworkConnected(RegistActivity.this)) {
                    if (isRememberUserRule == 1) {
                        goToRegist();
                    } else {
                        ToastUtils.showCustomMessage("请同意《用户服务协议》");
                    }
                } else {
                    showNoNetworkToast();
                }
                break;
            case R.id.tv_service:
                Bundle bundle = new Bundle();
                // Opens the agreement page in WebViewActivity, passing the url and a type of 2 in
                // the bundle.
                bundle.putString("url", UrlHelper.HTTP_URL + "/agreement.html");
                bundle.putInt("type", 2);
                readyGo(WebViewActivity.class, bundle);
                break;

            case R.id.tv_forgetpwd://跳转到忘记密码界面
                readyGoThenKill(ResetPwdActivity.class);
                break;
            case R.id.tv_login:
                readyGo(LoginActivity.class);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads all four fields, then checks in order: phone format, code present, code format,
     * password present, password rule, both passwords equal. The first failing check shows its
     * toast and returns, so only input that passes every check reaches regist.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void goToRegist() {
        mobile = etTelPhone.getEditTextValues();
        code = etTelCode.getEditTextValues();
        password = etPwd.getEditTextValues();
        password2 = etrePwd.getEditTextValues();
        if (!CheckRule.checkTelephone(mobile)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCustomMessage("请输入机构码");
            return;
        }
        if (!CheckRule.checkVerificationCode(code)) {
            ToastUtils.showCustomMessage("机构码不正确，请重新输入");
            return;
        }
        // An empty password and one that fails CheckRule.isPassword show the same message.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCustomMessage("请输入8-16位字母或数字密码");
            return;
        }
        if (!CheckRule.isPassword(password)) {
            ToastUtils.showCustomMessage("请输入8-16位字母或数字密码");
            return;

        }
        if (!password.equals(password2)) {
            ToastUtils.showCustomMessage("两次密码不一样");
            return;
        }
        //联网校验
        if (ObjectUtils.isNetworkConnected(RegistActivity.this)) {
            regist();
        } else {
            showNoNetworkToast();
        }
    }


    /**
     * Disables the button, shows the full count, and schedules a Runnable that every second
     * decrements count, sends it to mHandler as arg1 and reposts itself. It never stops on its
     * own; the zero case in mHandler stops it.
     */
    public void smsTimeDown() {
        sendCode.setEnabled(false);
        sendCode.setText(String.valueOf(count) + "s后可重发");
        runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                count--;
                msg.what = HANDLER_COUNT_DOWN_SMSCODE;
                msg.arg1 = count;
                mHandler.sendMessage(msg);
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }

    //注册
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void regist() {
        //显示等待动画
        showLoadingDialog("注册中…");

        //提交相关信息到后台
        HashMap<String, String> params = new HashMap<>();
        // empname and phone both carry the phone number; code, mobile and password come from the
        // last goToRegist call.
        params.put("orgcode", code);
        params.put("mac_no", getPhoneMac());
        params.put("empname", mobile);
        params.put("phone", mobile);
        params.put("emppwd", password);
        //平台标识
        params.put("platform", UniqueIDUtils.getUniqueID(getApplication()) + "");
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks below can change views and dismiss the loading dialog.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).register(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //解除等待动画
                        dismissLoadingDialog();
                        Log.e("bm", "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(LoginModel model) {
                        //解除等待动画
                        dismissLoadingDialog();
                        Log.e("bm", "注册getInfo： " + model.getData());
                        ToastUtils.showCustomMessage(model.getMsg());
                        // The server message is always shown first. Only a code equal to C.SUCCESS
                        // stores the user, returns the phone number under result code 1101 and
                        // moves on to WelcomeActivity; any other code leaves this screen open with
                        // the dialog dismissed.
                        if (model.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage("注册成功");
                            saveUser(model);
                            Intent intent = new Intent();
                            intent.putExtra("tel", mobile);
                            setResult(1101, intent);
                            readyGoThenKill(WelcomeActivity.class);

                        }
                    }
                });

    }

    /**
     * Sends the phone field's current text to the sendsms endpoint; a transport error or a
     * non-success code calls initialCode to end the countdown that onClick started just before.
     */
    private void getMsgCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", etTelPhone.getEditTextValues());
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).sendsms(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "获取机构码  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "获取机构码   onError" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                        initialCode();
                    }

                    @Override
                    public void onNext(CommModel model) {
                        ToastUtils.showCustomMessage(model.getMsg());
                        if (model.getCode() != C.SUCCESS) {
                            initialCode();
                        }
                    }

                });
    }

    //保存用户信息
    private void saveUser(LoginModel model) {

        // Stores the returned account as one JSON string under SP_USERINFO, and also stores token,
        // org code, topic name, login flag, phone, password, user name and avatar under their own
        // keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("empaccount", model.getData().getEmpaccount());//员工账号
        params.put("token", model.getData().getToken());
        params.put("orgid", String.valueOf(model.getData().getOrgid()));
        params.put("empname", model.getData().getEmpname());
        params.put("depname", model.getData().getDepname());
        params.put("empno", model.getData().getEmpno());//员工编号
        params.put("orgcode", model.getData().getOrgcode());
        params.put("empbase64", model.getData().getEmpbase64());//头像
        String empAll = ObjectUtils.getJsonStr(params);
        SPUtils.put(C.User.SP_USERINFO, empAll);
        SPUtils.put(C.User.SP_TOKEN, model.getData().getToken());
        SPUtils.put(C.User.SP_ORGCODE, model.getData().getOrgcode());
        // The topic key is the org code with "zy" in front, so org code 100 is stored as zy100.
        SPUtils.put(C.User.SP_TOPIC_ORGCODE, "zy" + model.getData().getOrgcode());
        //登录状态
        SPUtils.put("IS_LOGIN", true);
        SPUtils.put("TEL", mobile);
        SPUtils.put("PWD", password);
        SPUtils.put(C.User.SP_USERNAME, model.getData().getEmpname());

        SPUtils.put(C.User.SP_AVATAR, model.getData().getAvatar());//头像
        //MQTT连接信息，用token前8位解密
        String token = model.getData().getToken().substring(0, 8);
        SPUtils.put(C.Mqtt.SP_IP, model.getData().getMqtt_ip());
        SPUtils.put(C.Mqtt.SP_USERNAME, ObjectUtils.getGsonData(model.getData().getMqtt_username(), token));
        SPUtils.put(C.Mqtt.SP_PWD, ObjectUtils.getGsonData(model.getData().getMqtt_password(), token));
        // The unset default splits to a one-element array, so a module list that is missing or has
        // only one entry is replaced by C.MOULE_COUNT and C.MOULE_LIST.
        String[] MouleList = ((String) SPUtils.get(C.Config.SP_MOULE_LIST, "")).split(",");
        if (MouleList.length < 2) {
            SPUtils.put(C.Config.SP_MOULE_COUNT, C.MOULE_COUNT + "");
            SPUtils.put(C.Config.SP_MOULE_LIST, C.MOULE_LIST);
        }
    }

    @Override
    public void onChange(int id, boolean hasText) {
        if (hasText) {
            tvCommit.setEnabled(true);
        } else {
            if (TextUtils.isEmpty(etPwd.getEditTextValues())
                    && TextUtils.isEmpty(etTelPhone.getEditTextValues())
                    && TextUtils.isEmpty(etTelCode.getEditTextValues())
                    ) {
                tvCommit.setEnabled(false);
            } else {
                tvCommit.setEnabled(true);
            }
        }
    }
}
