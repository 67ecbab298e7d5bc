/*
 * Runs the splash screen: it saves the screen size and the pixel size of one dimension unit, asks
 * for runtime permissions, and then sends the user to login or to the main screen. Once the
 * permission request answers, a delayed message reaches mHandler, which calls jumpActivity. A
 * logged-in user triggers two parallel network fetches whose results go into SharedPreferences
 * through SPUtils. Only a successful getSetConfig opens MainActivity and closes this screen.
 * onActivityResult re-enters the same two fetches after a successful login, and onDestroy clears
 * the handler so no pending jump runs afterwards.
 */
package com.daldevel.bhzy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.SetModel;
import com.daldevel.bhzy.dialog.TreatyDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class WelcomeActivity extends BaseActivity {

    //handle
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            jumpActivity();
        }
    };

    private TreatyDialog numberDialog;
    private float fDimRatio=1.0f;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        // getDimension returns pixels, so with a device density of 2.0 a 1dp resource gives 2.0
        // here.
        fDimRatio=getResources().getDimension(R.dimen.dimen_1dp);
        int width=getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度
        int height=getWindowManager().getDefaultDisplay().getHeight();//屏幕高度
        // Values are stored as strings through concatenation, so a width of 1080 is saved as
        // "1080".
        SPUtils.put(C.Window.SP_WIDTH,width+"");
        SPUtils.put(C.Window.SP_HEIGHT,height+"");
        SPUtils.put(C.Window.SP_fDIMRATIO,fDimRatio+"");
        Log.v("width::",""+width);
        Log.v("height::",""+height);

        verifyPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     *  需要的所有权限
     */
    public void verifyPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.WRITE_CONTACTS).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The Boolean result is not checked, so the jump happens one second later whether
                // or not the permissions were granted.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    /**
     * 跳转
     */
    public void jumpActivity() {
        Log.v("jumpActivity::",""+isLogin());
        if (isLogin()) {
            getAdminDevs();
            getSetConfig();
        } else {
            // The flag defaults to true when it was never written, so a fresh install always sees
            // the agreement dialog.
            if ((boolean)SPUtils.get("ISFIRSTOPENAPP",true)) {
                numberDialog = new TreatyDialog(this);
                numberDialog.show();

                numberDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            case R.id.tv_right:
                                //同意
                                readyGoForResult(LoginActivity.class,C.REQUESTCODE.REQUSET_LOGIN);
                                break;
                            case R.id.tv_left:
                                //不同意
                               finish();
                                break;

                            case R.id.tvContent:
                                //查看协议
                                Bundle bundle = new Bundle();
                                bundle.putString("url",UrlHelper.HTTP_URL+"/agreement.html");
                                bundle.putInt("type", 2);
                                readyGo(WebViewActivity.class, bundle);
                                break;
                        }
                    }
                });
            } else{
                // Started without a request code, so no result comes back to onActivityResult on
                // this path.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);

            }

        }

    }

    //管理设备
    private void getAdminDevs()
    {

        // Runs independently of getSetConfig, and its completion is not awaited before
        // MainActivity is opened.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .AdminDevs("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "登录   onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error, with no retry and no toast, unlike getSetConfig.
                        Log.e("bm", "onError===》："+e.toString());
                    }
                    @Override
                    public void onNext(SetModel bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == C.SUCCESS) {
                            //成功
                            SPUtils.put(C.User.SP_DEVNO_LIST,bean.getData().getDevs());
                            // Reads the stored value back with a default of "0" and casts it to
                            // String.
                            Log.v("SP_DEVNO_LIST:",(String) SPUtils.get(C.User.SP_DEVNO_LIST,"0"));
                        } else {
                            ToastUtils.showCustomMessage(bean.getMsg());
                        }
                    }
                });
    }
    //配置信息
    private void getSetConfig()
    {

        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .SetConfig("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "SetConfig onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "onError===》："+e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                        // mHandler is null after onDestroy, so an error that arrives late does not
                        // schedule a retry. Otherwise jumpActivity runs again after three seconds
                        // and repeats both fetches.
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(0, 3000);
                        }
                    }
                    @Override
                    public void onNext(SetModel bean) {

                        // On a non-success code, the user stays on this screen with only a
                        // toast; onError tries the jump again after a delay.
                        if (bean.getCode() == C.SUCCESS) {
                            //成功
                            SPUtils.put(C.Config.SP_SET_LIST,ObjectUtils.toJson(bean));
                            SPUtils.put(C.Config.SP_PERSON_TYPE_LIST,ObjectUtils.toJson(bean.getData().getPersonTypeList()));
                            SPUtils.put(C.Config.SP_TODEV_TYPE_LIST,ObjectUtils.toJson(bean.getData().getTodevTypeList()));
                            SPUtils.put(C.Config.SP_AFFAIR_LEVEL_TYPE_LIST,ObjectUtils.toJson(bean.getData().getAffairlevelTypeList()));

                            Log.v("SP_PERSON_TYPE_LIST:",(String) SPUtils.get(C.Config.SP_PERSON_TYPE_LIST,"0"));


                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the splash screen from the back stack, so Back
                            // from MainActivity does not return here.
                            finish();
                        } else {
                            ToastUtils.showCustomMessage(bean.getMsg());
                        }
                    }
                });
    }
    /**
     * 重写onActivityResult 判断请求码和结果码进行Activity跳转
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and RESULT_OK must match. Any cancelled or failed login leaves the
        // user on this screen.
        if (requestCode == C.REQUESTCODE.REQUSET_LOGIN &&
                resultCode == Activity.RESULT_OK) {
            //用户已登录
            if (isLogin()){
                getAdminDevs();
                getSetConfig();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed jump that is still queued, so jumpActivity cannot run on a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

}
