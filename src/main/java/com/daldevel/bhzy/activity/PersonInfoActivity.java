/*
 * Shows one person's record and lets the user issue that person to a device, revoke the issue, or
 * move on to add and edit screens. With a "devempid" intent extra, personDetail fetches the
 * record, saves it as JSON under C.User.SP_PERSON and then calls init; without it, init reads
 * whatever JSON is already saved there. init fills the views and sets the devempid, personno,
 * perType and istodev fields that the later network calls and button visibility depend on. Two
 * time pickers fill begintime and endtime, which AuthMember sends as the check window, and
 * showHeadImage draws the avatar whose path init saves first.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.PersonInfoModel;
import com.daldevel.bhzy.dialog.TwoBtnDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.utils.MyRadioGroup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * Activity whose views are all bound by ButterKnife in onCreate, so no field below may be touched
 * before ButterKnife.bind runs.
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.btn_add_auth)
    Button btnAddAuth;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.lay_act)
    LinearLayout layAct;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.my_radiogroup)
    MyRadioGroup myRadiogroup;
    @BindView(R.id.begintime)
    TextView begintime;
    @BindView(R.id.endtime)
    TextView endtime;

    @BindView(R.id.lay_reason)
    RelativeLayout layReason;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.llayout_1)
    RelativeLayout llayout1;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_addr)
    TextView tvAddr;

    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    private TimePickerView beginTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Person id sent by personDetail and personDelAuth; it comes from the intent extra, or from
     * the saved JSON in init, which overwrites the intent value when the JSON has one.
     */
    private String devempid = "";
    private float fDimRatio = 1.0f;
    private TimePickerView pvTime;
    /**
     * Parsed copy of the saved person JSON, replaced on every init call.
     */
    private JsonObject obj;
    /**
     * Stays 2 when the JSON has no perType; any parsed value outside 1 to 5 takes the last branch
     * in init and also reveals the add and edit buttons.
     */
    private int perType = 2;//1-员工，2-客户，3-VIP，4-临时人员，5-布控人员，其他-陌生人
    /**
     * Chooses which action buttons init reveals: 0 shows the issue button, 1 the delete button, 2
     * the relabeled edit button and the reason row.
     */
    private int istodev = 0;// 0 ,1,2
    /**
     * Sent as "oxnos" in AuthMember; stays empty unless the saved JSON has a personno.
     */
    private String personno="";

    /**
     * Sets up the title bar, loads the person either from the server or from saved JSON, then
     * wires the validity-period radio group and the two time pickers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // Pixel size of one dp for this screen's density.
        fDimRatio = getResources().getDimension(R.dimen.dimen_1dp);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("人员详情");
        tvMenuAdd.setText("返回");
        Drawable drawable= this.getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        // Both this icon and the tv_menuAdd text (handled in onViewClicked) close the screen.
        tvMenu.setOnClickListener(v -> finish());
        btnBack.setVisibility(View.GONE);
        // getStringExtra gives null when the extra is missing, which the isNotEmpty check below
        // treats the same as an empty id.
        devempid = getIntent().getStringExtra("devempid");
        Log.v("devempid===>",""+devempid);
        // personDetail is asynchronous, so on this branch init runs later from its onNext, after
        // the pickers and radio group below are already set up.
        if (ObjectUtils.isNotEmpty(devempid)) {//人员信息详情
            personDetail();
            llayout1.setVisibility(View.VISIBLE);
        } else {
            init();
        }
        // Both pickers are built before the click listeners below can show them; the listeners
        // only dereference the picker fields when tapped.
        initBeginTimePicker();
        initEndTimePicker();
        // Times start empty and hidden, so AuthMember sends empty begin and end strings unless the
        // second radio option is chosen and a time is picked.
        begintime.setText("");
        endtime.setText("");
        begintime.setVisibility(View.GONE);
        endtime.setVisibility(View.GONE);

        this.myRadiogroup = findViewById(R.id.my_radiogroup);
        // Checked before the listener is attached, so this initial selection does not run the
        // switch below.
        myRadiogroup.check(R.id.rdoBtn0);
        myRadiogroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {

                // The first option clears and hides both times; the second only shows them,
                // keeping any text picked earlier until the first option is chosen again.
                switch (checkedId) {
                    case R.id.rdoBtn0:
                        begintime.setText("");
                        endtime.setText("");
                        begintime.setVisibility(View.GONE);
                        endtime.setVisibility(View.GONE);
                        break;
                    case R.id.rdoBtn1:
                        begintime.setVisibility(View.VISIBLE);
                        endtime.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        //时间选择器
        begintime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginTimePicker.show();
            }
        });
        endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePicker.show();
            }
        });
    }

    /**
     * Rebuilds the screen from the JSON saved under C.User.SP_PERSON. Each value is read with
     * toString, which gives a string in its quoted JSON form, and then every double-quote
     * character is stripped: a stored "devempid":"12" yields the text "12" after toString and 12
     * after replace. Numbers have no quotes, so they pass through unchanged.
     */
    public void init() {
        String data = (String) SPUtils.get(C.User.SP_PERSON, "");
        Log.v("hfx-SP_PERSON===>",ObjectUtils.ReplaceBlank(data));
         obj = new Gson().fromJson(data,JsonObject.class);
         // A devempid in the saved JSON replaces the one taken from the intent.
         if (ObjectUtils.isNotEmpty(obj.get("devempid"))) {
             devempid=obj.get("devempid").toString().replace("\"", "");
         }
         if (ObjectUtils.isNotEmpty(obj.get("personno"))) {
             personno=obj.get("personno").toString().replace("\"", "");
         }
         if (ObjectUtils.isNotEmpty(obj)) {
            if (ObjectUtils.isNotEmpty(obj.get("perType"))) {
                // A perType that is not a plain integer after the quotes are stripped makes
                // parseInt throw NumberFormatException.
                perType=Integer.parseInt(obj.get("perType").toString().replace("\"", ""));
                if(perType==1){
                    tvType.setText("员工");
                }else  if(perType==2) {
                    tvType.setText("客户");
                }else  if(perType==3) {
                    tvType.setText("VIP");
                }else if(perType==4) {
                    tvType.setText("临时人员");
                }else  if(perType==5) {
                    tvType.setText("布控人员");
                }
                else{
                    // Reached for 0, negatives and anything above 5, so all such types share this
                    // label and the add and edit buttons.
                    tvType.setText("陌生人");
                    tvAdd.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                }
            }
            if (ObjectUtils.isNotEmpty(obj.get("istodev"))) {
                istodev=Integer.parseInt(obj.get("istodev").toString().replace("\"", ""));
                Log.v("istodev",""+istodev);
                // Value 2 is tested on its own, outside the 1 and 0 chain below, so it gets only
                // the edit and reason treatment; values other than 0, 1 and 2 reveal no action
                // button here.
                if (istodev==2) {
                    tvEdit.setVisibility(View.VISIBLE);
                    layReason.setVisibility(View.VISIBLE);
                    tvEdit.setText("重新下发");
                    tvEdit.setTextSize(14);
                    tvEdit.setBackgroundResource(R.drawable.shape_label_green);
                }
                if (istodev==1) {
                    tvDel.setVisibility(View.VISIBLE);
                }else if (istodev==0){
                    tvAuth.setVisibility(View.VISIBLE);
                }
            }
            if (ObjectUtils.isNotEmpty(obj.get("remark"))) {
                tvMark.setText(obj.get("remark").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("devno"))) {
                if (ObjectUtils.isNotEmpty(obj.get("devname"))) {
                    tvAddr.setText(obj.get("devname").toString().replace("\"", "")+"  "+obj.get("devno").toString().replace("\"", ""));
                }else {
                    tvAddr.setText(obj.get("devno").toString().replace("\"", ""));
                }
            }
            if (ObjectUtils.isNotEmpty(obj.get("username"))) {
                tvName.setText(obj.get("username").toString().replace("\"", ""));
            }
            // Runs after "username", so when both keys are present "name" is the one displayed.
            if (ObjectUtils.isNotEmpty(obj.get("name"))) {
                tvName.setText(obj.get("name").toString().replace("\"", ""));
            }
            // has() is tested first because toString is called on the element before the emptiness
            // check can run.
            if (obj.has("phone")&&ObjectUtils.isNotEmpty(obj.get("phone").toString().replace("\"", ""))) {
                tvPhone.setText(obj.get("phone").toString().replace("\"", ""));
            }
             if (obj.has("NowDate")&&ObjectUtils.isNotEmpty(obj.get("NowDate").toString().replace("\"", ""))) {
                 tvTime.setText(obj.get("NowDate").toString().replace("\"", ""));
            }
            if (obj.has("phone")&&ObjectUtils.isNotEmpty(obj.get("phone").toString().replace("\"", ""))) {
                tvPhone.setText(obj.get("phone").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("idCardID"))) {
                tvCard.setText(obj.get("idCardID").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("avatar"))) {
                // Written before showHeadImage() runs, which reads "user_head_uri". Without an
                // avatar, the uri is cleared so no earlier person's picture is shown.
                SPUtils.put("user_head_uri",obj.get("avatar").toString().replace("\"", ""));
                SPUtils.put("imgBase64", obj.get("avatar").toString().replace("\"", ""));
            } else {
                SPUtils.put("user_head_uri","");
            }
        }
        // Called after the avatar keys are written above, since it reads "user_head_uri" from
        // SPUtils rather than from obj.
        showHeadImage();

    }

    /**
     * Requests the person record on the io scheduler and handles the reply on the main thread. A
     * non-success code is passed to BaseService.actCustom and its message shown, but any returned
     * data is still saved and rendered, so the screen refreshes whenever data comes back.
     */
    private void personDetail() {
        RetrofitHelper.create(UrlHelper.HTTP_URL,ApiClient.class)
                .personDetail(devempid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonInfoModel>(){
                    @Override
                    public void onCompleted() {
                        Log.e("bm","提交  onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm","提交   onError===》："+e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }
                    @Override
                    public void onNext(PersonInfoModel model) {
                        Log.v("baseModel==getPhone=>",model.getData()==null ? "" : ""+model.getData().getPhone());
                        dismissLoadingDialog();
                        if (model.getCode()== C.SUCCESS){
                            ToastUtils.showCustomMessage("刷新成功");
                        }else {
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                        if (model.getData()!=null) {
                            // Serialized into the same key init reads, so freshly fetched data and
                            // previously saved data take one rendering path.
                            SPUtils.put(C.User.SP_PERSON, ObjectUtils.toJson(model.getData()));
                            Log.v("SP_PERSON===>",(String) SPUtils.get(C.User.SP_PERSON, ""));
                            init();
                        }
                    }
                });
    }
    /**
     * Asks the server to remove this person's device authorization. On success it sets RESULT_OK
     * and closes the screen so the caller can react; on failure the screen stays open with the
     * server's message.
     */
    private void personDelAuth() {
        RetrofitHelper.create(UrlHelper.HTTP_URL,ApiClient.class)
                .personDelAuth(devempid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>(){
                    @Override
                    public void onCompleted() {
                        Log.e("bm","提交  onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm","提交   onError===》："+e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }
                    @Override
                    public void onNext(CommModel model) {
                        dismissLoadingDialog();
                        if (model.getCode()== C.SUCCESS){
                            ToastUtils.showCustomMessage(model.getMsg());
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });
    }
    /**
     * Draws the avatar from the saved "user_head_uri". The value is used only when external
     * storage is mounted and the string is non-empty: an existing local file is decoded straight
     * into a bitmap, and any other string goes to GlideUtils with loading_bg as both placeholder
     * and error image. When storage is not mounted, add_pic is shown even if the uri is set.
     */
    private void showHeadImage() {
        boolean isSDPresent = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        String uri=(String) SPUtils.get("user_head_uri","");
        if (isSDPresent&&ObjectUtils.isNotEmpty(uri)) {
            File file=new File(uri);
            if (file.exists()){
                Bitmap bt = BitmapFactory.decodeFile(uri);
                userAvatar.setImageBitmap(bt);
            }else {
                GlideUtils.imageLoader(PersonInfoActivity.this, uri,
                        userAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
            }
        } else {
            userAvatar.setImageResource(R.mipmap.add_pic);
        }
    }

    /**
     * Single click handler for the title text, the bottom buttons and the action labels that init
     * reveals; ids that are not bound here fall through to default.
     */
    @OnClick({R.id.btn_cancel, R.id.tv_menuAdd, R.id.tv_edit, R.id.btn_add, R.id.tv_del,R.id.tv_auth, R.id.btn_add_auth,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menuAdd:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_add_auth:
                AuthMember();
                break;
            case R.id.tv_add:
                readyGoThenKill(PersonAlarmAddActivity.class);
                finish();
                break;
            case R.id.tv_edit:
                readyGoThenKill(PersonAddActivity.class);
                finish();
                break;
            // Switches from the info panel to the authorization panel, where btn_add_auth sends
            // the request.
            case R.id.tv_auth://下发
                layAct.setVisibility(View.VISIBLE);
                layInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_del://删除已下发成功人员
                delAuthDialog();
                break;
            // Re-fetches the record; personDetail saves it again and calls init.
            case R.id.btn_add:
                personDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the authorization for the current person to the device numbers saved under C.Device.
     * Both time fields are sent as their displayed text, so they are empty strings when no period
     * was chosen. On success only the issue label is hidden and the screen stays open; on any
     * result or error the loading dialog shown here is dismissed.
     */
    private void AuthMember() {
        showLoadingDialog("保存中…");
        HashMap<String, String> hash=new HashMap<String, String>();
        hash.put("oxnos",personno);
        // Parent and device numbers come from SPUtils and default to empty strings when nothing is
        // saved.
        hash.put("parent_devno",(String) SPUtils.get(C.Device.SP_PARENT_DEVICENO,""));
        hash.put("devno",(String) SPUtils.get(C.Device.SP_DEVICENO,""));
        hash.put("check_begin_time",begintime.getText().toString());
        hash.put("check_end_time",endtime.getText().toString());
        hash.put("iswrite","1");
        RetrofitHelper.create(UrlHelper.HTTP_URL,ApiClient.class)
                .authDevicePerson(ObjectUtils.getRequestBody(hash))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>(){
                    @Override
                    public void onCompleted() {
                        Log.e("bm","提交  onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm","提交   onError===》："+e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }
                    @Override
                    public void onNext(CommModel model) {
                        dismissLoadingDialog();
                        if (model.getCode()== C.SUCCESS){
                            ToastUtils.showCustomMessage(model.getMsg());
                            tvAuth.setVisibility(View.GONE);
                        }else {
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before revoking. The listener is attached after show, and the dialog
     * routes its button clicks through it: the left button only closes, the right one starts
     * personDelAuth and closes at once without waiting for the reply.
     */
    private void delAuthDialog() {
        final TwoBtnDialog btnDialog=new TwoBtnDialog(this);
        btnDialog.setContent("确定删除许可信息吗？");
        btnDialog.show();
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_left:
                        btnDialog.dismiss();
                        break;
                    case R.id.tv_right:
                        personDelAuth();
                        btnDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Formats the picked time as a 19-character, 24-hour timestamp in the device's default time
     * zone; a new SimpleDateFormat is made per call because that class is not thread-safe.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Builds the picker that writes begintime. It opens on the current time and limits choices to
     * the range set below; Calendar months are zero-based, so the month arguments 1 and 2 mean the
     * second and third months, and set() keeps the current time of day. The six true flags show
     * year through second, with labels matching getTime's pattern.
     */
    private void initBeginTimePicker() {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        beginTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                begintime.setText(getTime(date));
            }
        })
                .setCancelText("Cancel")
                .setSubmitText("Sure")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("Title")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect above, which fills begintime,
                                // before the picker is dismissed; cancel only dismisses, so the
                                // text keeps its previous value.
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
     * Same configuration as the begin picker, but confirming writes endtime; the two pickers keep
     * separate selections and ranges are not linked to each other.
     */
    private void initEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endtime.setText(getTime(date));
            }
        })
                .setCancelText("Cancel")
                .setSubmitText("Sure")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("Title")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect, filling endtime, before the
                                // picker closes.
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
}
