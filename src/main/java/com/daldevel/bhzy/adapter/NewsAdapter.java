/*
 * Binds notice entries from NewsModel into RecyclerView rows with an image, title and creation
 * time, and opens NewsDetailActivity when a row is tapped. The row count comes from setCount, not
 * from the bound data. A tap saves the notice id, title, time and image (passed through
 * ReplaceBlank) as JSON through SPUtils under C.News.SP_NEWSINFO. It then starts the detail screen
 * for a result.
 */
package com.daldevel.bhzy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.activity.NewsDetailActivity;
import com.daldevel.bhzy.bean.NewsModel;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class NewsAdapter extends RecyclerViewAdapter<NewsModel.DataBean.ListBean> {
    /**
     * Row count for getItemCount. It stays 0, and the list stays empty, until setCount is called.
     */
    protected int mCount = 0;

    public NewsAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    public void setCount(int cnt) {
        this.mCount = cnt;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, final NewsModel.DataBean.ListBean dataBean) {
        ImageView iv_avatar = holderHelper.getView(R.id.iv_avatar);
        // The notice image goes into the avatar view through the plain loader, with loading_bg in
        // both placeholder slots.
        GlideUtils.imageLoader(mContext, dataBean.getNoticeImg(), iv_avatar, R.mipmap.loading_bg, R.mipmap.loading_bg);

        TextView tv_name = holderHelper.getView(R.id.tv_name);
        TextView tv_tag = holderHelper.getView(R.id.tv_tag);
        TextView tv_time = holderHelper.getView(R.id.tv_time);

        // Title and creation time are shown as text; prepending "" turns a null into the word null
        // instead of failing.
        tv_name.setText("" + dataBean.getNoticeTitle());
        tv_time.setText("" + dataBean.getCreateTime());

        RelativeLayout rel_item = holderHelper.getView(R.id.rel_m_r);
        rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is stored under the key avatar. noticeId becomes text by appending "",
                // so an id of 7 is saved as "7".
                HashMap map = new HashMap<>();
                map.put("noticeId", dataBean.getNoticeId() + "");
                map.put("noticeTitle", dataBean.getNoticeTitle());
                map.put("createTime", dataBean.getCreateTime());
                map.put("avatar", ObjectUtils.ReplaceBlank(dataBean.getNoticeImg()));
                // Saving comes before the launch, so the notice is already stored when
                // NewsDetailActivity starts.
                SPUtils.put(C.News.SP_NEWSINFO, ObjectUtils.getJsonStr(map));
                skipToDeatil(dataBean.getNoticeId() + "");
            }
        });
    }

    // The detail screen reads the notice from SharedPreferences, so no extra is passed.
    private void skipToDeatil(String id) {
        // mContext must be an Activity for startActivityForResult to be called. The result returns
        // under C.Constance.REQUEST_CODE.
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
