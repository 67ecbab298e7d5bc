/*
 * Shows the signed-in account's name, organisation code, masked phone and avatar from
 * SharedPreferences, and offers two actions. tv_commit checks the new password entries locally and
 * then posts a password change; tv_del leads through a confirmation dialog and a password dialog
 * to an account-cancellation request. A successful cancellation wipes SharedPreferences and
 * announces EXIT_DATA on EventBus. Only the password-change subscription is kept and cancelled in
 * onDestroyView.
 */
package com.daldevel.bhzy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.LoginModel;
import com.daldevel.bhzy.dialog.AccountDialog;
import com.daldevel.bhzy.dialog.TwoBtnDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.CheckRule;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class SetFragmentPwd extends Fragment {
    private static final String TAG = "SetFragmentPwd";
    private AccountDialog numberDialog;
    /**
     * Held so a pending password change can be cancelled in onDestroyView.
     */
    private Subscription pwdSubscription;
    Unbinder unbinder;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orgcode)
    TextView tvOrgcode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.main_con_1)
    LinearLayout mainCon1;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_set_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Hides the middle four digits of each run of 3+4+4 digits: "13812345678" becomes
        // "138****5678".
        tvPhone.setText("我的账号：" + SPUtils.get("TEL", "").toString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        tvOrgcode.setText("机构编号：" + SPUtils.get(C.User.SP_ORGCODE, "").toString());
        tvName.setText("我的姓名：" + SPUtils.get(C.User.SP_USERNAME, "").toString());

        // loading_bg is passed as both placeholder and error image, so the avatar area always
        // shows something.
        GlideUtils.imageLoader(getActivity(),  SPUtils.get(C.User.SP_AVATAR, "").toString(), userAvatar,  R.mipmap.loading_bg, R.mipmap.loading_bg);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cancellation request's subscription is not stored, so only the password change is
        // cancelled here.
        if (pwdSubscription != null) {
            pwdSubscription.unsubscribe();
        }
        unbinder.unbind();

    }

    @OnClick({R.id.tv_commit, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                toResetPwd();
                break;

            case R.id.tv_del:
                showExitDialog();
                break;
        }
    }

    //注销
    private void showExitDialog() {
        TwoBtnDialog btnDialog = new TwoBtnDialog(getActivity());
        btnDialog.setContent("注销将会删除平台所有信息，确定注销当前帐号？");
        // The dialog is shown first and gets its click listener afterwards.
        btnDialog.show();
        btnDialog.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             switch (view.getId()) {
                                                 case R.id.tv_left:
                                                     btnDialog.dismiss();
                                                     break;
                                                 case R.id.tv_right:
                                                     // 弹出框输入密码
                                                     numberDialog = new AccountDialog(getActivity());
                                                     numberDialog.show();
                                                     numberDialog.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View view) {
                                                             switch (view.getId()) {
                                                                 case R.id.tv_cancel:
                                                                     btnDialog.dismiss();
                                                                     break;
                                                                 case R.id.tv_sure:
                                                                     HashMap<String, String> map = new HashMap<>();
                                                                     // The phone is read from the same "TEL" key that is
                                                                     // shown masked at the top, and the typed password
                                                                     // from getRemark goes under "emppwd".
                                                                     map.put("phone", (String) SPUtils.get("TEL", ""));
                                                                     map.put("emppwd", numberDialog.getRemark() + "");
                                                                     delPhone(map);
                                                                     break;
                                                             }
                                                         }
                                                     });

                                                     break;

                                             }
                                         }
                                     }

        );
    }


    private void delPhone(HashMap hashMap) {
        // The map is turned into a request body by ObjectUtils.getRequestBody, and the result is
        // delivered on the main thread.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).
                cancelLation(ObjectUtils.getRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("bm", "   onError===》：" + e.toString());
                ToastUtils.showCustomMessage("服务器异常");
            }

            @Override
            public void onNext(CommModel bshModel) {
                // The server's message is shown for every response, whether it succeeded or not.
                ToastUtils.showCustomMessage(bshModel.getMsg());
                if (bshModel.getCode() == C.SUCCESS) {
                    // clear must run before the put, or IS_LOGIN would be wiped with everything
                    // else and left unset instead of false.
                    SPUtils.clear();
                    SPUtils.put("IS_LOGIN", false);
                    // 发送账号已注销事件
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.setCode(C.EVENTBUS_CODE.EXIT_DATA);
                    EventBusUtil.sendEvent(baseEvent);
                }
            }
        });

    }


    private void toResetPwd() {
        String oldPwd = String.valueOf(etOldpwd.getText());
        String pwd = String.valueOf(etPwd.getText());
        String pwd2 = String.valueOf(etPwd2.getText());
        // Checks run in order (not empty, CheckRule.isPassword, both entries equal), and the first
        // failure shows its toast and stops; the old password is sent as typed.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCustomMessage("请输入密码");
            return;
        }

        if (!CheckRule.isPassword(pwd)) {
            ToastUtils.showCustomMessage("密码请输入6-16位字母或数字");
            return;
        }

        if (!pwd.equals(pwd2)) {
            ToastUtils.showCustomMessage("两次密码不一样");
            return;
        }
        HashMap<String, String> map = new HashMap<>();

        // Keys expected by changMyPwd: empoldpwd, empaccount (the stored "TEL" value) and emppwd.
        map.put("empoldpwd", oldPwd);
        map.put("empaccount", (String) SPUtils.get("TEL", ""));
        map.put("emppwd", pwd);

        pwdSubscription = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .changMyPwd(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(LoginModel bshModel) {
                        // The three fields are cleared and the server message shown for every
                        // response, whatever its code.
                        ToastUtils.showCustomMessage(bshModel.getMsg());
                        etOldpwd.setText("");
                        etPwd.setText("");
                        etPwd2.setText("");
                    }
                });


    }


}
