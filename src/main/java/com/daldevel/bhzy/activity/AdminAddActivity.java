/*
 * Runs a screen where a user applies for an account, or edits or deletes an existing person
 * record, with a square avatar taken from the gallery or the camera. init reads the stored admin
 * JSON into fields. A non-empty personno other than "0" selects the edit/delete layout; otherwise
 * the new-account layout is shown. The avatar chain runs from the popup through a permission
 * check, gallery or camera, and the system cropper to setPicToView. setPicToView stores the image
 * path and a base64 copy in SPUtils under "user_head_uri" and "imgBase64". The save methods read
 * those keys, send the request through Retrofit and RxJava on the io scheduler, and handle the
 * reply on the main thread.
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
import com.daldevel.bhzy.bean.AdminModel;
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

import xin.hoo.common.utils.CheckRule;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.view.widget.CommonEditText;

/**
 * Handles clicks for the bound buttons and the avatar itself, so each button and the avatar end in
 * the same onClick switch.
 */
public class AdminAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves two purposes: it names the camera's output file in the root picture directory, and
     * the saved avatar copy inside its "Icon" subfolder.
     */
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;

    /**
     * These request codes must stay distinct from each other and from 10, since onActivityResult
     * routes on them alone.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1; // 拍照
    private static final int REQUEST_IMAGE_GET = 0; // 从相册选取照片
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2; // 裁剪照片
    private static final String TAG = "AdminAddActivity";
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.et_name)
    CommonEditText etName;
    @BindView(R.id.et_phone)
    CommonEditText etPhone;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.btn_add)
    Button btnAdd;//注册 ，保存
    @BindView(R.id.btn_cancel)
    Button btnCancel;//取消注册,删除
    @BindView(R.id.et_pwd)
    CommonEditText etPwd;
    @BindView(R.id.et_pwd2)
    CommonEditText etPwd2;
    @BindView(R.id.btn2_add)
    Button btn2Add;
    @BindView(R.id.btn2_cancel)
    Button btn2Cancel;
    private GridLayout layoutList;
    PhotoPopupWindow mPhotoPopupWindow;
    @BindView(R.id.llayout_1)
    LinearLayout llayout1;
    @BindView(R.id.llayout_2)
    LinearLayout llayout2;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    private String isWhite = "3";
    /**
     * Both are filled from the stored admin JSON; personno also decides whether the screen is in
     * edit mode or new-account mode.
     */
    private String devempid = "";
    private String personno = "";

    private float fDimRatio = 1.0f;
    private int length = 0;
    /**
     * Defaults to 2 when the stored JSON has no perType; it is sent as "pertype" on both edit and
     * delete.
     */
    private int perType = 2;
    private JsonObject obj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_add);
        ButterKnife.bind(this);
        layoutList = findViewById(R.id.layout_list);
        // Holds the pixel size of one dp for the current screen density.
        fDimRatio = getResources().getDimension(R.dimen.dimen_1dp);
        tvTitle.setText("申请账号");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        init();
        // Overrides the listener ButterKnife attached for the same view, but it points at the same
        // onClick, so the behaviour is unchanged.
        userAvatar.setOnClickListener(this);
    }

    public void init() {
        // Falls back to an empty string when nothing is stored, so the parse below has no admin
        // fields to read.
        String strAdminInfo = (String) SPUtils.get(C.Admin.SP_ADMININFO, "");
        Log.v("SP_PERSON===>", ObjectUtils.ReplaceBlank(strAdminInfo));
        Gson gson = new Gson();
        obj = gson.fromJson(strAdminInfo, JsonObject.class);
        if (ObjectUtils.isNotEmpty(obj)) {
            if (ObjectUtils.isNotEmpty(obj.get("devempid")))
                devempid = obj.get("devempid").toString().replace("\"", "");
            if (ObjectUtils.isNotEmpty(obj.get("personno")))
                personno = obj.get("personno").toString().replace("\"", "");
            if (ObjectUtils.isNotEmpty(obj.get("iswrite")))
                isWhite = obj.get("iswrite").toString().replace("\"", "");
            if (ObjectUtils.isNotEmpty(obj.get("perType"))) {
                // Parses perType once it is unquoted, whether it was stored as a number or a
                // string: "\"1\"" becomes "1" and then the int 1.
                perType = Integer.parseInt(obj.get("perType").toString().replace("\"", ""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("username")))
                etName.setEditTextValues(obj.get("username").toString().replace("\"", ""));
            // Keeps at most the first 11 characters of the phone. A 13-character value is cut to
            // 11, and a 9-character value is kept whole through Math.min.
            if (ObjectUtils.isNotEmpty(obj.get("phone")) && ObjectUtils.isNotEmpty(obj.get("phone").toString().replace("\"", "")))
                etPhone.setEditTextValues(obj.get("phone").toString().replace("\"", "").substring(0, Math.min(11, obj.get("phone").toString().replace("\"", "").length())));
            if (ObjectUtils.isNotEmpty(obj.get("perbase64"))) {
                SPUtils.put("user_head_uri", obj.get("perbase64").toString().replace("\"", ""));
                SPUtils.put("imgBase64", obj.get("perbase64").toString().replace("\"", ""));
            }
            // Runs after the perbase64 block, so when both keys are present the avatar value is
            // what ends up stored.
            if (ObjectUtils.isNotEmpty(obj.get("avatar"))) {
                SPUtils.put("user_head_uri", obj.get("avatar").toString().replace("\"", ""));
                SPUtils.put("imgBase64", obj.get("avatar").toString().replace("\"", ""));
            }
        }
        // Edit mode needs a real person number; an empty value or "0" is treated as a new
        // application.
        if (ObjectUtils.isNotEmpty(personno) && !personno.equals("0")) {
            llayout2.setVisibility(View.VISIBLE);
        } else {
            llayout1.setVisibility(View.VISIBLE);
            // Clears any avatar left from an earlier session, so the image check in onClick forces
            // a fresh pick for a new account.
            SPUtils.put("user_head_uri", "");
            SPUtils.put("imgBase64", "");
        }
        // Runs after the SPUtils writes above, so it shows whichever avatar the mode left behind.
        showHeadImage();
    }


    @Override
    @OnClick({R.id.btn2_add, R.id.btn2_cancel, R.id.tv_menu, R.id.tv_menuAdd, R.id.user_avatar, R.id.btn_add, R.id.btn_cancel})
    public void onClick(View view) {
        String deviceNo = (String) SPUtils.get(C.Device.SP_DEVICENO, "");
        String name = etName.getEditTextValues();
        String phone = etPhone.getEditTextValues();
        BaseEvent evt = new BaseEvent();
        switch (view.getId()) {
            // Checks run in a fixed order (image, name, phone, network), and only the first
            // failure is reported.
            case R.id.btn2_add:
                isWhite = "1";
                // The only proof that an image was chosen is a non-blank "imgBase64" value in
                // SPUtils, written by init or setPicToView.
                if (ObjectUtils.isNotEmpty(ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", "")))) {
                    if (!(name == null || TextUtils.isEmpty(name))) {
                        if (CheckRule.checkTelephone(phone)) {
                            if (ObjectUtils.isNetworkConnected(this))//调用网络
                                editAdmin();
                            else
                                showNoNetworkToast();
                        } else {
                            ToastUtils.showCustomMessage("请输入正确手机号");
                        }
                    } else {
                        ToastUtils.showCustomMessage("请输入姓名");
                    }
                } else {
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            case R.id.btn2_cancel:
                // Deletion needs a second confirmation through a dialog; nothing is sent until its
                // right button is pressed.
                showExitDialog();
                break;
            case R.id.btn_add:
                isWhite = "1";
                if (ObjectUtils.isNotEmpty(ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", "")))) {
                    if (!(name == null || TextUtils.isEmpty(name))) {
                        if (CheckRule.checkTelephone(phone)) {
                            if (ObjectUtils.isNetworkConnected(this))//调用网络
                                addAdmin();
                            else
                                showNoNetworkToast();
                        } else {
                            ToastUtils.showCustomMessage("请输入正确手机号");
                        }
                    } else {
                        ToastUtils.showCustomMessage("请输入姓名");
                    }
                } else {
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            case R.id.btn_cancel:
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                // Broadcasts UPDATE_SET_DATA before closing, so listeners elsewhere in the app can
                // refresh.
                evt.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                EventBusUtil.sendEvent(evt);
                finish();
                break;
            case R.id.user_avatar:
                // Creates the picture root directory before either picker runs, since the camera,
                // the cropper and setPicToView all write into it.
                PictureUtil.mkdirMyPetRootDirectory();
                mPhotoPopupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
                    public void onClick(View v) {
                        // Uses the gallery branch, which needs storage permission. On denial,
                        // request 200 is raised and the flow resumes in onRequestPermissionsResult
                        // instead of here.
                        if (ContextCompat.checkSelfPermission(AdminAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // No explanation needed, we can request the permission.
                            ActivityCompat.requestPermissions(AdminAddActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            Intent termsIntent = new Intent(Intent.ACTION_PICK);
                            termsIntent.setType("image/*");
                            // Lets the picker and later the cropper read and write the returned
                            // content URI.
                            termsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            termsIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Only launches when some installed app can handle ACTION_PICK for
                            // images; otherwise it shows a toast.
                            if (termsIntent.resolveActivity(getPackageManager()) != null)
                                startActivityForResult(termsIntent, REQUEST_IMAGE_GET);
                            else
                                Toast.makeText(AdminAddActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new View.OnClickListener() {
                    public void onClick(View v) {
                        // Uses the camera branch, which needs both camera and storage permission.
                        // If either is missing, both are requested together under code 300.
                        if (ContextCompat.checkSelfPermission(AdminAddActivity.this,
                                android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(AdminAddActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                            // No explanation needed, we can request the permission.
                            ActivityCompat.requestPermissions(AdminAddActivity.this,
                                    new String[]{android.Manifest.permission.CAMERA
                                            , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        }
                    }
                });
                // Inflates this view only as a window token anchor for showAtLocation; it is never
                // attached to the screen.
                View rootView = LayoutInflater.from(this).inflate(R.layout.activity_person_add, null);
                //底部居中
                mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    private void addAdmin() {
        // Shows the dialog before validation, so every early return below has to dismiss it again.
        showLoadingDialog("保存中…");
        String pwd1 = etPwd.getEditTextValues();
        String pwd2 = etPwd2.getEditTextValues();
        if (TextUtils.isEmpty(pwd1)) {
            dismissLoadingDialog();
            ToastUtils.showCustomMessage("请输入8-16位字母或数字密码");
            return;
        }
        // Rejects any password that CheckRule.isPassword refuses, using the same message as the
        // empty case.
        if (!CheckRule.isPassword(pwd1)) {
            dismissLoadingDialog();
            ToastUtils.showCustomMessage("请输入8-16位字母或数字密码");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            dismissLoadingDialog();
            ToastUtils.showCustomMessage("两次密码不一样");
            return;
        }
        // Sends field names specific to account creation (empname, emppwd, orgcode), unlike the
        // person-update keys in editAdmin.
        HashMap<String, String> map = new HashMap<>();
        map.put("empname", etName.getEditTextValues());
        map.put("phone", etPhone.getEditTextValues());
        // In new-account mode init cleared this key, so the value here is the
        // "data:image/jpg;base64," string that setPicToView built.
        map.put("avatar", ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", "")));
        map.put("emppwd", pwd1);
        map.put("orgcode", ObjectUtils.ReplaceBlank((String) SPUtils.get(C.User.SP_ORGCODE, "")));

        ApiClient api = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
        // Runs the request on the io scheduler and delivers the reply on the main thread, so the
        // subscriber may touch views and dialogs directly.
        api.adminAdd(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdminModel>() {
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
                    public void onNext(AdminModel adminModel) {
                        dismissLoadingDialog();
                        // Success sets RESULT_OK for the caller and shows the server message, but
                        // the screen stays open.
                        if (adminModel.getCode() == C.SUCCESS) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            ToastUtils.showCustomMessage(adminModel.getMsg());
                        } else {
                            // Passes non-success codes to BaseService.actCustom before the server
                            // message is shown.
                            BaseService.actCustom(adminModel.getCode());
                            ToastUtils.showCustomMessage(adminModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates an existing record, keyed by devempid and personno. No password is checked or sent,
     * and the avatar goes under "perbase64".
     */
    private void editAdmin() {
        showLoadingDialog("保存中…");

        HashMap<String, String> map = new HashMap<>();
        map.put("devempid", devempid);
        map.put("personno", personno);
        map.put("username", etName.getEditTextValues());
        map.put("phone", etPhone.getEditTextValues());
        map.put("perbase64", ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64", "")));
        // Converts the int to its decimal text, so perType 2 is sent as "2".
        map.put("pertype", perType + "");
        ApiClient api = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
        api.personnelUpdate(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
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
                    public void onNext(PersonModel personModel) {
                        dismissLoadingDialog();
                        if (personModel.getCode() == C.SUCCESS) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            ToastUtils.showCustomMessage(personModel.getMsg());
                        } else {
                            BaseService.actCustom(personModel.getCode());
                            ToastUtils.showCustomMessage(personModel.getMsg());
                        }
                    }
                });

    }

    /**
     * Deletes the record identified by the personno field and the given type. Only here does
     * success also close the screen.
     */
    private void delAdmin(String devempid, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pertype", type);
        map.put("personno", personno);
        ApiClient api = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
        api.personnelDelete(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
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
                    public void onNext(CommModel commModel) {
                        // Dismisses a loading dialog, although the delete flow itself never opened
                        // one.
                        dismissLoadingDialog();
                        if (commModel.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(commModel.getMsg());
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            BaseService.actCustom(commModel.getCode());
                            ToastUtils.showCustomMessage(commModel.getMsg());
                        }
                    }
                });

    }

    /**
     * Picks an avatar source in order of preference: the placeholder when external storage is not
     * mounted, then a local file, then GlideUtils for any other stored string.
     */
    private void showHeadImage() {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {  // 检测sd是否可用
            Log.e(TAG, "no SD card");
            userAvatar.setImageResource(R.mipmap.add_pic);
            return;
        }
        String head_uri = (String) SPUtils.get("user_head_uri", "");
        if (ObjectUtils.isNotEmpty(head_uri)) {
            File temp = new File(head_uri);
            // A path written by setPicToView points at a real file. A value copied from the stored
            // admin JSON usually does not, so it falls through to Glide.
            if (temp.exists()) {
                Bitmap bt = BitmapFactory.decodeFile(head_uri);//构造一个位图对象
                userAvatar.setImageBitmap(bt);//将图片显示在ImageView上
            } else {
                // Passes loading_bg for both image arguments.
                GlideUtils.imageLoader(this, head_uri, userAvatar,
                        R.mipmap.loading_bg, R.mipmap.loading_bg);
            }
        } else {
            Log.e(TAG, "no SD card");
            userAvatar.setImageResource(R.mipmap.add_pic);
        }
    }

    // 处理各个 startActivityForResult 跳转的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK, such as a cancelled camera or cropper, are only logged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    // Rebuilds the same file and URI scheme that imageCapture gave the camera,
                    // because the camera returns no data pointing at its output.
                    File temp_out = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
                    Uri cropImageUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        cropImageUri = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", temp_out);
                        Log.e("AdminAddActivity", "picURI=" + cropImageUri.toString());
                    } else
                        cropImageUri = Uri.fromFile(temp_out);
                    startPhotoZoom(cropImageUri);
                    break;
                case REQUEST_IMAGE_GET:
                    // Resolves the picked image to a URI through PictureUtil, then sends it to the
                    // cropper like the camera image.
                    Uri uri_from_pic = PictureUtil.getImageUri(this, data);
                    startPhotoZoom(uri_from_pic);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    Log.e("AdminAddActivity", "before show");
                    // Reads back the fixed crop.jpg that startPhotoZoom told the cropper to write.
                    Uri uri_from_cropping = Uri.fromFile(new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg"));
                    setPicToView(uri_from_cropping);
                    break;
                case REQUEST_CHANGE_USER_NICK_NAME: {
                    String change_nick_name = data.getStringExtra("data_return");
                    break;
                }
            }
        } else {
            Log.e("AdminAddActivity", "result = " + resultCode + ",request = " + requestCode);
        }
    }

    /**
     * Launches the system crop activity on the given image and asks for a square 300 by 300 JPEG
     * written to crop.jpg; the result returns as REQUEST_SMALL_IMAGE_CUTTING.
     */
    private void startPhotoZoom(Uri uri) {

        Log.d(TAG, "Uri = " + uri.toString());

        File cut_file = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
        // Removes the previous crop first. If the cropper writes nothing, opening crop.jpg later
        // fails and setPicToView returns without replacing the avatar.
        try { // 删除旧的临时文件
            if (cut_file.exists()) {
                cut_file.delete();
                Log.e("AdminAddActivity", "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri cropImageUri = Uri.fromFile(cut_file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // An aspect of 1:1 with 300x300 output gives a square avatar of fixed size whatever the
        // source dimensions.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);      // 正方形
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is written to the EXTRA_OUTPUT file rather than
        // returned inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);        // 去除人脸检测

        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * Asks the camera app to write its photo to IMAGE_FILE_NAME in the picture root;
     * onActivityResult rebuilds that same URI for cropping.
     */
    private void imageCapture() {
        Intent to_camera = null;
        File temp = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Uri cropImageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            to_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            to_camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 对目标应用临时授权该Uri所代表的文件
            cropImageUri = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", temp);
        } else {
            to_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cropImageUri = Uri.fromFile(temp);
        }

        // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full image to
        // this URI.
        to_camera.putExtra("output", cropImageUri);
        Log.e("AdminAddActivity", "before take photo" + cropImageUri.toString());
        startActivityForResult(to_camera, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Decodes the cropped image and records both its saved path and a base64 copy in SPUtils, then
     * refreshes the avatar view.
     */
    public void setPicToView(Uri photoUri) {
        if (photoUri == null) {
            return;
        }
        // If the stream cannot be opened, nothing is stored and the previous picture stays.
        Bitmap photo = null;
        InputStream in = null;
        try {
            in = this.getContentResolver().openInputStream(photoUri);
            photo = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Skips saving and storing when external storage is unmounted; showHeadImage below then
        // shows the placeholder.
        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream b = null;
            File file = new File(PictureUtil.getMyPetRootDirectory(), "Icon");
            boolean fileIsExist = file.exists();
            if (!fileIsExist) {
                boolean isCreateSuccess = file.mkdirs();
                if (!isCreateSuccess) {
                    Log.d(TAG, "in setPicToView->文件夹创建失败");
                } else {
                    Log.d(TAG, "in setPicToView->文件夹创建成功");
                }
            }
            // Writes the path to SPUtils before the file exists; the write finishes before
            // showHeadImage reads it at the end of this method.
            File uri = new File(file, IMAGE_FILE_NAME);
            SPUtils.put("user_head_uri", uri.getPath());
            //获取图像base64编码
            SPUtils.put("imgBase64", "data:image/jpg;base64," +
                    ObjectUtils.imageToBase64(FileUtils.getFilePathByUri(this, photoUri)));
            Log.d("result", uri.getPath());
            Log.d("r==>getAbsolutePath:", uri.getAbsolutePath());
            Log.d("C.User.AVATAR:", (String) SPUtils.get("user_head_uri", ""));
            try {
                b = new FileOutputStream(uri);
                // Uses quality 100, so the saved copy is re-encoded with the least JPEG loss.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, b);
                b.flush();
                b.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (b != null) {
                    try {
                        b.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
        showHeadImage();
    }

    // 请求权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 200 and 300 match the gallery and camera permission requests raised by the popup
        // listeners in onClick.
        switch (requestCode) {
            case 200: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    Intent termsIntent = new Intent(Intent.ACTION_PICK);
                    termsIntent.setType("image/*");
                    if (termsIntent.resolveActivity(getPackageManager()) != null)
                        startActivityForResult(termsIntent, REQUEST_IMAGE_GET);
                    else
                        Toast.makeText(AdminAddActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            }
            case 300: {
                // Only on a grant does it go on to the camera; either way the popup is closed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the action bar's home button; the item still reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation: the left button only closes the dialog, and the right one starts
     * delAdmin and then closes it.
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
                        // Passes the type as its decimal text, for example perType 2 becomes "2".
                        delAdmin(personno, "" + perType);
                        btnDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
