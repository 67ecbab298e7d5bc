/*
 * Holds the fields of an update notice read from a JSON object. It is Serializable so it can
 * travel in a Bundle to the update dialog.
 */
package com.daldevel.bhzy.updater.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title:DownloadBean </p>
 * <p>Description:下载弹窗参数类 </p>
 *
 */
public class DownloadBean implements Serializable {
    public String title;
    public String content;
    public String url;
    public String md5;
    public String versionCode;

    /**
     * Returns null when the text is not a valid JSON object. Missing keys come back as empty
     * strings, since optString supplies that default, and versionCode is kept as text even if the
     * JSON holds a number.
     */
    public static DownloadBean parse(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String url = jsonObject.optString("url");
            String md5 = jsonObject.optString("md5");
            String versionCode = jsonObject.optString("versionCode");
            DownloadBean vo =  new DownloadBean();
            vo.title = title;
            vo.content = content;
            vo.url = url;
            vo.md5 = md5;
            vo.versionCode = versionCode;
            return vo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
