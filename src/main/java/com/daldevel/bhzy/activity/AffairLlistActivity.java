/*
 * Shows a four-column grid of affair records for one alert type and loads them page by page from
 * the server. Loading starts with onRefresh, which resets the page counter and calls getDatas.
 * Pulling down runs onRefresh and pulling up runs getDatas, each after a one-second delay.
 * getDatas asks ApiClient.affairList for a page and merges the reply into beanList, which the
 * adapter shows. The page, count and beanList fields carry paging state between calls, so a
 * refresh must reset page before a request is sent.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.AffairListAdapter;
import com.daldevel.bhzy.bean.AffairListModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import library.PullToRefreshRecyclerView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.ToastUtils;

public class AffairLlistActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;

    Unbinder unbinder;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    /**
     * Total read from the first page's getPageCount; later pages are checked against it to detect
     * the end of the data.
     */
    private int count;

    /**
     * Records per request, sent to the server as a string; also used to work out how many records
     * earlier pages held.
     */
    private static final int PAGE_SIZE = 120;
    /**
     * Pages already merged; the request sends page + 1, so the server sees 1-based page numbers
     * while this stays 0 until the first success.
     */
    private int page;
    /**
     * Accumulated records across pages, handed to the adapter whole on each success; cleared only
     * when page 0 arrives.
     */
    private List<AffairListModel.DataBean.ListBean> beanList = new ArrayList<>();
    private AffairListAdapter mAdapter;

    private Drawable mDrawableProgress;

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private String ALERT_TYPE = "perimeterInvasion";

    private Random random = new Random();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affair_list);
        ButterKnife.bind(this);


        // Replaces the default with the launching intent's "type" extra, which is null if the
        // extra is absent; this value is the first argument of every list request.
        ALERT_TYPE = getIntent().getStringExtra("type");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("处理记录");

        tvMenuAdd.setText("返回");
        Drawable draw = getBaseContext().getResources().getDrawable(
                R.mipmap.back);
        tvMenu.setBackgroundDrawable(draw); //背景图片
        btnBack.setVisibility(View.GONE);

        txtDate.setVisibility(View.GONE);
        txtTime.setVisibility(View.GONE);

        init();
    }

    protected void init() {

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Backdates the header's last-update label by a random amount below one week.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);//随机偏移量不超过7天
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Called after the SimpleDateFormat call, so DynamicTimeFormat is the format left on the
        // header.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        // Keeps the header's progress image; when it is layered, only the first layer is stored.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        // Swiping is turned off on the list so pull gestures go to the surrounding
        // SmartRefreshLayout and its listeners.
        mPtrrv.setSwipeEnable(false);
        mPtrrv.setLayoutManager(new GridLayoutManager(this, 4));
        mPtrrv.addHeaderView(View.inflate(this, R.layout.ptrrv_header, null));
        mPtrrv.setEmptyView(View.inflate(this, R.layout.activity_empty, null));
        mPtrrv.removeHeader();

        mAdapter = new AffairListAdapter(mPtrrv.getRecyclerView(), R.layout.item_affair_list);
        mPtrrv.setAdapter(mAdapter);
        mPtrrv.onFinishLoading(false, false);
        // First load runs as soon as the views are set up.
        onRefresh();
    }

    private void loadMore(final RefreshLayout layout) {
        // The request is started after one second, and finishLoadMore runs right after it is
        // issued, before any reply arrives.
        layout.getLayout().postDelayed(() -> {
            getDatas();
            layout.finishLoadMore();
        }, 1000);
    }

    private void refresh(final RefreshLayout layout) {
        layout.getLayout().postDelayed(() -> {
            onRefresh();
            layout.finishRefresh();
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onRefresh();

    }

    public void onRefresh() {
        // Resetting to 0 makes the next reply clear beanList and re-read count before merging.
        page = 0;
        getDatas();
    }


    protected void getDatas() {
        // The query spans from a fixed early start time up to the current time, newest affairid
        // first.
        String time = ObjectUtils.getTime();
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .affairList(ALERT_TYPE, "2000-12-12 00:00:00", time, page + 1 + "", PAGE_SIZE + "", "affairid", "desc")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffairListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(AffairListModel result) {
                        // The reply is in, so any loading dialog is dismissed before the code is
                        // checked.
                        dismissLoadingDialog();
                        if (result.getCode() == C.SUCCESS) {
                            if (page == 0) {
                                beanList.clear();
                                count = result.getData().getPageCount();
                            }
                            Log.e("getList().size:", result.getData().getList().size() + "");

                            // Records are appended before the end check, so a final short page is
                            // still kept in beanList even when the else branch runs.
                            beanList.addAll(result.getData().getList());
                            // Example with count 300 and 120-record pages: replies of 120, 120 and
                            // 60 pass (300 ≥ 120, 240, 300) and raise page to 3; a later empty
                            // reply gives 0 + 360 > 300, so the layout is told there is no more
                            // data.
                            if (count >= result.getData().getList().size() + page * PAGE_SIZE) {
                                mAdapter.setCount(result.getData().getList().size());
                                mAdapter.setDatas(beanList);
                                // Advancing only inside this branch means a failed end check
                                // leaves page unchanged for the next load.
                                page++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showCustomMessage("加载完毕");
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A non-success code is passed to BaseService.actCustom and its
                            // message is shown as a toast.
                            BaseService.actCustom(result.getCode());
                            ToastUtils.showCustomMessage(result.getMsg());
                        }
                    }
                });

    }


    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.tv_menu, R.id.tv_menuAdd})
    public void onViewClicked(View view) {
        // Only the two menu views close the screen; btn_back is hidden in onCreate and tv_leftAdd
        // does nothing here.
        switch (view.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
            default:
                break;
        }
    }

}
