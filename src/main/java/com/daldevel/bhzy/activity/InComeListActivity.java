/*
 * Shows a paged, five-column grid of locally stored EmployeeCollect records for the signed-in
 * organisation whose PER_TYPE is 3 or -1, newest id first. The pull-to-refresh layout drives
 * loading. A refresh, or the automatic refresh at startup, resets the page to zero, and a pull-up
 * asks for the next page, each after a one-second delay. getListDatas is the single loader and
 * shares page, count and beanList across calls, so the first page must be loaded before any later
 * one. Returning from another activity reloads from the first page.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.daldevel.bhzy.adapter.InOutListAdapter;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import library.PullToRefreshRecyclerView;

import org.greenrobot.greendao.query.WhereCondition;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

public class InComeListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    Unbinder unbinder;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ClassicsHeader mClassicsHeader;
    private InOutListAdapter inOutListAdapter;
    /**
     * Rows fetched per query; the offset for page n is n * 40.
     */
    private static final int PAGE_SIZE = 40;
    /**
     * Index of the next page to fetch; reset to 0 by onRefresh and advanced only after a page has
     * been shown.
     */
    private int page = 0;
    private String Pertype = "3";
    /**
     * Holds only the rows from the most recent query, while beanList accumulates every page shown
     * so far.
     */
    private List<EmployeeCollect> infoList;
    private List<EmployeeCollect> beanList = new ArrayList<>();//查询条件处理后的数据List。
    private Long count;//用户总条数
    EmployeeCollectDao employeeCollectDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        ButterKnife.bind(this);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("VIP记录");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        txtDate.setVisibility(View.GONE);
        txtTime.setVisibility(View.GONE);
        tvLeftAdd.setVisibility(View.GONE);
        // The DAO must be set before init, because init starts a refresh that ends in getListDatas
        // querying it.
        employeeCollectDao = MyApplication.getDaoInstant().getEmployeeCollectDao();
        init();
    }

    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment1, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Both listeners end in getListDatas: a refresh goes through onRefresh with the page
        // reset, and load-more keeps the current page.
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        mPtrrv.setSwipeEnable(false);
        mPtrrv.setLayoutManager(new GridLayoutManager(this, 5));
        //空布局
        mPtrrv.setEmptyView(View.inflate(this, R.layout.activity_empty, null));
        inOutListAdapter = new InOutListAdapter(mPtrrv.getRecyclerView(), R.layout.item_alarm_vip_list);
        mPtrrv.setAdapter(inOutListAdapter);
        // Fires the refresh listener without a user pull, so the first page loads on open.
        refreshLayout.autoRefresh();
    }

    private void loadMore(RefreshLayout layout) {
        // The query runs after a one-second delay on the layout's handler, and the footer is told
        // to stop loading afterwards.
        layout.getLayout().postDelayed(() -> {
            getListDatas();
            layout.finishLoadMore();
        }, 1000);
    }

    private void refresh(RefreshLayout layout) {
        layout.getLayout().postDelayed(() -> {
            onRefresh();
            layout.finishRefresh();
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, reloads the list from the
        // first page.
        onRefresh();
        Log.e("bm onActivityResult ", "==============》》》》》onActivityResult=============================》》》》》》》");
    }

    public void onRefresh() {
        page = 0;
        getListDatas();
    }

    /**
     * 加载数据
     */
    protected void getListDatas() {
        // On the first page, accumulated rows are dropped and matching records are recounted;
        // later pages reuse that count.
        if (page == 0) {
            beanList.clear();
            //查询总个数
            count = employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(new WhereCondition.StringCondition(" (PER_TYPE='3' or PER_TYPE='-1') ")).count();
        }
        // Uses the same filter as the count, ordered by id descending, with offset page * 40; for
        // example, page 2 skips 80 rows.
        infoList = employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(new WhereCondition.StringCondition(" (PER_TYPE='3'  or PER_TYPE='-1') ")).orderDesc(EmployeeCollectDao.Properties.Id).offset(page * PAGE_SIZE).limit(PAGE_SIZE).list();
        beanList.addAll(infoList);
        // The first page is always shown, even when empty; later pages are shown only if non-empty
        // and within count. With count 95, page 1 returns 40 (95 >= 80) and page 2 returns 15 (95
        // >= 95). Page 3 returns none, so the footer switches to no-more-data and page stays at 3.
        if (page == 0 || (!infoList.isEmpty() && count >= infoList.size() + page * PAGE_SIZE)) {
            // setCount receives the total rows loaded so far, for example 15 + 2 * 40 = 95.
            inOutListAdapter.setCount(infoList.size() + page * PAGE_SIZE);
            inOutListAdapter.setDatas(beanList);
            inOutListAdapter.notifyDataSetChanged();
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.lay_left, R.id.tv_menu, R.id.tv_title, R.id.tv_menuAdd, R.id.btn_back, R.id.tv_leftAdd, R.id.lay_right})
    public void onClick(View view) {
        // Only the two back controls act; clicks from the other bound ids reach here and are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
        }
    }
}
