/*
 * Adds a new person record or edits an existing one. It loads a stored JSON person string from
 * shared preferences, fills the form, and shows the add buttons or the edit and delete buttons
 * depending on personno. A photo comes from the gallery or the camera, goes through a system crop
 * into crop.jpg, and is saved as a JPEG file plus a base64 data string under the preference keys
 * user_head_uri and imgBase64. The add, update, delete and re-send calls read those keys and the
 * chosen perType, run on an IO thread through Retrofit, and handle replies on the main thread.
 * Preferences are the state these steps share, so init has to run before any submit.
 */
package com.daldevel.bhzy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.dialog.PhotoPopupWindow;
import com.daldevel.bhzy.dialog.TwoBtnDialog;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.FileUtils;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.utils.CommonUtil;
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

public class PersonAddActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ProfileActivity";
    /**
     * Person parsed by init from the stored JSON string; its members are read only when
     * ObjectUtils.isNotEmpty accepts the object.
     */
    private JsonObject obj;
    /**
     * Starts as "3", is replaced by the stored iswrite value in init, and is set to "1" whenever
     * either save button is pressed.
     */
    private String isWhite = "3";
    private String devempid = ""; //用户ID
    /**
     * A non-empty personno other than "0" puts the screen in edit mode (llayout2 with the btn2
     * buttons); anything else shows the add layout llayout1.
     */
    private String personno = ""; //设备人员ID
    private String devno = ""; //设备ID
    /* 头像文件 */
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    /* 请求识别码 */
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;
    /**
     * These request codes tell onActivityResult which step returned: 0 is the gallery pick, 1 the
     * camera shot, 2 the crop.
     */
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_GET = 0;
    PhotoPopupWindow mPhotoPopupWindow;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;

    @BindView(R.id.et_name)
    CommonEditText etName;
    @BindView(R.id.et_phone)
    CommonEditText etPhone;
    @BindView(R.id.et_idCardID)
    CommonEditText etIdCardID;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn2_add)
    Button btn2Add;
    @BindView(R.id.btn2_cancel)
    Button btn2Cancel;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Looked up by hand in onCreate instead of through a ButterKnife binding.
     */
    private GridLayout layoutList;
    @BindView(R.id.llayout_1)
    LinearLayout llayout1;
    @BindView(R.id.llayout_2)
    LinearLayout llayout2;
    @BindView(R.id.pertype1)
    TextView pertype1;
    @BindView(R.id.pertype2)
    TextView pertype2;
    @BindView(R.id.pertype3)
    TextView pertype3;
    @BindView(R.id.pertype4)
    TextView pertype4;
    /**
     * Pixel size of the dimen_1dp resource, read once in onCreate.
     */
    private float fDimRatio = 1.f;

    /**
     * A stored istodev of 2 relabels the edit button and makes a successful editPerson go on to
     * call repeatToDev.
     */
    private int istodev = 0;
    /**
     * Person type sent as pertype; values 0 to 5 match the radio buttons rdoBtn0 to rdoBtn5, and
     * -1 is set for any other checked id.
     */
    private int perType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_add);
        // Binding must happen before any use of the annotated views; init writes into them
        // straight after.
        ButterKnife.bind(this);

        layoutList = this.findViewById(R.id.layout_list);
        Resources resources = this.getResources();
        fDimRatio = resources.getDimension(R.dimen.dimen_1dp);
        tvTitle.setTextColor(this.getResources().getColor(R.color.white));//设置头标题颜色
        tvTitle.setText("人员管理");
        tvMenuAdd.setText("返回");
        pertype1.setText(CommonUtil.getPerTypeName(1));
        pertype2.setText(CommonUtil.getPerTypeName(2));
        pertype3.setText(CommonUtil.getPerTypeName(3));
        pertype4.setText(CommonUtil.getPerTypeName(4));

        // The tv_menu item shows the back icon as its background, and a click on it leaves the
        // screen like the cancel buttons do.
        Drawable drawableEdit = this.getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawableEdit);
        btnBack.setVisibility(View.GONE);
        // init runs after binding because it fills the bound edit texts and chooses which button
        // layout to show.
        init();
        userAvatar.setOnClickListener(this);
    }

    public void init() {
        // Reads the person saved as JSON text; an empty string is the default when nothing is
        // stored.
        String personStr = (String) SPUtils.get(C.User.SP_PERSON, "");
        Log.v("SP_PERSON===>", ObjectUtils.ReplaceBlank(personStr));
        obj = new Gson().fromJson(personStr, JsonObject.class);
        if (ObjectUtils.isNotEmpty(obj)) {
            if (ObjectUtils.isNotEmpty(obj.get("devempid"))) {
                // JsonElement.toString returns JSON text, so a string value keeps its quotes; the
                // replace strips them, so the text "\"42\"" becomes 42.
                devempid = obj.get("devempid").toString().replace("\"", "");
            }
            if (ObjectUtils.isNotEmpty(obj.get("personno"))) {
                personno = obj.get("personno").toString().replace("\"", "");
            }
            if (ObjectUtils.isNotEmpty(obj.get("devno"))) {
                devno = obj.get("devno").toString().replace("\"", "");
            }
            if (ObjectUtils.isNotEmpty(obj.get("iswrite"))) {
                isWhite = obj.get("iswrite").toString().replace("\"", "");
            }
            if (ObjectUtils.isNotEmpty(obj.get("perType"))) {
                // parseInt throws NumberFormatException if the stored perType is not a plain
                // integer once its quotes are removed.
                perType = Integer.parseInt(obj.get("perType").toString().replace("\"", ""));
            }

            if (ObjectUtils.isNotEmpty(obj.get("username"))) {
                etName.setEditTextValues(obj.get("username").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("idCardID"))) {
                etIdCardID.setEditTextValues(obj.get("idCardID").toString().replace("\"", ""));
            }
            // istodev is parsed the same way as perType, and a value of 2 changes the edit button
            // label.
            if (ObjectUtils.isNotEmpty(obj.get("istodev"))) {
                istodev = Integer.parseInt(obj.get("istodev").toString().replace("\"", ""));
                Log.v("istodev", "" + istodev);
                if (istodev == 2) {
                    btn2Add.setText("重新编辑下发");
                }
            }
            // Unlike the other fields, phone is tested after its quotes are stripped, so a value
            // that is only empty quotes does not fill the field.
            if (obj.get("phone") != null && ObjectUtils.isNotEmpty(obj.get("phone").toString().replace("\"", ""))) {
                etPhone.setEditTextValues(obj.get("phone").toString().replace("\"", ""));
            }
            // The order of these blocks matters: avatar is written after perbase64 and so wins
            // when both exist, and both keys are cleared only when neither exists. That keeps a
            // photo from an earlier person out of this form.
            if (ObjectUtils.isNotEmpty(obj.get("perbase64"))) {
                //图片本来就是base64
                SPUtils.put("user_head_uri", obj.get("perbase64").toString().replace("\"", ""));
                SPUtils.put("imgBase64", obj.get("perbase64").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("avatar"))) {
                //图片是头像地址
                SPUtils.put("user_head_uri", obj.get("avatar").toString().replace("\"", ""));
                SPUtils.put("imgBase64", obj.get("avatar").toString().replace("\"", ""));
            } else if (!ObjectUtils.isNotEmpty(obj.get("perbase64"))) {
                SPUtils.put("user_head_uri", "");//记得做非空处理
                SPUtils.put("imgBase64", "");
            }
        } else {
            // With no stored person, both photo keys are cleared so the add form starts without a
            // picture.
            SPUtils.put("user_head_uri", "");//记得做非空处理
            SPUtils.put("imgBase64", "");
        }
        if (ObjectUtils.isNotEmpty(personno)&&!personno.equals("0")) {
            llayout2.setVisibility(View.VISIBLE);
        } else {
            llayout1.setVisibility(View.VISIBLE);
        }
        // Draws the avatar from the user_head_uri value that was just written.
        showHeadImage();

        MyRadioGroup radioGroup = findViewById(R.id.my_radiogroup);
        // The radio group is checked before its listener is attached, so this first selection does
        // not pass through onCheckedChanged; perType values outside 1 to 5, including 0, check
        // rdoBtn0.
        if (perType == 1) {
            radioGroup.check(R.id.rdoBtn1);
        } else if (perType == 2) {
            radioGroup.check(R.id.rdoBtn2);
        } else if (perType == 3) {
            radioGroup.check(R.id.rdoBtn3);
        } else if (perType == 4) {
            radioGroup.check(R.id.rdoBtn4);
        } else if (perType == 5) {
            radioGroup.check(R.id.rdoBtn5);
        } else {
            radioGroup.check(R.id.rdoBtn0);
        }
        radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdoBtn0:
                        perType = 0;
                        break;
                    case R.id.rdoBtn1:
                        perType = 1;
                        break;
                    case R.id.rdoBtn2:
                        perType = 2;
                        break;
                    case R.id.rdoBtn3:
                        perType = 3;
                        break;
                    case R.id.rdoBtn4:
                        perType = 4;
                        break;
                    case R.id.rdoBtn5:
                        perType = 5;
                        break;
                    default:
                        perType = -1;
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn2_add, R.id.btn2_cancel, R.id.tv_menu, R.id.tv_menuAdd, R.id.user_avatar, R.id.btn_add, R.id.btn_cancel})
    public void onClick(View v) {
        // The device number and the phone are read here but their values are not kept; only name
        // is used by the save branches.
        SPUtils.get(C.Device.SP_DEVICENO, "");
        String name = etName.getEditTextValues();
        etPhone.getEditTextValues();
        BaseEvent event = new BaseEvent();
        switch (v.getId()) {
            case R.id.btn_add:
                // Both save paths need a non-empty imgBase64 before the name is checked, so a
                // missing photo shows the choose-image toast even when the name is also blank.
                isWhite = "1";
                String imgBase64 = ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", ""));
                if (ObjectUtils.isNotEmpty(imgBase64)) {
                    if (name == null || TextUtils.isEmpty(name)) {
                        ToastUtils.showCustomMessage("请输入姓名");
                        break;
                    } else {
                        addPerson();
                    }
                } else {
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            case R.id.btn_cancel:
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                // Sends an UPDATE_SET_DATA event before closing, so listeners can refresh.
                event.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                EventBusUtil.sendEvent(event);
                finish();
                break;
            // Edit mode uses the same photo and name checks as add, then calls editPerson, which
            // also sends devempid and personno.
            case R.id.btn2_add:
                isWhite = "1";
                String imgBase64_2 = ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", ""));
                if (ObjectUtils.isNotEmpty(imgBase64_2)) {
                    if (name == null || TextUtils.isEmpty(name)) {
                        ToastUtils.showCustomMessage("请输入姓名");
                        break;
                    } else {
                        editPerson();
                    }
                } else {
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            case R.id.btn2_cancel:
                // Deletion happens only after the confirmation dialog's right button is pressed.
                showExitDialog();
                break;
            case R.id.user_avatar:
                // Makes sure the picture root directory exists before the camera or crop writes
                // files into it.
                PictureUtil.mkdirMyPetRootDirectory();
                mPhotoPopupWindow = new PhotoPopupWindow(this, photoOnClick, cameraOnClick);
                // A new copy of the layout is inflated only to give showAtLocation an anchor view;
                // the popup sits at the bottom, centred.
                View contentView = LayoutInflater.from(PersonAddActivity.this).inflate(R.layout.activity_person_add, null);
                mPhotoPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 图片——选择相机
     */
    View.OnClickListener cameraOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. Request code 300
            // matches the case in onRequestPermissionsResult that later calls imageCapture, and
            // the popup stays open until that result arrives.
            if ((ContextCompat.checkSelfPermission(PersonAddActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(PersonAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(PersonAddActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
            } else {
                mPhotoPopupWindow.dismiss();
                imageCapture();
            }

        }
    };

    /**
     * 图片——选择本地图片
     */
    View.OnClickListener photoOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 200 brings the permission result back to the case that opens the
            // gallery pick.
            if (ContextCompat.checkSelfPermission(PersonAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PersonAddActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                mPhotoPopupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // resolveActivity returns null when no app can handle ACTION_PICK for images, and
                // that case only shows a toast.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_IMAGE_GET);
                } else {
                    Toast.makeText(PersonAddActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Add person
     */
    private void addPerson() {
        // The loading dialog is closed in onError or onNext, whichever the request reaches.
        showLoadingDialog("保存中…");
        String name = etName.getEditTextValues();
        String phone = etPhone.getEditTextValues();
        HashMap<String, String> params = new HashMap<>();
        params.put("username", name);
        params.put("phone", phone);
        params.put("idCardID", etIdCardID.getEditTextValues());
        // The photo is sent as the string saved in imgBase64, which setPicToView stores with a
        // data:image/jpg;base64, prefix.
        params.put("perbase64", ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", "")));
        params.put("pertype", perType + "");
        // subscribeOn runs the request on an IO thread, and observeOn brings the callbacks back to
        // the main thread so they can touch views and dialogs.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personnelAdd(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交" + "  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "提交" + "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel response) {
                        dismissLoadingDialog();
                        // On success the result is set to RESULT_OK, but the screen stays open and
                        // only shows the server message.
                        if (response.getCode() == C.SUCCESS) {
                            Intent data = new Intent();
                            setResult(Activity.RESULT_OK, data);
                            ToastUtils.showCustomMessage(response.getMsg());
                        } else {
                            // Codes other than success go to BaseService.actCustom before the
                            // server message is shown.
                            BaseService.actCustom(response.getCode());
                            ToastUtils.showCustomMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Edit person
     */
    private void editPerson() {
        showLoadingDialog("保存中…");
        String name = etName.getEditTextValues();
        String phone = etPhone.getEditTextValues();
        HashMap<String, String> params = new HashMap<>();
        // devempid and personno identify which record the update replaces; they come from the
        // stored JSON read in init.
        params.put("devempid", devempid);
        params.put("personno", personno);
        params.put("username", name);
        params.put("idCardID", etIdCardID.getEditTextValues());
        params.put("phone", phone);
        params.put("perbase64", ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", "")));
        params.put("pertype", perType + "");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personnelUpdate(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交" + "  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "提交" + "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel response) {
                        dismissLoadingDialog();
                        if (response.getCode() == C.SUCCESS) {
                            Intent data = new Intent();
                            setResult(Activity.RESULT_OK, data);
                            // When istodev is 2, the success message comes from repeatToDev
                            // instead of this reply.
                            if (istodev == 2) {
                                repeatToDev();
                            } else {
                                BaseService.actCustom(response.getCode());
                                ToastUtils.showCustomMessage(response.getMsg());
                            }
                        } else {
                            BaseService.actCustom(response.getCode());
                            ToastUtils.showCustomMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Delete person
     */
    private void delPerson(String personNoArg, String perTypeArg) {
        HashMap<String, String> params = new HashMap<>();
        // The request body carries pertype from the argument and personno from the activity field.
        params.put("pertype", perTypeArg);
        params.put("personno", personno);
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personnelDelete(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交" + "  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "提交" + "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel response) {
                        // On success the screen sets RESULT_OK, broadcasts the update event and
                        // closes; on failure it stays open.
                        dismissLoadingDialog();
                        if (response.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(response.getMsg());
                            Intent data = new Intent();
                            setResult(Activity.RESULT_OK, data);
                            // The list behind reloads on code 300, as after the cancel buttons.
                            BaseEvent event = new BaseEvent();
                            event.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                            EventBusUtil.sendEvent(event);
                            finish();
                        } else {
                            BaseService.actCustom(response.getCode());
                            ToastUtils.showCustomMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 重新下发人员
     */
    private void repeatToDev() {
        // Sends personno and devno as direct call arguments, not as a JSON body like the other
        // requests.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).repeatToDev(personno, devno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交" + "  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "提交" + "   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel response) {
                        // On success it opens PersonInfoActivity with the same devempid and closes
                        // this screen; a failure only shows a message.
                        if (response.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(response.getMsg());
                            Intent intent = new Intent(PersonAddActivity.this, PersonInfoActivity.class);
                            intent.putExtra("devempid", devempid);
                            PersonAddActivity.this.startActivity(intent);
                            finish();
                        } else {
                            BaseService.actCustom(response.getCode());
                            ToastUtils.showCustomMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 显示头像
     */
    private void showHeadImage() {
        // The stored picture is used only when external storage is mounted and the stored value is
        // not empty.
        boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String avatar = (String) SPUtils.get("user_head_uri", "");
        if (hasSDCard && ObjectUtils.isNotEmpty(avatar)) {
            // A value that names an existing file is decoded straight from disk. Any other value,
            // such as the avatar address or the perbase64 text from init, goes to GlideUtils with
            // loading_bg as its placeholder.
            if (new File(avatar).exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(avatar);
                userAvatar.setImageBitmap(bitmap);
            } else {
                GlideUtils.imageLoader(this, avatar, userAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
            }
        } else {
            Log.e(TAG, "no SD card");
            // Without a picture, the tap-to-add image is shown.
            userAvatar.setImageResource(R.mipmap.add_pic);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are only logged, so an aborted pick, shot or crop leaves the
        // current photo unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    // A gallery pick goes straight into cropping.
                    Uri uri = PictureUtil.getImageUri(this, data);
                    startPhotoZoom(uri);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    // The crop result is read from crop.jpg, which startPhotoZoom set as
                    // EXTRA_OUTPUT, and not from the returned intent.
                    File facefile = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
                    Log.e(TAG, "before show");
                    setPicToView(Uri.fromFile(facefile));
                    break;
                case REQUEST_CHANGE_USER_NICK_NAME:
                    // The returned string is read but not stored.
                    data.getStringExtra("data_return");
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    File file = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
                    Uri picURI;
                    if (Build.VERSION.SDK_INT >= 24) {
                        picURI = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", file);
                        Log.e(TAG, "picURI=" + picURI.toString());
                    } else {
                        picURI = Uri.fromFile(file);
                    }
                    startPhotoZoom(picURI);
                    break;
            }
        } else {
            Log.e(TAG, "result = " + resultCode + ",request = " + requestCode);
        }
    }

    /**
     * 图片截取
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        Log.d(TAG, "Uri = " + uri.toString());
        // Any old crop.jpg is deleted first, so a failed crop cannot show the previous picture.
        File file = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
        try {
            if (file.exists()) {
                file.delete();
                Log.e(TAG, "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri outUri = Uri.fromFile(file);
        // This is an implicit crop intent handled by whatever installed app responds; the read and
        // write grant flags let that app open the source URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {// 设置FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面.
        intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 1);// x:y=1:1
        // Asks for a 300 by 300 square output, matching the 1:1 aspect set just above.
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // return-data is false, so the cropped image comes back through the EXTRA_OUTPUT file and
        // not as a bitmap extra.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    private void imageCapture() {
        Intent intent;
        // The camera writes the full photo into user_head_icon.jpg in the picture root, the same
        // file onActivityResult rebuilds for REQUEST_IMAGE_CAPTURE.
        File file = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Uri imageUri;
        // Both branches use the same capture action; only API 24 and above add the read grant and
        // a FileProvider URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", file);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Log.e(TAG, "before take photo" + imageUri.toString());
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 保存图片，并显示头像
     *
     * @param imageUri
     */
    public void setPicToView(Uri imageUri) {
        if (imageUri != null) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream. A missing file returns early and keeps the old
            // photo, while an IOException is only logged and the steps below still run.
            try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
            boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            FileOutputStream outputStream = null;
            if (hasSDCard) {
                // The saved avatar goes into an Icon subfolder of the picture root; a failed
                // mkdirs is only logged.
                File file = new File(PictureUtil.getMyPetRootDirectory(), "Icon");
                if (!file.exists()) {
                    if (file.mkdirs()) {
                        Log.d(TAG, "in setPicToView->" + "文件夹创建成功");
                    } else {
                        Log.d(TAG, "in setPicToView->" + "文件夹创建失败");
                    }
                }

                File imageFile = new File(file, IMAGE_FILE_NAME);
                //头像（读、写）
                SPUtils.put("user_head_uri", imageFile.getPath());

                // The base64 text that the add and edit requests send is made from the image at
                // imageUri, prefixed as a JPEG data URI.
                SPUtils.put("imgBase64", "data:image/jpg;base64," + ObjectUtils.imageToBase64(FileUtils.getFilePathByUri(this, imageUri)));

                Log.d("result", imageFile.getPath());
                Log.d("r==>getAbsolutePath:", imageFile.getAbsolutePath());
                Log.d("C.User.AVATAR:", (String) SPUtils.get("user_head_uri", ""));
                try {
                    outputStream = new FileOutputStream(imageFile);
                    // JPEG quality 100 keeps the highest quality that compress allows; the stream
                    // is closed in finally even when writing fails.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Runs even without external storage; in that case showHeadImage falls back to the
            // add-picture icon.
            showHeadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Only the first grant result is checked; for code 300 that is CAMERA, the first
                // entry requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    // Opens the same image pick that photoOnClick starts once permission is
                    // already held.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The popup is closed whether or not permission was granted, so the user has
                    // to tap the avatar again to retry.
                    mPhotoPopupWindow.dismiss();
                    // 用户不同意，自行处理即可
                }
                break;
            case 300:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();
                    // 用户不同意，自行处理即可
                }
                break;
        }
    }

    /**
     * 点击NavigationBar左上角ActionBar返回关闭
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button closes the screen, and the item is still passed to the parent
            // implementation.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 确认删除
     */
    private void showExitDialog() {
        // The left button only closes the dialog. The right one starts the delete with the current
        // personno and perType, then closes the dialog at once, while delPerson handles the reply.
        TwoBtnDialog mExitDialog = new TwoBtnDialog(this);
        mExitDialog.setContent("确定删除当前信息吗？");
        mExitDialog.show();
        mExitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_left:
                        mExitDialog.dismiss();
                        break;
                    case R.id.tv_right:
                        delPerson(personno, perType + "");
                        mExitDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
