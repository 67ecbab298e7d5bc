/*
 * Lets the user choose which modules are enabled and saves the choice to preferences. onCreateView
 * starts initData, which requests the module list. On success it stores the list in baseModel and
 * adds one row to layList for each module with status 1, holding a name and a checkbox. Checkboxes
 * start from the stored list in strMoule, and modules with isNeed 1 are locked on. Pressing
 * btn_add gathers the checked indexes into a comma-separated string, saves it with a count and
 * posts an UPDATE_FM_DATA event.
 */
package com.daldevel.bhzy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.daldevel.bhzy.bean.ModuleModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;

import java.util.Arrays;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * 设置
 */

public  class SetFragmentModule extends Fragment {

    private static final String TAG = "SetFragmentModule";
    Unbinder unbinder;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.lay_list)
    LinearLayout layList;
    private String personno = "";

    /**
     * Pixel size of 1dp on this display, so 42 * fDimRatio is 42dp in pixels; at a density of 3 a
     * row is 126 px tall.
     */
    private float fDimRatio = 1;
    /**
     * Set only on a success response; onClick treats null as "list not loaded yet".
     */
    ModuleModel baseModel;
    /**
     * Indexed like baseModel's data. Entries for modules whose status is not 1 stay null, and so
     * do their arrTitle entries.
     */
    private CheckBox[] checkBox;
    private int length = 0;
    /**
     * Read once when the fragment is created. A saved list ends with a comma, so a stored "a,b,"
     * becomes ",a,b,". A test for ",b," then matches only the whole index b, not part of a longer
     * one.
     */
    private String strMoule = "," + (String) SPUtils.get(C.Config.SP_MOULE_LIST, "");
    private String[] arrTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_set_base, container, false);
        fDimRatio = getResources().getDimension(R.dimen.dimen_1dp);
        // The result is posted to the main thread, so it arrives after onCreateView has finished
        // and layList is bound.
        initData();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void initData() {
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .getModule("aa")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModuleModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(ModuleModel moduleModel) {
                        // Drops a response that arrives after onDestroyView has cleared layList.
                        if (layList == null) return;
                        if (moduleModel.getCode() == C.SUCCESS) {
                            baseModel = moduleModel;
                            showModuleList();
                        } else {
                            BaseService.actCustom(moduleModel.getCode());
                            ToastUtils.showCustomMessage(moduleModel.getMsg());
                        }

                    }
                });
    }

    public  void showModuleList() {
        // The arrays are sized to all modules, so index i matches the data list even though some
        // rows are skipped.
        length = baseModel.getData().size();
        checkBox = new CheckBox[length];
        arrTitle = new String[length];
        for (int i = 0; i < baseModel.getData().size(); i++) {
            // Modules with any other status get no row and no checkbox.
            if (baseModel.getData().get(i).getStatus() == 1) {
                arrTitle[i] = baseModel.getData().get(i).getIndex();
                RelativeLayout mRelativeLayout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.
                        LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (42 * fDimRatio));
                mLayoutParams.setMargins(0, (int) (10 * fDimRatio), 0, 0);
                mRelativeLayout.setLayoutParams(mLayoutParams);
                mRelativeLayout.setBackgroundColor(Color.argb(0xff, 0xa2, 0xcd, 0x5a));
                mRelativeLayout.setBackgroundResource(R.color.C0);
                TextView txtModuleName = new TextView(getActivity());
                txtModuleName.setText(baseModel.getData().get(i).getModule());
                txtModuleName.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                txtModuleName.setPadding((int) (5 * fDimRatio), (int) (5 * fDimRatio),
                        (int) (5 * fDimRatio), (int) (5 * fDimRatio));
                txtModuleName.setGravity(Gravity.CENTER_VERTICAL);
                txtModuleName.setTextColor(getResources().getColor(R.color.white));
                txtModuleName.setTextSize(14f);
                checkBox[i] = new CheckBox(getActivity());
                checkBox[i].setGravity(Gravity.CENTER_VERTICAL);
                ViewGroup.MarginLayoutParams settingsParms = new ViewGroup.MarginLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (15 * fDimRatio));
                settingsParms.setMargins((int) (1 * fDimRatio), (int) (1 * fDimRatio), (int) (15 * fDimRatio), (int) (5 * fDimRatio));
                RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(settingsParms);
                // Pinned to the right edge and centred vertically, opposite the name.
                checkBoxParams. addRule( RelativeLayout.ALIGN_PARENT_RIGHT) ;
                checkBoxParams. addRule( RelativeLayout.CENTER_VERTICAL) ;
                checkBox[i].setLayoutParams(checkBoxParams);
                // The view id is the module's position in the data list.
                checkBox[i].setId(i);
                // The index is wrapped in commas so it matches a whole entry of strMoule, as in
                // ",b,".
                if (strMoule.contains("," + baseModel.getData().get(i).getIndex() + ",")) {
                    checkBox[i].setChecked(true);
                } else {
                    checkBox[i].setChecked(false);
                }

                // Required modules are always checked and cannot be unchecked, so they are always
                // saved.
                if (baseModel.getData().get(i).getIsNeed() == 1) {
                    checkBox[i].setEnabled(false);
                    checkBox[i].setChecked(true);
                }
                mRelativeLayout.addView(txtModuleName);
                mRelativeLayout.addView(checkBox[i]);
                layList.addView(mRelativeLayout);
            }
        }
    }

    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Nothing to save until the module list has loaded.
                if (baseModel == null) break;
                StringBuffer checkedModules = new StringBuffer();
                // Uses the same status-1 filter as showModuleList, so it only reads checkboxes
                // that were created.
                for (int i = 0; i < baseModel.getData().size(); i++) {
                    if (baseModel.getData().get(i).getStatus()==1) {
                        System.out.println("checkBox:::::" + "===>>>>" + arrTitle[i]);
                        System.out.println("checkBox[i].isChecked():::" + "===>>>>" + checkBox[i].isChecked());
                        if (checkBox[i].isChecked()) {
                            // Each index is followed by a comma, so indexes a and c give "a,c,",
                            // the form strMoule expects.
                            checkedModules.append(arrTitle[i] + ",");
                        }
                    }
                }
                setModuleList(checkedModules.toString());
                break;
            default:
                break;
        }
    }

    private void setModuleList(String modules) {
        System.out.println("checkBox:::::" + "===>>>>" + " ==" + modules);
        // split drops the trailing empty string, so "a,c," gives two entries and a count of 2. An
        // empty selection gives [""], which counts as 1.
        String[] arrMoule = modules.split(",");
        // Stored as built, trailing comma included, for the next strMoule read.
        SPUtils.put(C.Config.SP_MOULE_LIST, modules);
        SPUtils.put(C.Config.SP_MOULE_COUNT, "" + arrMoule.length);
        System.out.println(Arrays.toString(arrMoule));// 数组 arrMoule
        ToastUtils.showCustomMessage("保存成功");

        Log.v("SP_MOULE_COUNT==>", "" + (String) SPUtils.get(C.Config.SP_MOULE_COUNT, "7"));
        Log.v("SP_MOULE_LIST==>", "" + (String) SPUtils.get(C.Config.SP_MOULE_LIST, ""));

        //发送 EventBus
        BaseEvent event = new BaseEvent();
        event.setCode(C.EVENTBUS_CODE.UPDATE_FM_DATA);
        event.setMsg( "update_fm_data");
        // Posted so that subscribers to UPDATE_FM_DATA can act on the new selection.
        EventBusUtil.sendEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_add)
    public void onClick() {

    }
}
