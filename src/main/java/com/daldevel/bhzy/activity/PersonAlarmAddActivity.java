/*
 * Lets the user add or edit a person record (name, phone, photo and a type chosen from a radio
 * group) and send it to a server through Retrofit and RxJava. init reads a JSON snapshot of the
 * person from shared preferences and fills the fields. It then shows either the add buttons or the
 * edit/delete buttons, depending on whether personno is set. A photo comes from the gallery or the
 * camera and goes through the system crop screen, and setPicToView saves the result. The
 * preference keys user_head_uri and imgBase64 carry the photo between init, showHeadImage,
 * setPicToView and the submit methods. A successful edit with istodev 2 chains into repeatToDev,
 * which opens PersonInfoActivity.
 */
package com.daldevel.bhzy.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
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

import xin.hoo.common.utils.CheckRule;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.view.widget.CommonEditText;

public class PersonAlarmAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct so gallery, camera and crop results are told apart.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;

    /**
     * Used twice: as the camera output file in the root picture directory and as the saved avatar
     * inside its Icon subfolder. imageCapture and the REQUEST_IMAGE_CAPTURE branch must use the
     * same name so the captured file is found again.
     */
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    private static final String TAG = "ProfileActivity";

    private GridLayout layoutList;

    @BindView(R.id.user_avatar) ImageView userAvatar;
    @BindView(R.id.et_name) CommonEditText etName;
    @BindView(R.id.et_phone) CommonEditText etPhone;
    @BindView(R.id.btn_add) Button btnAdd;
    @BindView(R.id.btn_cancel) Button btnCancel;
    @BindView(R.id.btn2_add) Button btn2Add;
    @BindView(R.id.btn2_cancel) Button btn2Cancel;
    @BindView(R.id.llayout_1) LinearLayout llayout1;
    @BindView(R.id.llayout_2) LinearLayout llayout2;
    @BindView(R.id.main_title) RelativeLayout mainTitle;

    // Android 标题栏
    @BindView(R.id.ly_top_bar) RelativeLayout lyTopBar;
    @BindView(R.id.lay_left) LinearLayout layLeft;
    @BindView(R.id.tv_leftAdd) TextView tvLeftAdd;
    @BindView(R.id.btn_back) TextView btnBack;
    @BindView(R.id.header_title) RelativeLayout headerTitle;
    @BindView(R.id.tv_menuAdd) TextView tvMenuAdd;
    @BindView(R.id.tv_menu) TextView tvMenu;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.lay_right) LinearLayout layRight;
    @BindView(R.id.main_content) LinearLayout mainContent;

    /**
     * Pixel size of one dp, set in onCreate; it keeps the default 1.0 until then.
     */
    private float fDimRatio = 1.0f;
    PhotoPopupWindow mPhotoPopupWindow;
    /**
     * Parsed person snapshot from preferences; it may be null, so init reads it only after
     * ObjectUtils.isNotEmpty passes.
     */
    private JsonObject obj;
    /**
     * Taken from the stored iswrite key when present, and set to "1" by both submit buttons before
     * validation.
     */
    private String isWhite="3";

    /**
     * These three ids are copied from the snapshot and stay empty when absent; editPerson sends
     * devempid and personno, and repeatToDev sends personno and devno.
     */
    private String devempid="";
    private String personno="";
    private String devno="";

    /**
     * When the snapshot holds 2, init relabels the edit button and a successful editPerson goes on
     * to repeatToDev.
     */
    private int istodev=0;
    /**
     * Kept in step with the radio group and sent as "pertype"; value 5 makes both submit buttons
     * skip the phone check.
     */
    private int perType= 5;// 下发类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are needed by init, so bind must come before init runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_alarm_add);
        ButterKnife.bind(this);
        layoutList = findViewById(R.id.layout_list);
        // getDimension returns pixels, so on a screen with density 3 this becomes 3.0.
        fDimRatio = this.getResources().getDimension(R.dimen.dimen_1dp);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("布控人员管理");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);

        // The text back button is hidden; tv_menu and tv_menuAdd act as back through onClick
        // instead.
        btnBack.setVisibility(View.GONE);

        // init writes to etName, etPhone, btn2Add and both layouts, so it relies on the
        // ButterKnife.bind call above.
        init();
        // 为头像添加一个按钮监听器
        userAvatar.setOnClickListener(this);
    }

    /**
     * Fills the form from the stored snapshot and resets or sets the photo keys. It chooses add or
     * edit mode, draws the photo and wires the type radio group. Missing keys leave the field
     * defaults in place.
     */
    public void init(){
        String strJson=(String) SPUtils.get(C.User.SP_PERSON,"");
        Log.v("SP_PERSON===>", ObjectUtils.ReplaceBlank(strJson));
        obj = new Gson().fromJson(strJson, JsonObject.class);
        if(ObjectUtils.isNotEmpty(obj)){
            if(ObjectUtils.isNotEmpty(obj.get("devempid"))){
                // JsonElement.toString returns JSON text, so string values carry their quotes;
                // replace strips them, turning "A12" with quotes into A12.
                devempid =obj.get("devempid").toString().replace("\"","");
            }
            if(ObjectUtils.isNotEmpty(obj.get("personno"))){
                personno =obj.get("personno").toString().replace("\"","");
            }

            if(ObjectUtils.isNotEmpty(obj.get("devno"))){
                devno =obj.get("devno").toString().replace("\"","");
            }
            if(ObjectUtils.isNotEmpty(obj.get("iswrite"))){
                isWhite = obj.get("iswrite").toString().replace("\"","");
            }
            if(ObjectUtils.isNotEmpty(obj.get("perType"))){
                // parseInt throws NumberFormatException when the stripped text is not a whole
                // number; "5" parses, but "5.0" would throw.
                perType = Integer.parseInt(obj.get("perType").toString().replace("\"",""));
            }
            if(ObjectUtils.isNotEmpty(obj.get("username"))){
                etName.setEditTextValues(obj.get("username").toString().replace("\"",""));
            }
            if(ObjectUtils.isNotEmpty(obj.get("istodev"))){
                istodev = Integer.parseInt(obj.get("istodev").toString().replace("\"",""));
                Log.v("istodev",""+istodev);
                if(istodev == 2){
                    btn2Add.setText("重新编辑下发");
                }
            }
            // The second check also rejects a value that becomes empty once its quotes are
            // stripped, which leaves the phone field unset.
            if(ObjectUtils.isNotEmpty(obj.get("phone")) && ObjectUtils.isNotEmpty(obj.get("phone").toString().replace("\"",""))){
                etPhone.setEditTextValues(obj.get("phone").toString().replace("\"",""));
            }
            if (ObjectUtils.isNotEmpty(obj.get("perbase64"))) {
                // The server image string goes into both keys: showHeadImage can display it
                // through Glide, since it is not a local file, and the submit methods can resend
                // it unchanged.
                SPUtils.put("user_head_uri", obj.get("perbase64").toString().replace("\"",""));
                SPUtils.put("imgBase64", obj.get("perbase64").toString().replace("\"",""));
            }
            // This block runs after the perbase64 block, so avatar wins when both are present.
            // When neither avatar nor perbase64 is present, both keys are reset to empty.
            if (ObjectUtils.isNotEmpty(obj.get("avatar"))) {
                SPUtils.put("user_head_uri", obj.get("avatar").toString().replace("\"",""));
                SPUtils.put("imgBase64", obj.get("avatar").toString().replace("\"",""));
            } else if (!ObjectUtils.isNotEmpty(obj.get("perbase64"))) {
                SPUtils.put("user_head_uri","");
                SPUtils.put("imgBase64","");
            }
        } else {
            // With no snapshot both photo keys are cleared, so a photo from an earlier person is
            // neither shown nor submitted.
            SPUtils.put("user_head_uri","");
            SPUtils.put("imgBase64","");
        }


        // A personno that is non-empty and not "0" means an existing record, so the edit/delete
        // layout is shown; otherwise the add/cancel layout is shown. Only one of the two is made
        // visible here.
        if(ObjectUtils.isNotEmpty(personno) && !personno.equals("0")){
            llayout2.setVisibility(View.VISIBLE);
        } else {
            llayout1.setVisibility(View.VISIBLE);
        }

        // Runs after the photo keys are updated above, so it draws the photo for this snapshot.
        showHeadImage();

        MyRadioGroup grpAlmType =findViewById(R.id.my_radiogroup);
        // Any stored type outside 1 to 5 checks rdoBtn0. The listener is attached only afterwards,
        // so a stored 7 stays in perType until the user taps a button.
        if(perType == 1){
            grpAlmType.check(R.id.rdoBtn1);
        } else if(perType == 2){
            grpAlmType.check(R.id.rdoBtn2);
        } else if(perType == 3){
            grpAlmType.check(R.id.rdoBtn3);
        } else if(perType == 4){
            grpAlmType.check(R.id.rdoBtn4);
        } else if(perType == 5){
            grpAlmType.check(R.id.rdoBtn5);
        } else {
            grpAlmType.check(R.id.rdoBtn0);
        }
        // Keeps perType in step with the selected button; an id not listed gives -1.
        grpAlmType.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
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
    public void onClick(View view) {
        // The name and phone are read once before the switch and used by the validation below.
        String devNo = (String) SPUtils.get(C.Device.SP_DEVICENO,"");
        String name = etName.getEditTextValues();
        String phone = etPhone.getEditTextValues();
        BaseEvent baseEvent = new BaseEvent();
        switch (view.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd: // 返回
            case R.id.btn_cancel: // 取消
                // All three back/cancel paths post the UPDATE_SET_DATA event and close without
                // setting a result.
                baseEvent.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                EventBusUtil.sendEvent(baseEvent);
                finish();
                break;
            case R.id.btn_add:
                // Validation order: stored photo first, then name, then phone plus network unless
                // perType is 5. Type 5 goes straight to addPerson.
                isWhite ="1";
                // An empty string after ObjectUtils.ReplaceBlank means no photo was chosen or
                // loaded, so the request is not sent.
                String imgBase64 = ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64",""));
                if(ObjectUtils.isNotEmpty(imgBase64)){
                    if(name == null || TextUtils.isEmpty(name)){
                        ToastUtils.showCustomMessage("请输入姓名");
                        return;
                    }else if (perType==5){ // 不验证手机号
                        addPerson();
                    }else{
                        if (!CheckRule.checkTelephone(phone)) {
                            ToastUtils.showCustomMessage("请输入正确手机号");
                            return;
                        } else {
                            if (ObjectUtils.isNetworkConnected(this)) {
                                addPerson();
                            } else {
                                showNoNetworkToast();
                            }
                        }
                    }
                } else {
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            case R.id.btn2_add:
                // Same checks as btn_add, but an existing record is updated through editPerson.
                isWhite ="1";
                String imgBase642 = ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64",""));
                if(ObjectUtils.isNotEmpty(imgBase642)) {
                    if(name == null || TextUtils.isEmpty(name)){
                        ToastUtils.showCustomMessage("请输入姓名");
                        return;
                    } else if (perType==5){ // 不验证手机号
                        editPerson();
                    }else{
                        if(!CheckRule.checkTelephone(phone)){
                            ToastUtils.showCustomMessage("请输入正确手机号");
                            return;
                        } else {
                            if(ObjectUtils.isNetworkConnected(this)) {
                                editPerson();
                            } else {
                                showNoNetworkToast();
                            }
                        }
                    }
                }else {
                    ToastUtils.showCustomMessage("请选择图片");
                }
                break;
            case R.id.btn2_cancel:
                // Deletion only happens after the user confirms in the dialog.
                showExitDialog();
                break;
            case R.id.user_avatar:
                // 创建文件夹
                PictureUtil.mkdirMyPetRootDirectory();
                // 更换头像
                mPhotoPopupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gallery choice. Without storage permission it only requests it, with
                        // code 200, and onRequestPermissionsResult continues the pick once the
                        // grant arrives.
                        if (ContextCompat.checkSelfPermission(PersonAlarmAddActivity.this,
                                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PersonAlarmAddActivity.this,
                                    new String[]{WRITE_EXTERNAL_STORAGE}, 200);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            Intent i = new Intent(Intent.ACTION_PICK);
                            i.setType("image/*");
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // resolveActivity returns null when no app handles ACTION_PICK for
                            // images; a toast is shown instead of starting it.
                            if (i.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(i, REQUEST_IMAGE_GET);
                            } else {
                                Toast.makeText(PersonAlarmAddActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Camera choice. If either camera or storage permission is missing, both
                        // are requested with code 300, and the capture resumes in
                        // onRequestPermissionsResult.
                        if ((ContextCompat.checkSelfPermission(PersonAlarmAddActivity.this,
                                CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                                (ContextCompat.checkSelfPermission(PersonAlarmAddActivity.this,
                                        WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            ActivityCompat.requestPermissions(PersonAlarmAddActivity.this,
                                    new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, 300);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            // 调用系统的拍照功能
                            imageCapture();
                        }
                    }
                });
                // The freshly inflated view is passed as the parent to showAtLocation, placing the
                // popup at the bottom centre.
                View rootView = LayoutInflater.from(this).inflate(R.layout.activity_person_add, null);
                mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    /**
     * Sends a new person (name, phone, stored photo string, type) as a request body. The work runs
     * on the IO scheduler and the callbacks run on the main thread. On success it sets RESULT_OK
     * and shows the server message but leaves the screen open. Either callback dismisses the
     * loading dialog.
     */
    private void addPerson(){
        showLoadingDialog("保存中…");
        HashMap<String, String> map = new HashMap<>();
        map.put("username", etName.getEditTextValues());
        map.put("phone", etPhone.getEditTextValues());
        map.put("perbase64", ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64","")));
        map.put("pertype", perType+ "");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personnelAdd(ObjectUtils.getRequestBody(map))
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
                        Log.e( "bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel data) {
                        dismissLoadingDialog();
                        // Any code other than C.SUCCESS goes to BaseService.actCustom before the
                        // server message is shown.
                        if(data.getCode() == C.SUCCESS){
                            Intent intent =new Intent();
                            setResult(Activity.RESULT_OK,intent);
                            ToastUtils.showCustomMessage(data.getMsg());
                        } else {
                            BaseService.actCustom(data.getCode());
                            ToastUtils.showCustomMessage(data.getMsg());
                        }
                    }
                });
    }
    /**
     * Like addPerson, but it also sends devempid and personno to name the record being updated. On
     * success with istodev 2, the server message is left to repeatToDev, which runs next.
     */
    private void editPerson() {
        showLoadingDialog("保存中…");
        HashMap<String, String> map = new HashMap<>();
        map.put("devempid", devempid);
        map.put("personno", personno);
        map.put("username", etName.getEditTextValues());
        map.put("phone", etPhone.getEditTextValues());
        map.put("perbase64", ObjectUtils.ReplaceBlank((String) SPUtils.get("imgBase64","")));
        map.put("pertype", perType+ "");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personnelUpdate(ObjectUtils.getRequestBody(map))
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
                        Log.e( "bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel data) {
                        dismissLoadingDialog();
                        if(data.getCode() == C.SUCCESS){
                            Intent intent =new Intent();
                            setResult(Activity.RESULT_OK,intent);
                            if (istodev == 2) {
                                repeatToDev();
                            } else {
                                BaseService.actCustom(data.getCode());
                                ToastUtils.showCustomMessage(data.getMsg());
                            }
                        } else {
                            BaseService.actCustom(data.getCode());
                            ToastUtils.showCustomMessage(data.getMsg());
                        }
                    }
                });
    }
    // 删除人员
    private void delPerson(String personNo, String pertype) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pertype", pertype);
        map.put("personno", personno);
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personnelDelete(ObjectUtils.getRequestBody(map))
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
                        Log.e( "bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel data) {
                        dismissLoadingDialog();
                        if (data.getCode() == C.SUCCESS) {
                            ToastUtils.showCustomMessage(data.getMsg());
                            Intent intent =new Intent();
                            setResult(Activity.RESULT_OK,intent);
                            // The list behind reloads on code 300, as after the cancel buttons.
                            BaseEvent event = new BaseEvent();
                            event.setCode(C.EVENTBUS_CODE.UPDATE_SET_DATA);
                            EventBusUtil.sendEvent(event);
                            finish();
                        } else {
                            BaseService.actCustom(data.getCode());
                            ToastUtils.showCustomMessage(data.getMsg());
                        }
                    }
                });
    }

    // 修改人员，重新下发接口
    private void repeatToDev() {
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).repeatToDev(personno,devno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e( "bm", "提交   onError===》：" + e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel data) {
                        if(data.getCode() == C.SUCCESS){
                            ToastUtils.showCustomMessage(data.getMsg());
                            Intent intent = new Intent(PersonAlarmAddActivity.this, PersonInfoActivity.class);
                            intent.putExtra("devempid", devempid);
                            startActivity(intent);
                            finish();
                        } else {
                            BaseService.actCustom(data.getCode());
                            ToastUtils.showCustomMessage(data.getMsg());
                        }
                    }
                });
    }


    /**
     * Picks the photo source from user_head_uri. An existing local file is decoded directly; any
     * other non-empty value goes to Glide with the loading image as placeholder and error image.
     * With no value, or storage not mounted, the add-photo image is shown.
     */
    private void showHeadImage() {

        boolean isHavaImageState = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String avaUri = (String) SPUtils.get("user_head_uri", "");
        if (isHavaImageState && ObjectUtils.isNotEmpty(avaUri)) {

            File headIconFile = new File(avaUri);
            if(headIconFile.exists()) {
                // decodeFile returns null for an unreadable file, which leaves the ImageView with
                // no bitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(avaUri);
                this.userAvatar.setImageBitmap(bitmap);
            } else {
                GlideUtils.imageLoader(PersonAlarmAddActivity.this, avaUri, userAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
            }

        } else {
            Log.e(TAG, "no SD card");
            userAvatar.setImageResource(R.mipmap.add_pic);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled; a cancelled pick, capture or crop just logs, and the
        // current photo stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    // A gallery result is turned into a URI and sent straight to the crop screen.
                    Uri imgUri = PictureUtil.getImageUri(this, data);
                    startPhotoZoom(imgUri);
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // The camera wrote to this path because imageCapture passed it as
                    // EXTRA_OUTPUT, so the same file is rebuilt here rather than read from data.
                    File picture = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);

                    Uri picURI;
                    if (Build.VERSION.SDK_INT >= 24) {
                        // 这里第二个参数，注意书写正确，和FileProvider标签内一致
                        picURI = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", picture);
                        Log.e(TAG, "picURI=" + picURI.toString());
                    } else {
                        picURI = Uri.fromFile(picture);
                    }


                    startPhotoZoom(picURI);
                    break;

                case REQUEST_SMALL_IMAGE_CUTTING:
                    Log.e(TAG, "before show");
                    // With return-data false the crop result is not in the intent, so it is read
                    // back from crop.jpg, where startPhotoZoom told the cropper to write.
                    Uri url = Uri.fromFile(new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg"));
                    setPicToView(url);
                    break;
                case REQUEST_CHANGE_USER_NICK_NAME:
                    data.getStringExtra("data_return");
                    break;
            }
        } else {
            Log.e(TAG, "result = " + resultCode + ",request = " + requestCode);
        }

    }



    /**
     * 设置图片裁剪
     */
    private void startPhotoZoom(Uri uri) {
        Log.d(TAG, "Uri = " + uri.toString());
        File croupPicture = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
        // 删除上次裁剪留下的文件
        try {
            // Removes the previous crop.jpg so the file read after this crop comes from this run.
            if (croupPicture.exists()) {
                croupPicture.delete();
                Log.e(TAG, "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置裁剪后的图片的输出路径
        Uri outputUri = Uri.fromFile(croupPicture);

        Intent intent = new Intent("com.android.camera.action.CROP");

        if (Build.VERSION.SDK_INT >= 24) {
            // The cropper needs read access to content URIs from the gallery or the FileProvider;
            // the same flag is added again below for every API level.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 需要截取的图片的uri
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // 裁剪输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // The bitmap is not returned in the intent extras; the cropper writes it to EXTRA_OUTPUT
        // instead.
        intent.putExtra("return-data", false);
        // 设置裁剪结果的输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // 设置图片格式为JPEG
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 关闭人脸检测
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * Starts the camera so it writes the full image to user_head_icon.jpg in the root picture
     * directory; onActivityResult picks it up from that path and sends it on to the crop screen.
     */
    private void imageCapture() {
        File picture = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 这里第二个参数，注意书写正确，和FileProvider标签内一致
            uri = FileProvider.getUriForFile(this, "com.daldevel.bhzy.fileprovider", picture);
        } else {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            uri = Uri.fromFile(picture);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        Log.e(TAG, "before take photo" + uri.toString());
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);

    }


    /**
     * Checks that the cropped image decodes, stores its path and base64 form, writes a JPEG copy
     * into the Icon folder and redraws the photo. A null uri does nothing. An image that does not
     * decode shows a toast and leaves the stored photo unchanged.
     */
    public void setPicToView(Uri uri) {
        if (uri != null) {
            Bitmap photo = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photo == null) {
                Log.e(TAG, "in setPicToView->图片读取失败");
                ToastUtils.showCustomMessage("请选择图片");
                return;
            }
            // When storage is not mounted nothing is stored or written, and showHeadImage then
            // shows the add-photo image.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(PictureUtil.getMyPetRootDirectory(), "Icon");
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Log.d(TAG, "in setPicToView->文件夹创建失败");
                    } else {
                        Log.d(TAG, "in setPicToView->文件夹创建成功");
                    }
                }
                File iconFile = new File(file, IMAGE_FILE_NAME);
                // The path is stored before the file is written; showHeadImage runs only after the
                // write, so it finds the file.
                SPUtils.put("user_head_uri", iconFile.getPath());
                // The base64 is read from the source file behind uri (the crop output), not from
                // the Icon copy, and a data URI prefix is added before it is stored for the submit
                // methods.
                SPUtils.put("imgBase64", "data:image/jpg;base64," + ObjectUtils.imageToBase64(FileUtils.getFilePathByUri(this,uri)));
                Log.d("result", iconFile.getPath());
                Log.d("r==>getAbsolutePath:", iconFile.getAbsolutePath());
                Log.d("C.User.AVATAR:", (String) SPUtils.get("user_head_uri", ""));
                try (FileOutputStream fos = new FileOutputStream(iconFile)) {

                    // Quality 100 is the highest JPEG setting, so the Icon copy is re-encoded from
                    // the decoded bitmap at full quality.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            showHeadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    // This repeats the gallery launch in the popup listener, minus the URI grant
                    // flags.
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(i, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 300:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    // 调用系统的拍照功能
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 处理返回逻辑
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before deleting. The right button calls delPerson with the current
     * perType as text and closes the dialog; the left button only closes it.
     */
    private void showExitDialog() {

        final TwoBtnDialog          btnDialog            = new TwoBtnDialog(this);
        btnDialog.setContent("确定删除当前信息吗？");
        btnDialog.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_left:
                        btnDialog.dismiss();
                        break;
                    case R.id.tv_right:
                        delPerson(personno,perType+"");
                        btnDialog.dismiss();
                        break;
                }
            }
        });
    }

}
