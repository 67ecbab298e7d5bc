/*
 * Callback-based HTTP operations. get and download take a tag object that cancel(tag) receives
 * later; the update dialog passes itself as that tag both when downloading and when dismissed.
 */
package com.daldevel.bhzy.updater.net;

import android.content.Context;

import java.io.File;

import okhttp3.RequestBody;

/**
 * <p>Title:INetManager </p>
 * <p>Description:网络请求的规则接口，如果再三方网络请求框架可以实现该接口即可代替原有逻辑 </p>
 *
 */
public interface INetManager {

    void get(String url, INetCallBack callback, Object tag);

    void post(String url, RequestBody body, INetCallBack callback);

    void upload(String url, RequestBody body, INetCallBack callback);

    void download(String url, File targetFile, INetDownloadCallBack callback,  Object tag);

    void cancel(Object tag);

    void POST(Context context, String url, String mapKey, INetCallBack iNetCallBack);

}
