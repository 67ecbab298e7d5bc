/*
 * Shows the persons returned for the current device and a chosen person type as rows with
 * checkboxes, and submits the checked rows as either a batch permit or a batch delete. onCreate
 * fills a type spinner from the settings JSON in shared preferences, and each selection calls
 * initPersonList. Its response is kept in baseModel and drawn by showPersonList into
 * layDevicelist, along with parallel arrays of checkboxes, person numbers and devempid values. The
 * add button walks those arrays, and whether the stored type id ends with "1" picks DelAuthMember
 * or AuthMember; after either succeeds, init reloads the list for the current type. Two time
 * pickers, shown only when the second radio button is chosen, fill the begin and end times sent
 * with a permit.
 */
package com.daldevel.bhzy.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.bean.SetModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.utils.CommonUtil;
import com.daldevel.bhzy.utils.MyRadioGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * Acts as its own click listener, both for the ButterKnife-bound buttons and for every row
 * checkbox created in showPersonList.
 */
public class AuthDeviceActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "AuthDeviceActivity";
    private LinearLayout layDevicelist;
    /**
     * Rebuilt by showPersonList, one box per row; index i matches arrTitle[i] and arrDevempid[i].
     */
    private CheckBox[] checkBox;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_all)
    Button btnAll;
    private Button[] buttonBox;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Person number of each row, read at the same index as checkBox when building the permit
     * request.
     */
    private String[] arrTitle;
    /**
     * devempid of each row as a string, joined into the id list sent by the delete request.
     */
    private String[] arrDevempid;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    private int count;
    @BindView(R.id.llayout_1)
    LinearLayout llayout1;


    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.lay_act)
    RelativeLayout layAct;
    /**
     * Id of the person type currently selected in the spinner, starting at "1"; initPersonList
     * compares responses against it to drop stale ones.
     */
    private String pertype = "1";
    private String personno="";
    private PersonModel baseModel;
    /**
     * Pixel size of one dp, taken from the dimen_1dp resource; every hard-coded size in
     * showPersonList is multiplied by it, e.g. on a screen where 1dp is 2.0px a 42dp row becomes
     * (int) (2.0 * 42) = 84px.
     */
    private float fDimRatio = 1.0f;
    private Spinner spinner;
    /**
     * Row count of the last drawn list, and the loop bound for btn_add and selectAll; it stays 0
     * until the first successful load, so those loops do nothing before data arrives.
     */
    private int length = 0;

    private List<PersonModel.DataBean.ListBean> beanList = new ArrayList<>();

    private int page = 0;
    private final static int PAGE_SIZE = 120;
    private int perType = 0;
    private String initEndDateTime = "2017-5-11 17:44";
    private List<CharSequence> data = null;
    private SetModel setModel;
    private ArrayAdapter<CharSequence> adapter;
    @BindView(R.id.begintime)
    TextView begintime;
    @BindView(R.id.endtime)
    TextView endtime;
    private TimePickerView pvTime;
    private TimePickerView beginTimePicker;
    private TimePickerView endTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_auth_device);
        ButterKnife.bind(this);
        // getDimension returns the resource already converted to pixels for this screen, which is
        // why a single dp-sized dimen serves as the scale factor.
        fDimRatio = getResources().getDimension(R.dimen.dimen_1dp);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // The same ends-with-"1" test on the stored type id decides the title here, the button
        // text below and, in onClick, whether submitting deletes or permits.
        tvTitle.setText(SPUtils.get(C.Cur.SP_TYPE_ID, "").toString().endsWith("1") ? "批量删除" : "批量许可");
        btnAdd.setText(SPUtils.get(C.Cur.SP_TYPE_ID, "").toString().endsWith("1") ? "批量删除许可" : "批量许可");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        // The top-bar menu view acts as the back control, so the separate back view is hidden.
        tvMenu.setOnClickListener(v -> finish());
        btnBack.setVisibility(View.GONE);
        layDevicelist = findViewById(R.id.lay_devicelist);
        begintime.setText("");
        endtime.setText("");
        // Times start hidden and empty to match the first radio button, which is checked below.
        begintime.setVisibility(View.GONE);
        endtime.setVisibility(View.GONE);
        //初始化人员类型Spinner
        String json_set = (String) SPUtils.get(C.Config.SP_SET_LIST, "");
        // The spinner's list comes entirely from this parsed settings model, so setModel must be
        // non-null with a person type list here.
        setModel = (SetModel) ObjectUtils.getObjData(json_set, SetModel.class);
        spinner = findViewById(R.id.spinner1);
        spinner.setPrompt("请选择:");
        data = new ArrayList<>();
        // Spinner positions map one-to-one onto personTypeList indexes, which onItemSelected
        // relies on to turn a position back into a type id.
        for (int i = 0; i < setModel.getData().getPersonTypeList().size(); i++) {
            data.add(setModel.getData().getPersonTypeList().get(i).getName());
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, data);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the new type before requesting, so a response for an earlier type fails
                // the equality check in onNext and is discarded.
                pertype = "" + setModel.getData().getPersonTypeList().get(position).getId();
                initPersonList(pertype);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        MyRadioGroup rdiobtn = findViewById(R.id.my_radiogroup);
        // Checking rdoBtn0 up front keeps the radio state in step with the hidden, empty time
        // fields.
        rdiobtn.check(R.id.rdoBtn0);
        rdiobtn.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdoBtn0:
                        // Clearing the text matters as well as hiding it, because btn_add sends
                        // whatever text these fields hold as the check times; switching back to
                        // the first option therefore sends empty times.
                        begintime.setText("");
                        endtime.setText("");
                        begintime.setVisibility(View.GONE);
                        endtime.setVisibility(View.GONE);
                        break;
                    case R.id.rdoBtn1:
                        begintime.setVisibility(View.VISIBLE);
                        endtime.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        begintime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker fields are only built at the end of onCreate, but the click happens
                // later, so the field is always assigned by the time this runs.
                beginTimePicker.show();
            }
        });

        endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePicker.show();
            }
        });
        // init() needs layDevicelist, which is assigned above, and it resets the list with the default
        // pertype "1".
        init();
        initBeginTimePicker();
        initEndTimePicker();
    }


    /**
     * Re-reads the member JSON into obj, clears the rows so old entries vanish while loading, and
     * requests the list for the current pertype; it is also the refresh step after a successful
     * submit.
     */
    public void init() {
        String member = (String) SPUtils.get(C.User.SP_MEMBER, "");
        obj = new Gson().fromJson(member, JsonObject.class);
        layDevicelist.removeAllViews();
        initPersonList(pertype);
    }


    /**
     * Formats in the device's default time zone with seconds included, matching the six wheels the
     * pickers enable; a new formatter is made on each call, so none is shared.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Builds the begin-time picker; its submit writes the formatted choice into begintime, while
     * cancel closes it and leaves the text unchanged.
     */
    private void initBeginTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Calendar months are zero-based, so the month literals in these bounds mean the month
        // after the one the number suggests; the time of day comes from the current clock, since
        // set(y, m, d) leaves it untouched.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        beginTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                begintime.setText(getTime(date));
            }
        })
                .setCancelText("Cancel")//取消按钮文字
                .setSubmitText("Sure")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("Title")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the OnTimeSelectListener above, which is what
                                // writes the text, and dismiss is then needed to close the picker.
                                beginTimePicker.returnData();
                                beginTimePicker.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                beginTimePicker.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }


    /**
     * Same setup as initBeginTimePicker, but the choice goes into endtime.
     */
    private void initEndTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endtime.setText(getTime(date));
            }
        })
                .setCancelText("Cancel")//取消按钮文字
                .setSubmitText("Sure")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("Title")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect to fill endtime before the
                                // picker is closed.
                                endTimePicker.returnData();
                                endTimePicker.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endTimePicker.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }


    /**
     * Loads the persons for the current device, the stored type id and the given person type on
     * the io scheduler, and handles the result on the main thread; the first two arguments are
     * fixed literals, not the page and PAGE_SIZE fields.
     */
    public void initPersonList(final String perType) {
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).
                authorizedList("1", "20000", (String) SPUtils.get(C.Device.SP_DEVICENO, ""), SPUtils.get(C.Cur.SP_TYPE_ID, "").toString(), perType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "按分类ID获取  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "按分类ID获取   onError===》：" + e.toString());
                        // A failed request only shows a toast; the rows cleared by init stay
                        // empty.
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel model) {
                        // The parameter perType holds the type this request was made for, while
                        // pertype is the latest selection; if the user picks type 2 and then type
                        // 3, a late reply for type 2 returns here and does not overwrite the type
                        // 3 list.
                        if (!perType.equals(pertype)) {
                            return;
                        }
                        // Only a success code replaces baseModel and redraws; any other code keeps
                        // the old model and shows the server message.
                        if (model.getCode() == C.SUCCESS) {
                            layDevicelist.removeAllViews();
                            baseModel = model;
                            showPersonList();

                        } else {
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });

    }


    /**
     * Rebuilds every row from baseModel, replacing the checkbox and both id arrays, so indexes
     * into them always refer to the latest response.
     */
    public void showPersonList() {
        length = baseModel.getData().getList().size();
        checkBox = new CheckBox[length];
        arrTitle = new String[length];
        arrDevempid = new String[length];
        layDevicelist.removeAllViews();

        // Each row is a RelativeLayout holding the avatar at the left, the user name padded 55dp
        // from the left so it starts past the 40dp avatar, the type name further right, and the
        // checkbox pinned to the right edge and vertically centred.
        for (int i = 0; i < baseModel.getData().getList().size(); i++) {
            arrTitle[i] = baseModel.getData().getList().get(i).getPersonno();
            arrDevempid[i] = baseModel.getData().getList().get(i).getDevempid() + "";
            RelativeLayout linearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (fDimRatio * (42)));
            param.setMargins(0, (int) (fDimRatio * (10)), 0, 0);
            linearLayout.setLayoutParams(param);
            linearLayout.setBackgroundColor(Color.argb(255, 162, 205, 90));
            linearLayout.setBackgroundResource(R.color.C0);
            ImageView iflogo = new ImageView(this);
            iflogo.setImageResource(R.drawable.bg_info_rl_normal);
            LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams((int) (fDimRatio * (40)), (int) (fDimRatio * (40)));
            iflogo.setPadding((int) (fDimRatio * (5)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)));
            iflogo.setLayoutParams(param3);
            // Loads the avatar as a circle, with loading_bg as both placeholder and error image.
            GlideUtils.imageCircleLoader(
                    getApplication(),
                    baseModel.getData().getList().get(i).getAvatar(),
                    iflogo,
                    R.mipmap.loading_bg,
                    R.mipmap.loading_bg
            );
            linearLayout.addView(iflogo);
            TextView textView1 = new TextView(this);
            textView1.setText(baseModel.getData().getList().get(i).getUsername());
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textView1.setLayoutParams(param1);
            textView1.setPadding((int) (fDimRatio * (55)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)));
            textView1.setGravity(Gravity.CENTER_VERTICAL);
            textView1.setTextColor(getResources().getColor(R.color.white));
            textView1.setTextSize(12);
            TextView textView2 = new TextView(this);
            textView2.setText(CommonUtil.getPerTypeName(baseModel.getData().getList().get(i).getPertype()));

            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textView2.setLayoutParams(param2);
            param2.setMargins((int) (fDimRatio * (255)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)));
            textView2.setPadding((int) (fDimRatio * (55)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)), (int) (fDimRatio * (5)));
            textView2.setGravity(Gravity.CENTER_VERTICAL);
            textView2.setTextColor(getResources().getColor(R.color.white));
            textView2.setTextSize(12);
            checkBox[i] = new CheckBox(this);
            checkBox[i].setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.MarginLayoutParams vp = new ViewGroup.MarginLayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, (int) (15 * fDimRatio));
            vp.setMargins((int) (5 * fDimRatio), (int) (5 * fDimRatio), (int) (15 * fDimRatio), (int) (5 * fDimRatio));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vp);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            checkBox[i].setLayoutParams(lp);
            // The id is the row index, and clicks go to this activity's onClick; Android resource
            // ids are large generated values, so these small indexes reach the default case, and
            // the click only toggles the box.
            checkBox[i].setId(i);
            // A row starts checked only when its status is 1, so submitting without changes sends
            // exactly the rows the server already reported with that status.
            checkBox[i].setChecked(baseModel.getData().getList().get(i).getStatus() == 1);
            checkBox[i].setOnClickListener(this);
            linearLayout.addView(textView1);
            linearLayout.addView(textView2);
            linearLayout.addView(checkBox[i]);
            layDevicelist.addView(linearLayout);
        }
    }

    private JsonObject obj;

    /**
     * btn_sync is bound here but has no case, so it falls through to default.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_all, R.id.btn_add, R.id.tv_menuAdd, R.id.btn_sync})
    @Override
    public void onClick(View v) {
        String devno = (String) SPUtils.get(C.Device.SP_DEVICENO, "");
        // 处理并添加人员到设备上

        switch (v.getId()) {
            case R.id.tv_menuAdd:
                this.finish();
                break;
            case R.id.btn_add:
                System.out.println("checkBox:::::===>>>>  btn_add=====>>>");
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer authedids = new StringBuffer();
                // Collects the checked rows into comma-joined strings with a trailing comma; with
                // rows 0 and 2 checked and person numbers A and C, oxnos becomes "A,C,". With no
                // rows checked, both strings are empty.
                for (int i = 0; i < length; i++) {
                    System.out.println("checkBox:::::===>>>>" + arrTitle[i]);
                    if (checkBox[i].isChecked()) {
                        stringBuffer = stringBuffer.append(arrTitle[i] + ",");
                        authedids = authedids.append(arrDevempid[i] + ",");
                    }
                }
                // The map is built in both branches, but only the permit request sends it; the
                // delete request uses only the devempid list.
                HashMap map = new HashMap<>();
                map.put("oxnos", stringBuffer.toString());
                map.put("parent_devno", (String) SPUtils.get(C.Device.SP_PARENT_DEVICENO, ""));
                map.put("devno", (String) SPUtils.get(C.Device.SP_DEVICENO, ""));
                map.put("iswrite", "1");
                // These are empty unless the second radio option was chosen and a time was picked.
                map.put("check_begin_time", begintime.getText().toString());
                map.put("check_end_time", endtime.getText().toString());

                // A type id ending in "1" means the checked rows are sent for deletion by
                // devempid; any other value sends the permit map keyed by person number.
                if (SPUtils.get(C.Cur.SP_TYPE_ID, "").toString().endsWith("1")) {
                    DelAuthMember(authedids.toString());
                } else {
                    AuthMember(map);
                }
                break;
            case R.id.btn_cancel:
                this.finish();
                break;
            case R.id.btn_all:
                this.selectAll();
                break;
            default:
                break;

        }
    }

    /**
     * Inverts each row's checkbox rather than forcing all on, so pressing it twice restores the
     * original selection; with length 0 it does nothing.
     */
    public void selectAll() {
        for (int i = 0; i < length; i++) {
            if (checkBox[i].isChecked()) {
                checkBox[i].setChecked(false);
            } else {
                checkBox[i].setChecked(true);
            }
        }
    }


    /********************* ▀▄▀▄▀▄▀▄▀▄网络请求▄▀▄▀▄▀▄▀▄▀****************************/

    private void DelAuthMember(String authedids) {
        showLoadingDialog("保存中…");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).
                authDelDevicePerson(authedids).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel model) {
                        dismissLoadingDialog();
                        if (model.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(model.getMsg());
                            // On success the list is fetched again, so the rows and their checked
                            // states show the server's new data.
                            init();
                        } else {
                            // BaseService.actCustom receives the failure code before the message
                            // is shown; the rows are left as they were.
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });
    }

    /**
     * 批量保存人员的授权设备信息
     */
    private void AuthMember(HashMap map) {
        showLoadingDialog("保存中…");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).
                authDevicePerson(ObjectUtils.getRequestBody(map)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel model) {
                        dismissLoadingDialog();
                        if (model.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(model.getMsg());
                            // Reloading through init clears and redraws the rows for the current
                            // pertype, replacing the arrays that btn_add reads.
                            init();
                        } else {
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });
    }

}
