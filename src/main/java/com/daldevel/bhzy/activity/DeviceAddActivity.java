/*
 * Shows a form for creating or editing one device and sends it to the server. init reads the
 * device JSON stored under C.Device.SP_DEVICEINFO and fills the text fields, the three radio
 * groups and the picture. A deviceid that is not empty and not "0" shows the edit row (llayout2);
 * any other value shows the add row (llayout1). Tapping the picture opens PhotoPopupWindow, then
 * either the gallery or the camera, then a crop; onActivityResult moves each step to the next, and
 * setPicToView puts the result into tempPic and picurl. The radio listeners write deviceType,
 * outin and wisdomType, and addDevice, editDevice and delDevice read these fields along with
 * picurl when they build their Retrofit calls.
 */
package com.daldevel.bhzy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.DeviceModel;
import com.daldevel.bhzy.dialog.PhotoPopupWindow;
import com.daldevel.bhzy.dialog.TwoBtnDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.FileUtils;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.utils.MyRadioGroup;
import com.daldevel.bhzy.utils.PictureUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.view.widget.CommonEditText;

public class DeviceAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves two purposes: it names the camera output in the root picture directory, and it names
     * the processed copy that setPicToView writes into that directory's Icon subfolder.
     */
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";

    /**
     * Request codes 0 to 2 chain the picture flow: a gallery pick (0) or a camera shot (1) each
     * lead to a crop (2), and onActivityResult tells these steps apart by the code.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;
    private static final String TAG = "DeviceActivity";

    @BindView(R.id.btn2_add)
    Button btn2Add;
    @BindView(R.id.btn2_cancel)
    Button btn2Cancel;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.et_deviceaddr)
    CommonEditText etDeviceaddr;
    @BindView(R.id.et_devicename)
    CommonEditText etDevicename;
    @BindView(R.id.et_deviceno)
    CommonEditText etDeviceno;
    @BindView(R.id.et_nvrcln)
    CommonEditText etNvrcln;
    @BindView(R.id.et_nvrmac)
    CommonEditText etNvrmac;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.lay_address)
    RelativeLayout layAddress;
    @BindView(R.id.lay_devicename)
    RelativeLayout layDevicename;
    @BindView(R.id.lay_deviceno)
    RelativeLayout layDeviceno;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_nvrcln)
    RelativeLayout layNvrcln;
    @BindView(R.id.lay_nvrmac)
    RelativeLayout layNvrmac;
    @BindView(R.id.lay_outin)
    RelativeLayout layOutin;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.lay_wisdomtype)
    RelativeLayout layWisdomtype;
    @BindView(R.id.llayout_1)
    LinearLayout llayout1;
    @BindView(R.id.llayout_2)
    LinearLayout llayout2;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;

    private Spinner spinner1;
    private ArrayAdapter<String> adapter;
    /**
     * An empty value or "0" means the screen is creating a new device. Any other value selects
     * edit mode and is sent as the deviceid of an update or delete.
     */
    private String deviceid = "";
    private String deviceno = "";
    /**
     * This value is sent as devimg. It holds the stored devimg value until a crop finishes, and
     * after that a base64 data URL. Both save buttons refuse to submit while it is blank.
     */
    private String picurl = "";
    /**
     * This is the source that showImage displays. It is a local file path after a crop; before
     * that it holds whatever devimg was stored, which showImage passes to Glide if no file with
     * that name exists.
     */
    private String tempPic = "";
    /**
     * These codes are kept as strings and go into the request unchanged. They default to "1" when
     * the stored JSON lacks the key.
     */
    private String outin = "1";
    private String wisdomType = "1";
    private String deviceType = "1";
    /**
     * The parsed stored device, or null when the stored string is empty, because Gson returns null
     * for empty input; the isNotEmpty check in init covers that case.
     */
    private JsonObject obj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        // bind has to run before init, because init reads and writes the bound views straight
        // away.
        ButterKnife.bind(this);



        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("设备管理");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);


        // In this layout the top-bar tvMenu and tvMenuAdd act as the back control, and onClick
        // handles them the same way as cancel.
        btnBack.setVisibility(View.GONE);


        init();

        userAvatar.setOnClickListener(this);
    }

    /**
     * Copies the stored device into fields and views, picks the add or edit button row, and then
     * sets up the spinner and the radio groups together with their listeners.
     */
    public void init() {
        String deviceInfo = (String) SPUtils.get(C.Device.SP_DEVICEINFO, "");
        Log.v("SP_PERSON===>", ObjectUtils.ReplaceBlank(deviceInfo));
       Gson gson = new Gson();
        // This call only parses the string; it throws JsonSyntaxException when the stored string
        // is not valid JSON.
        obj  = gson.fromJson(deviceInfo, JsonObject.class);

        if (ObjectUtils.isNotEmpty(obj)) {

            if(ObjectUtils.isNotEmpty(obj.get("deviceid"))){
                // For a JSON string element, toString returns the value with its JSON quotes, so
                // "\"12\"" turns into "12". replace removes every quote character, including any
                // inside the value.
                deviceid = obj.get("deviceid").toString().replace("\"","");
            }

            if(ObjectUtils.isNotEmpty(obj.get("deviceno"))){
                deviceno = obj.get("deviceno").toString().replace("\"","");
            }

            if(ObjectUtils.isNotEmpty(obj.get("devicetype"))){
                deviceType =   obj.get("devicetype").toString().replace("\"","");
            }

            if(ObjectUtils.isNotEmpty(obj.get("outin"))){
                outin =   obj.get("outin").toString().replace("\"","");
            }

            if(ObjectUtils.isNotEmpty(obj.get("wisdomType"))){
                wisdomType =  obj.get("wisdomType").toString().replace("\"","");
            }

            if(ObjectUtils.isNotEmpty(obj.get("devicename"))){
                etDevicename.setEditTextValues(obj.get("devicename").toString().replace("\"",""));
            }

            // The null check comes first because obj.get returns null for a missing key, and
            // calling toString on null would throw.
            if(obj.get("nvrcln") != null && ObjectUtils.isNotEmpty(obj.get("nvrcln").toString().replace("\"",""))){
                etNvrcln.setEditTextValues(obj.get("nvrcln").toString().replace("\"",""));
            }

            if(obj.get("nvrmac") != null && ObjectUtils.isNotEmpty(obj.get("nvrmac").toString().replace("\"",""))){
                etNvrmac.setEditTextValues(obj.get("nvrmac").toString().replace("\"",""));
            }

            if(ObjectUtils.isNotEmpty(obj.get("devimg"))){
                // Both fields take the stored picture, so an existing device passes the picture
                // check in onClick without picking a new image, and showImage can load it.
                picurl = tempPic = obj.get("devimg").toString().replace("\"","");
            }
        }

        // Example: deviceid "0" or "" shows llayout1 with btn_add, while "15" shows llayout2 with
        // btn2_add and btn2_cancel.
        if (ObjectUtils.isNotEmpty(deviceid) &&!deviceid.equals("0")) {
            llayout2.setVisibility(View.VISIBLE);
        } else {
            llayout1.setVisibility(View.VISIBLE);
        }

        // This call has to come after the devimg copy above; otherwise tempPic is still empty and
        // the default picture appears.
        showImage();

        // The spinner gets its items from R.array.planets_array using the standard platform item
        // layouts.
        spinner1 = findViewById(R.id.spinner1);
        //创建ArrayAdapter对象
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.planets_array, android.R.layout.simple_spinner_item);
        // 设置下拉视图资源
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner1.setAdapter(adapter);


        MyRadioGroup deviceTypeRadio = findViewById(R.id.deviceTypeRadio);
        // deviceType "1" maps to rdoBtn01 and "2" maps to rdoBtn02; any other value, including
        // "3", selects rdoBtn03.
        if(deviceType .equals("1")){
            deviceTypeRadio.check(R.id.rdoBtn01);
        }else if(deviceType .equals("2")){
            deviceTypeRadio.check(R.id.rdoBtn02);
        }else{
            deviceTypeRadio.check(R.id.rdoBtn03);
        }

        // This listener sets the field visibility for each type. Type 2 changes only the NVR,
        // address and number rows, so layOutin and layWisdomtype keep whatever state the last type
        // left them in; for example, switching from 3 to 2 leaves them hidden.
        deviceTypeRadio.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {

                switch (checkedId) {
                    //相应checkedId进行相应的处理
                    case R.id.rdoBtn01:
                        // Type 1 is the only type that shows the NVR rows, and that matches
                        // onClick requiring a MAC address only when deviceType is "1".
                        deviceType = "1";
                        layNvrcln.setVisibility(View.VISIBLE);
                        layNvrmac.setVisibility(View.VISIBLE);
                        layOutin.setVisibility(View.VISIBLE);
                        layWisdomtype.setVisibility(View.VISIBLE);
                        layAddress.setVisibility(View.GONE);
                        layDeviceno.setVisibility(View.GONE);
                        break;
                    case R.id.rdoBtn02:
                        deviceType = "2";
                        layNvrcln.setVisibility(View.GONE);
                        layNvrmac.setVisibility(View.GONE);
                        layAddress.setVisibility(View.VISIBLE);
                        layDeviceno.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rdoBtn03:
                        deviceType = "3";
                        layNvrcln.setVisibility(View.GONE);
                        layNvrmac.setVisibility(View.GONE);
                        layOutin.setVisibility(View.GONE);
                        layWisdomtype.setVisibility(View.GONE);
                        layAddress.setVisibility(View.VISIBLE);
                        layDeviceno.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });


        MyRadioGroup mrGroup = findViewById(R.id.outInRadio);

        // outin "1" selects rdoBtn1; any other stored value selects rdoBtn2 and is kept as it is
        // until the user changes the choice.
        if(outin.equals("1")){
            mrGroup.check(R.id.rdoBtn1);
        }else{
            mrGroup.check(R.id.rdoBtn2);
        }

        mrGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {

                switch (checkedId) {
                    //相应checkedId进行相应的处理
                    case R.id.rdoBtn1:
                        outin = "1";
                        break;
                    case R.id.rdoBtn2:
                        outin = "2";
                        break;
                }
            }
        });

        MyRadioGroup wisdomTypeRadio = findViewById(R.id.wisdomTypeRadio);
        // wisdomType "1" selects rdoBtn11; any other stored value selects rdoBtn12.
        if(wisdomType.equals("1")){
            wisdomTypeRadio.check(R.id.rdoBtn11);
        }else{
            wisdomTypeRadio.check(R.id.rdoBtn12);
        }

        wisdomTypeRadio.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {

                switch (checkedId) {
                    //相应checkedId进行相应的处理
                    case R.id.rdoBtn11:
                        wisdomType = "1";
                        break;
                    case R.id.rdoBtn12:
                        wisdomType = "2";
                        break;

                }
            }
        });

    }

    @Override
    @OnClick({R.id.btn_add, R.id.btn_cancel, R.id.btn2_add,R.id.btn2_cancel, R.id.tv_menu,R.id.tv_menuAdd,R.id.user_avatar})
    public void onClick(View v) {
        //判断用户输入
        final  String devicename = etDevicename.getEditTextValues();
        // Both values are read before the switch so the add and save branches can check the same
        // inputs.
        final  String nvrmac = etNvrmac.getEditTextValues();
        // Only the cancel and back branch sends this event.
        BaseEvent event = new BaseEvent();
        switch (v.getId()) {
            case R.id.user_avatar:
                PictureUtil.mkdirMyPetRootDirectory();
                // The first listener handles the gallery and the second handles the camera. When
                // permission is missing, each listener asks for it with code 200 or 300, and
                // onRequestPermissionsResult repeats the same action after the user answers.
                mPhotoPopupWindow = new PhotoPopupWindow(this,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(DeviceAddActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DeviceAddActivity.this, new
                                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            //Intent 临时读取权限
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            //Intent 临时写入权限
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // resolveActivity returns null when no installed app handles
                            // ACTION_PICK for images, so the toast appears instead of a failed
                            // start.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, REQUEST_IMAGE_GET);
                            } else {
                                Toast.makeText(DeviceAddActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(DeviceAddActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(DeviceAddActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The camera path needs both CAMERA and storage permission, because
                            // the photo is written to a file in external storage.
                            ActivityCompat.requestPermissions(DeviceAddActivity.this, new String[]{Manifest.permission
                                    .CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        }
                    }
                });

                View view = LayoutInflater.from(this).inflate(R.layout.activity_person_add,
                        null);
                // The popup is anchored at the bottom centre with no offset.
                mPhotoPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

                break;
            case R.id.btn_cancel:
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                // Sends UPDATE_SET_DATA before finishing so that subscribers get the event as this
                // screen closes.
                event.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                EventBusUtil.sendEvent(event);
                finish();
                break;
            case R.id.btn_add:
                // A picture is required before anything else. picurl is set from the stored devimg
                // or after a crop. After that, the name must not be empty, and for type 1 (the
                // only type that shows it) the MAC.
                if(ObjectUtils.isNotEmpty(ObjectUtils.ReplaceBlank(picurl))) {
                    if(null == devicename ||"".equals(devicename)){
                        ToastUtils.showCustomMessage("请输入设备名称");
                        return;
                    }
                    if(deviceType.equals("1") && (null == nvrmac ||"".equals(nvrmac))){
                        ToastUtils.showCustomMessage("请输入设备MAC地址");
                        return;
                    }
                    if (ObjectUtils.isNetworkConnected(DeviceAddActivity.this)) {
                      addDevice();
                    } else {
                        showNoNetworkToast();
                    }
                }else{
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            // Runs the same checks as btn_add in the same order: picture, then name, then the MAC
            // for type 1. It then calls editDevice, which also sends deviceid.
            case R.id.btn2_add:
                if(ObjectUtils.isNotEmpty(ObjectUtils.ReplaceBlank(picurl))) {
                    if(null == devicename ||"".equals(devicename)){
                        ToastUtils.showCustomMessage("请输入设备名称");
                        return;
                    }
                    if(deviceType.equals("1") && (null == nvrmac ||"".equals(nvrmac))){
                        ToastUtils.showCustomMessage("请输入设备MAC地址");
                        return;
                    }
                    if (ObjectUtils.isNetworkConnected(DeviceAddActivity.this)) {
                        editDevice();
                    } else {
                        showNoNetworkToast();
                    }

                }else{
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            // This button is only visible in edit mode, and it deletes only after TwoBtnDialog
            // confirms.
            case R.id.btn2_cancel:
                showExitDialog();
                break;
        }
    }

    /**
     * Builds a flat string map from the current form state and posts it with deviceAdd. Each value
     * is read at the moment of the call, so a radio change made before tapping is included.
     */
    private void addDevice() {
        showLoadingDialog("保存中…");
        HashMap<String, String> params = new HashMap<>();
        params.put("devicename", etDevicename.getEditTextValues());
        params.put("devicetype", deviceType);
        params.put("nvrcln", etNvrcln.getEditTextValues());
        params.put("nvrmac", etNvrmac.getEditTextValues());
        // ReplaceBlank is applied here too, so the value sent is the same one the picture check in
        // onClick tested.
        params.put("devimg", ObjectUtils.ReplaceBlank(picurl));
        params.put("outin", ""+outin);
        params.put("wisdomType", ""+wisdomType);
        // Concatenating with "" turns the Editable into a String; an empty remark is sent as "".
        params.put("remark", ""+etRemark.getText());

        // The request runs on the IO scheduler and the callbacks run on the main thread, which
        // lets onNext and onError touch the dialog and toasts.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .deviceAdd(ObjectUtils.getRequestBody(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<DeviceModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is dismissed on both error and response, so a failure
                        // does not leave it on screen.
                        dismissLoadingDialog();
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(DeviceModel vm) {
                        dismissLoadingDialog();
                        // On success the screen only sets RESULT_OK and shows the server message;
                        // it stays open. Any other code goes to BaseService.actCustom before the
                        // message is shown.
                        if (vm.getCode() == C.SUCCESS) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            ToastUtils.showCustomMessage(vm.getMsg());
                        } else {
                            BaseService.actCustom(vm.getCode());
                            ToastUtils.showCustomMessage(vm.getMsg());
                        }
                    }
                });

    }

    /**
     * Sends the same fields as addDevice plus deviceid, through deviceUpdate, and handles the
     * response the same way.
     */
    private void editDevice() {
        showLoadingDialog("保存中…");
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", deviceid);
        params.put("devicename", etDevicename.getEditTextValues());
        params.put("devicetype", deviceType);
        params.put("nvrcln", etNvrcln.getEditTextValues());
        params.put("nvrmac", etNvrmac.getEditTextValues());
        params.put("devimg", ObjectUtils.ReplaceBlank(picurl));
        params.put("outin", ""+outin);
        params.put("wisdomType", ""+wisdomType);
        params.put("remark", ""+etRemark.getText());

        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .deviceUpdate(ObjectUtils.getRequestBody(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<DeviceModel>() {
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
                    public void onNext(DeviceModel vm) {
                        dismissLoadingDialog();
                        if (vm.getCode() == C.SUCCESS) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            ToastUtils.showCustomMessage(vm.getMsg());
                        }else {
                            BaseService.actCustom(vm.getCode());
                            ToastUtils.showCustomMessage(vm.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the device with the given id. On success it notifies listeners with UPDATE_SET_DATA,
     * sets RESULT_OK and closes the screen; on a failure code it stays open.
     */
    private void delDevice(String id) {
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .deviceDelete(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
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
                    public void onNext(CommModel vm) {
                        dismissLoadingDialog();
                        if (vm.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(vm.getMsg());
                            // The list that opened this screen reloads on 300, as after btn_cancel.
                            BaseEvent event = new BaseEvent();
                            event.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                            EventBusUtil.sendEvent(event);
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            BaseService.actCustom(vm.getCode());
                            ToastUtils.showCustomMessage(vm.getMsg());
                        }
                    }
                });
    }


    @OnClick({R.id.btn_add, R.id.btn_cancel, R.id.btn2_add, R.id.btn2_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_add:
                break;
            case R.id.btn_cancel:
                break;
            case R.id.btn2_add:
                break;
            case R.id.btn2_cancel:
                break;
        }
    }


    /**
     * The display source is chosen as follows: with storage mounted and tempPic set, an existing
     * file is decoded directly; otherwise the value goes to Glide with loading_bg for both the
     * placeholder and the error image. Without mounted storage, or with an empty tempPic, add_pic
     * is shown. For example, the Icon path from setPicToView is decoded, and a stored web address
     * is loaded by Glide.
     */
    private void showImage() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        String tempPicUrl = tempPic;
        if (sdCardExist && ObjectUtils.isNotEmpty(tempPicUrl)) {
            //判断本地图片文件是否存在
            File f = new File(tempPicUrl);
            if (f.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(tempPicUrl);
                userAvatar.setImageBitmap(bitmap);
            } else {
                //如果文件不存在，获取网络路径
                GlideUtils.imageLoader(this,tempPicUrl,userAvatar,R.mipmap.loading_bg,R.mipmap.loading_bg);
            }
        } else {
            Log.e(TAG, "no SD card");
            userAvatar.setImageResource(R.mipmap.add_pic);// 读取失败显示默认头像
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceling a picker, the camera or the crop returns a result other than RESULT_OK, and
        // the method stops here before it reads data.
        if (resultCode != RESULT_OK) {
            Log.e(TAG, "result = " + resultCode + ",request = " + requestCode);
            return;
        }
        switch (requestCode) {
            case REQUEST_CHANGE_USER_NICK_NAME:
                String data_return = data.getStringExtra("data_return");
                break;
            case REQUEST_IMAGE_GET:
                // For a gallery result, the image Uri is taken from the returned Intent and passed
                // straight to the crop.
                Uri uri = PictureUtil.getImageUri(this, data);
                startPhotoZoom(uri);
                break;
            case REQUEST_IMAGE_CAPTURE:
                // The camera result Intent is not used, because the photo was written to this file
                // through EXTRA_OUTPUT in imageCapture; this code rebuilds the same Uri.
                File picture = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
                // 通过FileProvider创建一个content类型的Uri
                Uri picURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    picURI = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", picture);
                    Log.e(TAG, "picURI=" + picURI.toString());

                } else {
                    picURI = Uri.fromFile(picture);
                }
                startPhotoZoom(picURI);
                break;
            // The crop was told not to return data, so its output is read from the crop.jpg that
            // startPhotoZoom named as EXTRA_OUTPUT.
            case REQUEST_SMALL_IMAGE_CUTTING:
                Log.e(TAG, "before show");
                File path = PictureUtil.getMyPetRootDirectory();
                File file = new File(path, "crop.jpg");
                setPicToView(Uri.fromFile(file));
                break;
        }
    }


    /**
     * 剪切大图
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Sends the image to a crop activity that writes a square 300 by 300 JPEG to crop.jpg in
        // the picture root directory, and the result comes back under REQUEST_SMALL_IMAGE_CUTTING.
        Log.d(TAG, "Uri = " + uri.toString());
        File path = PictureUtil.getMyPetRootDirectory();
        File file = new File(path, "crop.jpg");
        try {
            // Any earlier crop.jpg is removed before the crop app writes a new one; a failed
            // delete is only printed.
            if (file.exists()) {
                file.delete();
                Log.e(TAG, "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri cropUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The read grant is added again below for every API level, so this branch changes
            // nothing on its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        //Intent临时读取的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //Intent临时写入权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // 设置剪切的宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置输出图像的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 可缩放
        intent.putExtra("scale", true);
        // 若为false则表示不返回数据
        intent.putExtra("return-data", false);
        Log.e(TAG, "cropUri = " + cropUri.toString());
        // 将URI指向相应的file:///...
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }


    /**
     * 拍照
     */
    private void imageCapture() {
        // 下面这句指定调用相机拍照后的照片存储的路径
        File picture = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Uri picURI;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //FLAG_GRANT_READ_URI_PERMISSION 给收件方开放文件的读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 通过FileProvider创建一个content类型的Uri
            picURI = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", picture);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            picURI = Uri.fromFile(picture);
        }
        // EXTRA_OUTPUT makes the camera write the full-size photo to the file, and that is why
        // onActivityResult ignores the returned Intent for this request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picURI);
        Log.e(TAG, "before take photo" + picURI.toString());
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);

    }



    /**
     * Decodes the cropped image and writes it at JPEG quality 100 to Icon/user_head_icon.jpg, then
     * points tempPic at that copy for display. picurl becomes "data:image/jpg;base64," followed by
     * the Base64 of the crop file. When storage is not mounted, neither field changes.
     */
    public void setPicToView(Uri cropUri) {
        if (cropUri != null) {
            Bitmap bitmap = null;
            try {
                InputStream in = getContentResolver().openInputStream(cropUri);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                File path = new File(PictureUtil.getMyPetRootDirectory(), "Icon");
                // mkdirs also creates missing parent folders. If it fails, the failure is only
                // logged, and the write below then fails inside the try.
                if (!path.exists()) {
                    boolean fileCreate = path.mkdirs();
                    if (!fileCreate) {
                        Log.d(TAG, "in setPicToView->文件夹创建失败");
                    } else {
                        Log.d(TAG, "in setPicToView->文件夹创建成功");
                    }
                }
                File file = new File(path, IMAGE_FILE_NAME);
                Log.d("result", file.getPath());
                Log.d("r==>getAbsolutePath:", file.getAbsolutePath());
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fs);
                    fs.flush();
                    fs.close();
                    // tempPic is only set after compress and close succeed; if an earlier step
                    // throws, it keeps its previous value.
                    tempPic = file.getPath();
                    // The Base64 is taken from the crop file itself, not from the copy written above.
                    picurl = "data:image/jpg;base64,"+ObjectUtils.imageToBase64(FileUtils.getFilePathByUri(DeviceAddActivity.this,cropUri));
                    Log.d("picurl===:", picurl);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This close covers the path where compress throws before the close in the
                    // try. A second close on a FileOutputStream that is already closed has no
                    // effect.
                    if (fs != null) {
                        try {
                            fs.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Refreshes the picture from whatever tempPic holds now, including the case where
            // storage was not mounted.
            showImage();
        }

    }



    /**
     * This field is set in onClick when the picture is tapped, and onRequestPermissionsResult
     * dismisses it, so a permission result expects that a popup was created earlier in this
     * instance.
     */
    PhotoPopupWindow mPhotoPopupWindow;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 200 repeats the gallery pick and 300 repeats the camera start. Only grantResults[0]
        // is checked, which for 300 is the CAMERA result. A denial just closes the popup.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    //Intent 临时读取权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //Intent 临时写入权限
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 300:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen without sending the UPDATE_SET_DATA event that the
        // top-bar back controls send.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Asks for confirmation before deleting. tv_left closes the dialog, and tv_right starts
     * delDevice with the current deviceid and then closes the dialog while the request is still
     * running.
     */
    private void showExitDialog() {
       final TwoBtnDialog btnDialog = new TwoBtnDialog(this);
        btnDialog.setContent("确定删除当前信息吗？");
        btnDialog.show();
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_left:
                        btnDialog.dismiss();
                        break;
                    case R.id.tv_right:
                        delDevice(deviceid);
                        btnDialog.dismiss();
                        break;
                }
            }
        });
    }

}
