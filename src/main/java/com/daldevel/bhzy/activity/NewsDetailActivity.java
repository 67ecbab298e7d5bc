/*
 * Shows one notice. onCreate reads the JSON text stored under C.News.SP_NEWSINFO, parses it into a
 * string map and fills the title, time and picture views from it.
 */
package com.daldevel.bhzy.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.SPUtils;

/**
 * Notice detail. NewsAdapter stores the tapped notice under SP_NEWSINFO as JSON with noticeId,
 * noticeTitle, createTime and avatar before opening this screen.
 */
public class NewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // The anonymous TypeToken subclass carries the Map<String, String> type to Gson, so values
        // come back as strings, and a missing key reads as null.
        Map<String, String> news = new Gson().fromJson((String) SPUtils.get(C.News.SP_NEWSINFO, ""),
                new TypeToken<Map<String, String>>() {
                }.getType());
        ((TextView) findViewById(R.id.tv_name)).setText(news.get("noticeTitle"));
        ((TextView) findViewById(R.id.tv_time)).setText(news.get("createTime"));
        GlideUtils.imageLoader(this, news.get("avatar"), (ImageView) findViewById(R.id.iv_avatar), R.mipmap.loading_bg, R.mipmap.loading_bg);
    }
}
