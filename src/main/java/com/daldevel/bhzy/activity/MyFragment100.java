/*
 * Settings screen: a radio-button tab bar swaps one settings child fragment into a frame, and the
 * last chosen tab is kept in SharedPreferences so init can restore it. The header offers logout,
 * which clears the login flag and broadcasts an EXIT_DATA event for other components to act on,
 * and an update check. The update check sends its request on the IO scheduler. Back on the main
 * thread it compares the server's version number with the installed version code and opens the
 * download dialog only when the server's is larger. The attendance tab is hidden unless module 2
 * appears in the stored module list.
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
import xin.hoo.common.utils.ToastUtils;

public class MyFragment100 extends BaseFragment {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.rb_device)
    RadioButton rbDevice;
    @BindView(R.id.rb_attendance)
    RadioButton rbAttendance;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.rb_pwd)
    RadioButton rbPwd;
    @BindView(R.id.rb_about)
    RadioButton rbAbout;
    @BindView(R.id.rb_base_set)
    RadioButton rbBaseSet;
    @BindView(R.id.rb_admin)
    RadioButton rbAdmin;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Read once, when the fragment is constructed. The leading comma lets the check in
     * onCreateView match the first entry: a stored "2,5," becomes ",2,5," and contains ",2,",
     * while a stored "5,2" becomes ",5,2" and does not.
     */
    private String strMoule = "," + (String) SPUtils.get(C.Config.SP_MOULE_LIST, "");
    Unbinder unbinder;


    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_set;
    }

    @Override
    protected void init(View view) {
        // The base setup runs before setCur, which rebuilds the child fragment from the saved tab
        // key.
        super.init(view);
        setCur();
        Log.e("MyFragment100::==>init", "init ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout named by getContentView. ButterKnife binds against
        // the returned view, so the bound fields can be used only after the bind call below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("设置");
        tvLeftAdd.setText("退出");
        // The right header shows the installed version name; tapping it or the icon beside it runs
        // checkUpdate.
        tvMenuAdd.setText("v " + AppUtils.getVersionName(getActivity()));
        Drawable drawable = getResources().getDrawable(R.mipmap.app_update);
        tvMenu.setBackgroundDrawable(drawable);
        txtTime.setVisibility(View.GONE);
        txtDate.setVisibility(View.GONE);
        //模块列表中没有2时隐藏考勤设置
        if (!(strMoule.contains(",2,"))) {
            rbAttendance.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.tv_title, R.id.tv_leftAdd,
            R.id.tv_menuAdd, R.id.tv_menu,
            R.id.rb_member, R.id.rb_device,R.id.rb_pwd, R.id.rb_attendance,
            R.id.rb_about, R.id.rb_admin, R.id.rb_base_set})
    public void onClick(View view) {
        // Both the back button and the left header text offer logout. Each tab replaces whatever
        // child fragment sits in frameLayout with a new instance and saves its key so setCur can
        // reopen it. The keys stored here must match the case labels in setCur.
        switch (view.getId()) {
            case R.id.btn_back:
                showExitDialog();
                break;
            case R.id.tv_title:
                break;
            case R.id.tv_leftAdd:
                showExitDialog();
                break;
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                checkUpdate();
                break;
            case R.id.rb_device:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentDevice()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_device");
                rbDevice.setChecked(true);
                break;
            case R.id.rb_pwd:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentPwd()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_pwd");
                break;
            case R.id.rb_attendance:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentAttendance()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_attendance");
                break;
            case R.id.rb_member:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentPerson()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_member");
                break;
            case R.id.rb_base_set:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentModule()).commit();
                // The saved key is "rb_set", not the view id's name, and setCur matches this same
                // string.
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_set");
                break;
            case R.id.rb_admin:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentAdmin()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_admin");
                break;
            case R.id.rb_about:
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentAbout()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_about");
                break;
        }
    }

    private void setCur() {
        // An empty or unknown key matches no case, so no child fragment is added and no tab is
        // checked. Each case saves again the key it just read and checks its radio button, because
        // no button is clicked on this path.
        switch ((String) SPUtils.get(C.Cur.SP_SET_INDEX, "")) {
            case "rb_pwd":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentPwd()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_pwd");
                rbPwd.setChecked(true);
                break;
            case "rb_device":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentDevice()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_device");
                rbDevice.setChecked(true);
                break;
            case "rb_attendance":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentAttendance()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_attendance");
                rbAttendance.setChecked(true);
                break;
            case "rb_member":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentPerson()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_member");
                rbMember.setChecked(true);
                break;
            case "rb_set":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentModule()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_set");
                rbBaseSet.setChecked(true);
                break;
            case "rb_admin":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentAdmin()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_admin");
                rbAdmin.setChecked(true);
                break;
            case "rb_about":
                getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new SetFragmentAbout()).commit();
                SPUtils.put(C.Cur.SP_SET_INDEX, "rb_about");
                rbAbout.setChecked(true);
                break;
        }
    }
    private void showExitDialog() {
        final TwoBtnDialog btnDialog = new TwoBtnDialog(getActivity());
        btnDialog.setContent("确定退出当前帐号吗？");
        btnDialog.show();
        // The listener is attached after show(); the dialog's tv_left and tv_right ids decide
        // between cancel and logout.
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_left:
                        btnDialog.dismiss();
                        break;
                    case R.id.tv_right:
                        // Clears the stored login flag and posts EXIT_DATA; acting on the logout
                        // is left to the event's subscribers.
                        SPUtils.put("IS_LOGIN", false);
                        BaseEvent event = new BaseEvent();
                        event.setCode(C.EVENTBUS_CODE.EXIT_DATA);
                        EventBusUtil.sendEvent(event);
                        btnDialog.dismiss();
                        break;
                }
            }
        });
    }

    public void checkUpdate() {
        HashMap<String, String> addMap = new HashMap<>();
        // The request body carries only "type" = "2", built into a request body by ObjectUtils.
        addMap.put("type", "2");
        RetrofitHelper
                .create(UrlHelper.HTTP_URL, ApiClient.class)
                .getAppVersion(ObjectUtils.getRequestBody(addMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateAppModel>() {

                    @Override
                    public void onCompleted() {
                        Log.e("bm", "版本更新联网请求onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or conversion failure ends here with a generic server-error
                        // toast and no dialog.
                        Log.e("bm", "版本更新联网请求onError" + e.getMessage());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(UpdateAppModel updateAppModel) {
                        Log.e("bm", "版本更新联网请求onNext" + updateAppModel.getCode());
                        // A non-success code or a missing data object stops here, before any
                        // version comparison.
                        if (updateAppModel.getCode() != C.SUCCESS || updateAppModel.getData() == null) {
                            ToastUtils.showCustomMessage("服务器异常");
                            return;
                        }
                        DownloadBean downloadBean = new DownloadBean();
                        // The note fills the dialog body and the path becomes the download URL.
                        downloadBean.content = updateAppModel.getData().getNote();
                        downloadBean.title = "更新啦";
                        downloadBean.url = updateAppModel.getData().getPath();
                        downloadBean.md5 = updateAppModel.getData().getNote();
                        downloadBean.versionCode = updateAppModel.getData().getNum();
                        System.out.println("downloadBean.versionCode=============>");
                        System.out.println(downloadBean.versionCode);
                        System.out.println(AppUtils.getVersionCode(getActivity()));
                        try {
                            // The server's num is parsed as a long and compared with the installed
                            // version code. With an installed code of 14, "15" goes on to the
                            // download dialog, while "14" or "13" shows the already-latest toast.
                            // A value such as "1.5" throws NumberFormatException and shows the
                            // bad-version toast.
                            if (Long.parseLong(downloadBean.versionCode) <= AppUtils.getVersionCode(getActivity())) {
                                Toast.makeText(getActivity(), "已经是最新版本，无需更新", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "版本检测接口返回版本号异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only when the server version is strictly newer than the
                        // installed one.
                        DownloadVideoShowDialog.show(getActivity(), downloadBean);
                        if (updateAppModel.getCode() != C.SUCCESS) {

                        }
                    }
                });
    }
}
