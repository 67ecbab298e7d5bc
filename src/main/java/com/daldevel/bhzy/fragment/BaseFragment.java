/*
 * Base for fragments: the layout comes from getContentView(), and once the view exists init then
 * loadDatas run in that order, both empty unless overridden. It also gives shared helpers for a
 * loading dialog, toasts, a network check and starting activities. Server requests are signed and
 * responses decoded with Des4. Both use the same key from getUserKey, which takes the first eight
 * characters of the stored token, or C.DEFAULT_USERKEY when no longer token exists.
 */
package com.daldevel.bhzy.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.dialog.TipDialog;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import xin.hoo.common.utils.Des4;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.SystemUtils;

public abstract class BaseFragment extends Fragment {
    private TipDialog tipDialog;
    //编辑框允许输入的字符
    private String acceptedChars = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentView(),container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // init runs first so subclasses can bind views before loadDatas fills them.
        init(view);
        loadDatas();
    }
    protected void init(View view) {

    }
    protected void loadDatas() {

    }
    protected abstract int getContentView();

    public void showLoadingDialog(String text) {
        // Each call creates a new TipDialog and replaces the reference, so dismissLoadingDialog
        // can only close the most recent one.
        tipDialog = new TipDialog(getActivity());
        tipDialog.setLoadingText(text);
        tipDialog.show();
    }

    public void dismissLoadingDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 编辑框字符限制
     * @param editText
     */
    public void setKeyDigitListener(final EditText...editText) {
        for(int i=0;i<editText.length;i++){
            // Each field gets its own listener: getAcceptedChars limits typing to the ASCII
            // letters and digits in acceptedChars, while the input type asks for a text keyboard
            // with the email-address variation.
            editText[i].setKeyListener(new DigitsKeyListener() {

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                }

                @Override
                protected char[] getAcceptedChars() {
                    return acceptedChars.toCharArray();
                }
            });
        }
    }

    public void showToast(Context context, String text, int length){
        // 1 means a long toast; any other value, including the 0 used by the helpers below, means
        // short.
        if(length == 1){
            Toast.makeText(context,text,Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
        }


    }
    public void showNoNetworkToast(Context context) {
        showToast(context,getResources().getString(R.string.error_network),0);
    }
    public void showServiceErrorToast() {
        showToast(getActivity(),getResources().getString(R.string.error_service),0);
    }
    /**
     * 判断网络是否连接
     *
     *  true 网络已经链接可以上网
     */
    public boolean isNetworkConnected(Context context){
        // Returns false for a null context or when there is no active network.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
            if (netWorkInfo != null) {
                return netWorkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Failures to start, such as an activity missing from the manifest, are printed and swallowed,
     * so callers get no signal.
     */
    protected final void readyGo(Class<?> clazz) {
        try {
            startActivity(new Intent(getActivity(), clazz));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    protected final void readyGo(Class<?> clazz, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Not wrapped in try, so a failing start throws; on success the host activity is finished
     * right after the new one starts.
     */
    public final void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
        getActivity().finish();
    }

    public final void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().finish();
    }
    protected final void readyGoForResult(Class<?> clazz, int requestCode) {
        try {
            startActivityForResult(new Intent(getActivity(), clazz), requestCode);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    protected final void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public String getPhoneMac(){
        return SystemUtils.getDeviceMac();
    }
    public String getToken(){
        return (String) SPUtils.get(C.User.SP_TOKEN, "");
    }

    /**
     * Parses a response that is not encrypted. The status field is only logged, but if it is
     * missing or the text is not JSON the catch returns null.
     */
    public <T> T getObjData (String jsonStr,Class responseClass){
        try {

            Log.e("bm","后台返回的数据解密后jsonStr:   "+jsonStr);
            JSONObject object = new JSONObject(jsonStr);
            int status = object.getInt("status");
            Log.e("bm","后台返回的数据=="+status);

            return (T) new Gson().fromJson(jsonStr,responseClass);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    //判断是否已经登录
    public boolean isLogin() {
        return (boolean) SPUtils.get("IS_LOGIN",false);
    }
    /*生成签名*/
    public String getSign(Map<String, String> map){
        // Builds key=value pairs in key order joined by &, then encrypts them with the user key;
        // {b=2, a=1} gives the plain string a=1&b=2. The map must be non-empty, since sortMapByKey
        // returns null for null or empty input. An encryption error returns an empty string.
        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<String, String> entry : sortMapByKey(map).entrySet()) {
            stringBuilder.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        // Drops the trailing & that the loop leaves after the last pair.
        String str = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        Log.e("bm","请求参数拼接:  "+str);
        //加密
        Des4 des4 = new Des4();
        des4.secretKey = getUserKey();
        try {
            Log.e("bm","加密后的参数:  "+des4.encode(str));
            return des4.encode(str);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
    public <T> T getGsonData(String data,Class responseClass){
        //解密
        Des4 des4 = new Des4();
        des4.secretKey = getUserKey();
        try {
            // Decrypts with the same key getSign uses; a decode or JSON error, or a missing
            // status, returns null.
            String jsonStr = des4.decode(data);
            Log.e("bm","后台返回的数据解密后jsonStr:   "+jsonStr);

            JSONObject object = new JSONObject(jsonStr);
            int status = object.getInt("status");
            Log.e("bm","后台返回的数据"+"status=="+status);
            // A login-required status shows the server's info text, clears every stored preference
            // except the phone number under TEL, and still parses and returns the body.
            if(status == C.NEED_LOGIN){
                String msg = object.getString("info");
                showToast(getActivity(),""+msg,1);
                //保存手机号
                String telephone = (String) SPUtils.get("TEL","");

                SPUtils.clear();
                //后需要保存的数据
                SPUtils.put("TEL",telephone);
            }
            return (T) new Gson().fromJson(jsonStr,responseClass);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    public String getUserKey(){
        String user_key = "";
        // Tokens of eight characters or fewer use the default key; longer ones give their first
        // eight, so a token abcdefghij yields abcdefgh.
        if(TextUtils.isEmpty(getToken())|| getToken().length() <=8){
            user_key = C.DEFAULT_USERKEY ;
        }else{
            user_key = getToken().substring(0,8);
        }
        return user_key;
    }


    //参数集合按字典排序
    public Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Keys sort by String.compareTo, which compares character codes, so a10 sorts before a2
        // and uppercase before lowercase.
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    public class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {

            return str1.compareTo(str2);
        }
    }
}
