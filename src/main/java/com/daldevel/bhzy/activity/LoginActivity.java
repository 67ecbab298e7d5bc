/*
 * Signs a user in with phone number and password. The form is prefilled from stored values,
 * checked locally, then posted to the login endpoint through Retrofit with RxJava, off the main
 * thread. saveUser writes a successful reply to shared preferences (profile, token, organisation
 * code, MQTT settings and a default module list). An event with code 2 is then broadcast and the
 * screen moves to WelcomeActivity. Both inputs report edits that toggle the submit button, and the
 * other buttons lead to registration, password reset, the main screen or the service agreement.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.LoginModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.CheckRule;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.utils.UniqueIDUtils;
import xin.hoo.common.view.widget.CommonEditText;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements CommonEditText.OnTextChangeListener {

    @BindView(R.id.main_h3_title)
    TextView mainH3Title;
    @BindView(R.id.etTelPhone)
    CommonEditText etTelPhone;
    @BindView(R.id.etPwd)
    CommonEditText etPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Filled from the inputs on submit and read by login and saveUser, so they hold the values
     * that were sent.
     */
    private String tel, pwd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Both fields report edits to onChange, which decides whether submit is enabled.
        etTelPhone.setOnTextChangeListener(this);
        etPwd.setOnTextChangeListener(this);
        init();
    }

    private void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, refilling both fields with the last stored login values; the empty
        // defaults leave them blank.
        etTelPhone.setEditTextValues((String) SPUtils.get("TEL", ""));
        etPwd.setEditTextValues((String) SPUtils.get("PWD", ""));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.main_h3_title, R.id.tv_commit, R.id.tv_forgetpwd, R.id.tv_regist, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist:
                readyGoThenKill(RegistActivity.class);
                break;
            case R.id.tv_forgetpwd:
                readyGoThenKill(ResetPwdActivity.class);
                break;
            case R.id.main_h3_title:
                readyGoThenKill(MainActivity.class);
                break;
            case R.id.tv_commit:
                tel = etTelPhone.getEditTextValues();
                pwd = etPwd.getEditTextValues();
                // Checks run in order and stop at the first failure: phone present, password
                // present, password format, then network.
                if (tel == null || TextUtils.isEmpty(tel)) {
                    showToast("请输入手机号码", 0);
                } else if (pwd == null || TextUtils.isEmpty(pwd)) {
                    showToast("请输入登录密码", 0);
                } else if (!CheckRule.isPassword(pwd)) {
                    showToast("请输入6-16位字母或数字密码", 0);
                } else if (ObjectUtils.isNetworkConnected(this)) {
                    login();
                } else {
                    showNoNetworkToast();
                }
                break;
            case R.id.tv_service:
                Bundle bundle = new Bundle();
                // The web view receives the agreement page URL and type 2.
                bundle.putString("url", UrlHelper.HTTP_URL + "/agreement.html");
                bundle.putInt("type", 2);
                readyGo(WebViewActivity.class, bundle);
                break;

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void login() {
        // The dialog stays until onNext or onError closes it; onCompleted only logs.
        showLoadingDialog("登录中…");
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("emppwd", pwd);
        // Concatenating with an empty string makes both values strings, giving the text "null" if
        // a helper returns null.
        map.put("mac_no", "" + getPhoneMac());
        map.put("platform", UniqueIDUtils.getUniqueID(getApplication()) + "");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .login(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "登录   onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "登录   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(LoginModel model) {
                        dismissLoadingDialog();
                        // Only a code equal to C.SUCCESS counts as signed in; any other code shows
                        // the server's message and the user stays here.
                        if (model.getCode() == C.SUCCESS) {
                            saveUser(model);
                            BaseEvent event = new BaseEvent();
                            // Code 2 is broadcast only after saveUser has written the new
                            // preferences.
                            event.setCode(2);
                            EventBusUtil.sendEvent(event);
                            Intent intent = new Intent();
                            // RESULT_OK is set before leaving, so a caller that started this
                            // screen for a result receives it.
                            setResult(RESULT_OK, intent);
                            readyGoThenKill(WelcomeActivity.class);
                        } else {
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存用户信息
     *
     * @param model
     */
    private void saveUser(LoginModel model) {
        HashMap<String, String> mapObj = new HashMap<>();
        mapObj.put("empaccount", model.getData().getEmpaccount());
        mapObj.put("token", model.getData().getToken());
        mapObj.put("orgid", String.valueOf(model.getData().getOrgid()));
        mapObj.put("empname", model.getData().getEmpname());
        mapObj.put("depname", model.getData().getDepname());
        mapObj.put("empno", model.getData().getEmpno());
        mapObj.put("orgcode", model.getData().getToken());
        mapObj.put("empbase64", model.getData().getEmpbase64());
        mapObj.put("orgcode", model.getData().getOrgcode());
        SPUtils.put(C.User.SP_USERINFO, ObjectUtils.getJsonStr(mapObj));
        SPUtils.put("TEL", tel);
        SPUtils.put("PWD", pwd);
        SPUtils.put(C.User.SP_TOKEN, model.getData().getToken());
        SPUtils.put(C.User.SP_USERNAME, model.getData().getEmpname());
        SPUtils.put(C.User.SP_AVATAR, model.getData().getAvatar());
        SPUtils.put(C.User.SP_ORGCODE, model.getData().getOrgcode());
        SPUtils.put(C.User.SP_TOPIC_ORGCODE, "zy" + model.getData().getOrgcode());
        SPUtils.put("IS_LOGIN", true);
        // Requires a token of at least eight characters, or substring throws. Those first eight
        // characters are passed to getGsonData together with each MQTT credential.
        String strTokens1 = model.getData().getToken().substring(0, 8);
        SPUtils.put(C.Mqtt.SP_IP, model.getData().getMqtt_ip());
        SPUtils.put(C.Mqtt.SP_USERNAME, ObjectUtils.getGsonData(model.getData().getMqtt_username(), strTokens1));
        SPUtils.put(C.Mqtt.SP_PWD, ObjectUtils.getGsonData(model.getData().getMqtt_password(), strTokens1));

        // A default module list is written only when the stored one has fewer than two
        // comma-separated entries. For example, an empty string splits into one empty entry, so
        // the defaults are stored, while "a,b" splits into two entries and is kept.
        String str = (String) SPUtils.get(C.Config.SP_MOULE_LIST, "");
        String[] strings = str.split(",");
        if (strings.length < 2) {
            SPUtils.put(C.Config.SP_MOULE_COUNT, C.MOULE_COUNT + "");
            SPUtils.put(C.Config.SP_MOULE_LIST, C.MOULE_LIST);
        }
    }

    @Override
    public void onChange(int id, boolean hasText) {
        // Text in the edited field enables submit; otherwise submit stays enabled unless both
        // fields are empty. For example, clearing the phone while a password remains keeps it
        // enabled.
        if (hasText) {
            tvCommit.setEnabled(true);
        } else {
            if (TextUtils.isEmpty(etPwd.getEditTextValues()) && TextUtils.isEmpty(etTelPhone.getEditTextValues())) {
                tvCommit.setEnabled(false);
            } else {
                tvCommit.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: RESULT_OK goes to the caller and the screen closes instead of using
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
