/*
 * Runs the password-reset screen: the user enters a phone number, an image code, an SMS code and a
 * new password. An image code is fetched when the screen opens and again on each tap of the image.
 * Tapping the send button starts a 60-second countdown and asks the server to text a code. The
 * countdown is driven by a self-reposting Runnable and mHandler, which share the count field.
 * Submitting checks the inputs locally, posts code, phone and password to the server, and opens
 * the login screen when the reply code equals C.SUCCESS.
 */
package com.daldevel.bhzy.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.ImgCodeModel;
import com.daldevel.bhzy.bean.LoginModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.CheckRule;
import xin.hoo.common.utils.CodeUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.view.widget.CommonEditText;

public class ResetPwdActivity extends BaseActivity implements CommonEditText.OnTextChangeListener {

    @BindView(R.id.btn_back)
    TextView      btnBack;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.etTelPhone)
    CommonEditText etTelPhone;
    @BindView(R.id.etTelCode)
    CommonEditText etTelCode;
    @BindView(R.id.tv_code)
    TextView      sendCode;
    @BindView(R.id.etPwd)
    CommonEditText etPwd;
    @BindView(R.id.tv_commit)
    TextView      tvCommit;
    @BindView(R.id.tv_regist)
    TextView      tvRegist;
    @BindView(R.id.tv_login)
    TextView      tvLogin;
    @BindView(R.id.image)
    ImageView     image;
    @BindView(R.id.etCode)
    CommonEditText etCode;
    /**
     * Read from the input fields by onClick and goToChange, then read again by changePwd and
     * getImgCode when their request bodies are built.
     */
    private String mobile;
    private String code;
    private String password;


    /**
     * Only compared with msg.what, so countdown ticks can be told apart from any other message on
     * mHandler.
     */
    private final int HANDLER_COUNT_DOWN_SMSCODE = 3333;
    /**
     * Seconds left in the SMS countdown; 60 means no countdown is running, and the send button's
     * click handler tests for that.
     */
    private       int count                      = 60;
    private       String codeStr;
    private CodeUtil codeUtils;

    /**
     * Kept in a field so initialCode can remove the pending repost and stop the countdown.
     */
    private Runnable runnable;
    /**
     * A Handler built without a Looper binds to the thread creating the activity, the main thread,
     * so the text updates below run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_COUNT_DOWN_SMSCODE:
                    // When arg1 reaches 0 the countdown ends and the button is restored; otherwise
                    // the button shows the seconds left, e.g. arg1 = 59 gives "59s后可重发".
                    if (msg.arg1 <= 0) {
                        initialCode();
                    } else if (msg.arg1 < 60) {
                        sendCode.setText(msg.arg1 + "s后可重发");
                    }
                    break;
            }

        }
    };

    private void initialCode() {
        // Runs inside handleMessage after run() has already reposted itself, so removing the
        // callback here cancels that pending tick.
        mHandler.removeCallbacks(runnable);
        sendCode.setText("获取验证码");
        sendCode.setEnabled(true);
        // Resetting to 60 lets the send button's check in onClick pass again.
        count = 60;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The first image code is requested before any field has been read, so the other request
        // parameters are still unset at this point.
        getImgCode();
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("重设密码");
        mainTitle.setBackgroundColor(getResources().getColor(R.color.login_bg_color));
        btnBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.return_back, 0);
        // Only these three fields report changes; etCode does not affect the submit button.
        etTelPhone.setOnTextChangeListener(this);
        etTelCode.setOnTextChangeListener(this);
        etPwd.setOnTextChangeListener(this);
    }

    @OnClick({ R.id.btn_back, R.id.tv_commit, R.id.tv_regist, R.id.tv_login, R.id.tv_code,
            R.id.image
    }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_regist:
                readyGo(RegistActivity.class);
                break;
            case R.id.tv_login:
                readyGo(LoginActivity.class);
                break;
            case R.id.tv_code:
                if ((ObjectUtils.isNetworkConnected(this))) {
                    mobile = etTelPhone.getEditTextValues();
                    // While a countdown runs, count is below 60 and taps are ignored, even though
                    // the button is also disabled.
                    if (count == 60) {
                        if (TextUtils.isEmpty(mobile)) {
                            ToastUtils.showCustomMessage("请输入手机号码");
                            return;
                        }
                        if (CheckRule.checkTelephone(mobile)) {
                            // The countdown starts before the request goes out, so the button
                            // locks at once; getMsgCode calls initialCode to unlock it if the
                            // request fails.
                            smsTimeDown();
                            getMsgCode();
                        } else {
                            ToastUtils.showCustomMessage("手机号码格式不正确");
                        }
                    }
                } else {
                    showNoNetworkToast();
                }
                break;

            case R.id.tv_commit:
                if ((ObjectUtils.isNetworkConnected(this))) {
                    goToChange();
                } else {
                    showNoNetworkToast();
                }
                break;
            case R.id.image:
                getImgCode();
                break;
        }
    }

    /**
     * Checks run in this order: phone format, code present, code format, password present,
     * password format. The first failing check shows a toast and returns, so changePwd is only
     * reached when all of them pass.
     */
    private void goToChange() {
        mobile=etTelPhone.getEditTextValues();
        code = etTelCode.getEditTextValues();
        password = etPwd.getEditTextValues();
        if (!CheckRule.checkTelephone(mobile)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCustomMessage("请输入验证码");
            return;
        }
        if (!CheckRule.checkVerificationCode(code)) {
            ToastUtils.showCustomMessage("验证码不正确，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCustomMessage("请输入8-16位字母或数字密码");
            return;
        }
        // The empty case and the bad-format case show the same hint.
        if (!CheckRule.isPassword(password)) {
            ToastUtils.showCustomMessage("请输入8-16位字母或数字密码");
            return;
        }
        changePwd();
    }

    //发短信 启动倒计时
    public void smsTimeDown() {
        // The first label shows the full 60 seconds; ticks then count down from 59.
        sendCode.setEnabled(false);
        sendCode.setText(String.valueOf(count) + "s后可重发");
        runnable = new Runnable() {
            public void run() {
                Message msg = mHandler.obtainMessage();
                // count is decremented before it is copied into arg1, so the handler sees 59, 58,
                // … 0.
                count--;
                msg.what = HANDLER_COUNT_DOWN_SMSCODE;
                msg.arg1 = count;
                mHandler.sendMessage(msg);
                // Each run schedules the next one a second later, until initialCode removes it.
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }

    private void changePwd() {
        // Both the success path and the error path dismiss this dialog.
        showLoadingDialog("重置中…");

        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", mobile);
        params.put("pwd", password);
        // The network call runs on the io scheduler, and the results are delivered on the main
        // thread so views and toasts can be touched.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .changPwd(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginModel>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        dismissLoadingDialog();
                        android.util.Log.e("bm", "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override public void onNext(LoginModel loginModel) {
                        dismissLoadingDialog();
                        android.util.Log.e("bm", "修改密码getInfo：    " + loginModel.getMsg());
                        ToastUtils.showCustomMessage(loginModel.getMsg());
                        // The server message is shown first; only a reply code equal to C.SUCCESS
                        // adds the success toast and opens the login screen.
                        if (loginModel.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage("密码修改成功");
                            readyGo(LoginActivity.class);
                        }
                    }
                });
    }


    //获取图片验证码
    private void getImgCode() {
        // The keys differ from those used in changePwd; code and password hold whatever the last
        // goToChange read, or null before any submit.
        HashMap<String, String> params = new HashMap<>();
        params.put("empoldpwd", code);
        params.put("phone", etTelPhone.getEditTextValues());
        params.put("emppwd", password);
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
          .getimgCode(ObjectUtils.getRequestBody(params))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<ImgCodeModel>() {
              @Override public void onCompleted() {
                  android.util.Log.e("bm", "获取验证码   onCompleted");
              }

              @Override public void onError(Throwable e) {
                  android.util.Log.e("bm", "获取验证码   onError" + e.toString());
              }

              @Override public void onNext(ImgCodeModel model) {
                  ToastUtils.showCustomMessage(model.getMsg());
                  if (model.getCode() == C.SUCCESS) {
                      // The returned code is stored under the key "CODE" before a bitmap is
                      // created with CodeUtil and shown in the image view.
                      SPUtils.put("CODE", model.getData().getImgcode());
                      codeUtils = CodeUtil.getInstance();
                      Bitmap bitmap = codeUtils.createBitmap();
                      image.setImageBitmap(bitmap);
                  }
              }
          });
    }

    //获取短信验证码
    private void getMsgCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", etTelPhone.getEditTextValues());
        // The image code typed into etCode is sent along with the phone number.
        params.put("imgcode", etCode.getEditTextValues());
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
          .sendsms(ObjectUtils.getRequestBody(params))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<CommModel>() {
              @Override public void onCompleted() {
                  android.util.Log.e("bm", "获取验证码   onCompleted");
              }

              // A failed request unlocks the send button at once instead of leaving the countdown
              // running.
              @Override public void onError(Throwable e) {
                  android.util.Log.e("bm", "获取验证码   onError" + e.toString());
                  ToastUtils.showCustomMessage("服务器异常");
                  initialCode();
              }

              @Override public void onNext(CommModel commModel) {
                  ToastUtils.showCustomMessage(commModel.getMsg());
                  // A reply code other than C.SUCCESS also ends the countdown, so the user can
                  // retry right away.
                  if (!(commModel.getCode() == C.SUCCESS)) {
                      initialCode();
                  }
              }
          });
    }

    @Override protected void onDestroy() {
        // Removes the repeating Runnable and any queued ticks, so no callback touches the views
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * hasText is true for the field that changed, so typing in any of the three fields enables
     * submit.
     */
    @Override public void onChange(int id, boolean hasText) {
        if (hasText) {
            tvCommit.setEnabled(true);
        } else {
            // Submit is disabled only when password, phone and SMS code are all empty; if any one
            // still has text it stays enabled.
            if (TextUtils.isEmpty(etPwd.getEditTextValues()) && TextUtils.isEmpty(etTelPhone.getEditTextValues()) && TextUtils.isEmpty(
              etTelCode.getEditTextValues())) {
                tvCommit.setEnabled(false);
            } else {
                tvCommit.setEnabled(true);
            }
        }
    }

}
