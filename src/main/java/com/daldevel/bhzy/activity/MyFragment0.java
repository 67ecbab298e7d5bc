/*
 * Settings page: a radio tab bar swaps one of six child fragments into frameLayout, and the header
 * offers logout and an app update check. onCreateView binds the views and sets the header text,
 * and init checks the device tab and shows its fragment. Logout asks for confirmation, then clears
 * stored preferences, posts an UPDATE_DATA event and opens WelcomeActivity. The update check sends
 * type 2 to the version endpoint. It opens a download dialog only when the server's version number
 * is greater than the installed version code.
 */
package com.daldevel.bhzy.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.Type1Adapter;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.UpdateAppModel;
import com.daldevel.bhzy.dialog.TwoBtnDialog;
import com.daldevel.bhzy.fragment.BaseFragment;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.updater.bean.DownloadBean;
import com.daldevel.bhzy.updater.ui.DownloadVideoShowDialog;
import com.daldevel.bhzy.updater.utils.AppUtils;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

public class MyFragment0 extends BaseFragment {
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.rb_device)
    RadioButton rbDevice;
    @BindView(R.id.rb_attendance)
    RadioButton rbAttendance;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.rb_base_set)
    RadioButton rbBaseSet;
    @BindView(R.id.rb_pwd)
    RadioButton rbPwd;
    @BindView(R.id.rb_about)
    RadioButton rbAbout;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    private Type1Adapter type1Adapter;

    Unbinder unbinder;

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_set;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        type1Adapter = new Type1Adapter(getActivity());

        // Checking a button in code fires no @OnClick handler, so the device fragment is added
        // explicitly on the next line.
        rbDevice.setChecked(true);
        // Using the child fragment manager ties tab content to this fragment's lifecycle; replace
        // removes whatever frameLayout held.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, new SetFragmentDevice()).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound here, before any of the header views below
        // are touched.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("设置");
        tvLeftAdd.setText("退出");
        tvMenuAdd.setText("升级");
        // tvMenu carries the update icon as its background and tvMenuAdd carries the text; both
        // start the same check.
        Drawable drawable = getResources().getDrawable(R.mipmap.app_update);
        tvMenu.setBackgroundDrawable(drawable);

        // The clocks are hidden on this page.
        txtTime.setVisibility(View.GONE);
        txtDate.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView. A second call throws, so it must run once per
        // created view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.rb_about, R.id.tv_title, R.id.tv_menu, R.id.tv_menuAdd, R.id.rb_pwd, R.id.rb_device, R.id.rb_attendance, R.id.rb_member, R.id.rb_base_set, R.id.tv_leftAdd})
    public void onClick(View v) {
        // Each tab click builds a new fragment instance, so a revisited tab starts fresh, and
        // nothing is added to the back stack.
        switch (v.getId()) {
            case R.id.rb_device:
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new SetFragmentDevice()).commit();
                break;

            case R.id.rb_attendance:
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new SetFragmentAttendance()).commit();
                break;

            case R.id.rb_member:
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new SetFragmentPerson()).commit();
                break;

            case R.id.rb_base_set:
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new SetFragmentModule()).commit();
                break;
            case R.id.rb_pwd:
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new SetFragmentPwd()).commit();
                break;
            case R.id.rb_about:
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new SetFragmentAbout()).commit();
                break;

            case R.id.tv_title:
                break;

            // The back arrow and the left header text both lead to the logout confirmation.
            case R.id.btn_back://退出登录
            case R.id.tv_leftAdd:
                showExitDialog();
                break;

            case R.id.tv_menu://升级
                checkUpdate();

                break;
            case R.id.tv_menuAdd:
                checkUpdate();
                break;
        }
    }

    private void showExitDialog() {
        // The listener captures btnDialog, so the local must stay effectively final.
        TwoBtnDialog btnDialog = new TwoBtnDialog(getActivity());
        btnDialog.setContent("确定退出当前帐号吗？");
        btnDialog.show();
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // tv_left only cancels; tv_right carries out the logout.
                    case R.id.tv_left:
                        btnDialog.dismiss();
                        break;
                    case R.id.tv_right:
                        // Wipes the preferences stored through SPUtils before the logout is
                        // announced.
                        SPUtils.clear();
                        BaseEvent baseEvent = new BaseEvent();
                        // Posts the logout to EventBus subscribers under code UPDATE_DATA, then
                        // opens the welcome screen.
                        baseEvent.setCode(C.EVENTBUS_CODE.UPDATE_DATA);
                        EventBusUtil.sendEvent(baseEvent);
                        readyGo(WelcomeActivity.class);
                        btnDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 版本更新检测
     */
    public void checkUpdate() {
        // type "2" is the only parameter; ObjectUtils.getRequestBody turns the map into the
        // request body.
        HashMap<String, String> m = new HashMap<>();
        m.put("type", "2");

        // The request runs on the io scheduler and its results come back on the main thread, so
        // the callbacks can show toasts and dialogs.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .getAppVersion(ObjectUtils.getRequestBody(m))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateAppModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "版本更新联网请求onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are only logged; the user sees no message.
                        Log.e("bm", "版本更新联网请求onError" + e.getMessage());
                    }

                    @Override
                    public void onNext(UpdateAppModel model) {
                        Log.e("bm", "版本更新联网请求onNext" + model.getCode());
                        // A non-success code or a missing data object ends the check without any
                        // message.
                        if (model.getCode() != C.SUCCESS || model.getData() == null) {
                            return;
                        }
                        DownloadBean downloadBean = new DownloadBean();
                        downloadBean.content = model.getData().getNote();
                        downloadBean.title = "更新啦";
                        downloadBean.url = model.getData().getPath();
                        downloadBean.md5 = model.getData().getNote();
                        downloadBean.versionCode = model.getData().getNum();

                        System.out.println("downloadBean.versionCode=============>");
                        System.out.println(downloadBean.versionCode);
                        System.out.println(AppUtils.getVersionCode(getActivity()));
                        try {
                            // The server sends the version as a string. With installed code 12,
                            // "12" shows the up-to-date toast and "13" continues to the download
                            // dialog. A null or non-integer value such as "1.2" throws
                            // NumberFormatException and shows the error toast.
                            if (Long.parseLong(downloadBean.versionCode) <= AppUtils.getVersionCode(getActivity())) {
                                Toast.makeText(getActivity(), "已经是最新版本，无需更新！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "版本检测接口返回版本号异常！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only for a successful response whose version is newer than the
                        // installed one.
                        DownloadVideoShowDialog.show(getActivity(), downloadBean);

                        if (model.getCode() == C.SUCCESS) {

                        } else if (model.getCode() == C.NEED_LOGIN) {

                        } else {

                        }
                    }
                });
    }

}
