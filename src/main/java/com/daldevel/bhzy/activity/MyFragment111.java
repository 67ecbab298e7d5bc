/*
 * Shows a five-column grid of alarm records of one category for the user's org code, read from the
 * local greenDAO table 120 rows at a time. Pull-to-refresh asks HisDataService for that category
 * and then, after 500 ms, rereads from page 0. Load-more appends the next page, and an EventBus
 * update event rereads page 0 at once without the service call. Loaded rows build up in beanList1,
 * which is handed whole to the adapter, and page holds the index of the next page to read. Level
 * changes reported back by the adapter are written into that same list.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.daldevel.bhzy.adapter.AlarmPersonAdapter;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.greendao.AlarmCollectDao;
import com.daldevel.bhzy.interfaces.OnAddActClickListener;
import com.daldevel.bhzy.service.HisDataService;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

/**
 * 布控人员告警
 */
public class MyFragment111 extends Fragment implements OnAddActClickListener {

    private static final String TAG = MyFragment1.class.getSimpleName();
    /**
     * Rows per query and also the offset step, so page n reads rows n*120 through n*120+119 in
     * descending id order.
     */
    private static final int PAGE_SIZE = 120;
    /**
     * Holds every row loaded since the last page-0 read and is the list given to the adapter, so
     * positions passed to onActForType index into it.
     */
    private List<AlarmCollect> beanList1 = new ArrayList<>();
    private List<AlarmCollect> infoList1;
    /**
     * Total matching rows, counted only on a page-0 read and compared with the rows loaded so far
     * to decide whether another page exists.
     */
    private Long count1;
    private AlarmPersonAdapter mAdapter1;
    /**
     * Category value used three ways: to filter the CateName column, as the service argument and
     * as the "type" extra.
     */
    private String ALERT_TYPE = "alarmOfControlPersonnel";
    AlarmCollectDao alarmCollectDao;
    /**
     * Index of the next page to read; the refresh paths reset it to 0, and it advances only after
     * a page is accepted.
     */
    private int page = 0;
    HisDataService hisDataService;

    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private Random random = new Random();
    private RefreshLayout mRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.ptrrv1)
    PullToRefreshRecyclerView ptrrv1;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment11, container, false);
        //ButterKnife绑定fragment
        unbinder = ButterKnife.bind(this, view);
        // The view fields are usable only after the bind above has filled them.
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("\u5e03\u63a7\u4eba\u5458\u544a\u8b66");
        tvMenuAdd.setText("\u5904\u7406\u8bb0\u5f55");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // The DAO is fetched before init because init ends with autoRefresh, whose reload queries
        // it.
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        init();
        return view;
    }

    protected void init() {
        //经典刷新头
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // Reads the stored time before the put further down overwrites it, so the header shows the
        // previous visit's time; the default "100" applies when nothing is stored yet.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment11, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("\u66f4\u65b0\u4e8e MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("\u66f4\u65b0\u4e8e %s"));
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        ptrrv1.setSwipeEnable(false);
        // Five items per row.
        ptrrv1.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();
        mAdapter1 = new AlarmPersonAdapter(ptrrv1.getRecyclerView(), R.layout.item_alarm_person_list);
        ptrrv1.setAdapter(mAdapter1);
        mAdapter1.setCount(1);
        mAdapter1.setOnAddActClickListener(this);
        ptrrv1.onFinishLoading(false, false);
        // Saves the current start time for the next visit's header.
        SPUtils.put(C.UpdateTime.SP_TimeFragment11, "" + ObjectUtils.getStartTime());
        Log.v("getStartTime===>", "" + ObjectUtils.getStartTime());
        // Fires the refresh listener set above, so the first load also goes through refresh() and
        // its service call.
        refreshLayout.autoRefresh();
    }

    /**
     * EventBus path: rereads from page 0 at once, with no service call and no 500 ms delay.
     */
    private void onRefresh() {
        page = 0;
        getListDatas();
    }

    /**
     * Reads the next page after 500 ms and then ends the load-more animation.
     */
    private void loadMore(RefreshLayout layout) {
        layout.getLayout().postDelayed(() -> {
            getListDatas();
            layout.finishLoadMore();
        }, 500);
    }

    /**
     * Starts a service fetch for ALERT_TYPE, then after 500 ms resets to page 0, rereads the local
     * table and ends the refresh animation. Whether the fetched rows are in the table by then
     * depends on HisDataService.
     */
    private void refresh(RefreshLayout layout) {
        hisDataService = new HisDataService();
        hisDataService.getAlertDatas(ALERT_TYPE);
        layout.getLayout().postDelayed(() -> {
            page = 0;
            getListDatas();
            layout.finishRefresh();
        }, 500);
    }

    protected void getListDatas() {
        // A page-0 read starts over: the list is emptied and the total recounted, so count1 is set
        // before the comparison below.
        if (page == 0) {
            beanList1.clear();
            count1 = alarmCollectDao.queryBuilder()
                    .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE))
                    .count();
        }
        // Newest rows first by id; the offset skips the pages already loaded.
        infoList1 = alarmCollectDao.queryBuilder()
                .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE))
                .orderDesc(AlarmCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();
        beanList1.addAll(infoList1);
        // Example with 250 rows: page 0 reads 120 and 250 ≥ 120, so page becomes 1; page 1 reads
        // 120 and 250 ≥ 240; page 2 reads 10 and 250 ≥ 250, so page becomes 3; page 3 reads 0, and
        // 250 ≥ 360 fails.
        if (count1 >= infoList1.size()
                + page * PAGE_SIZE) {
            // The adapter count becomes the number of rows loaded so far, which equals the size of
            // beanList1.
            mAdapter1.setCount(Integer.parseInt(String
                    .valueOf(infoList1.size()))
                    + page * PAGE_SIZE);
            mAdapter1.setDatas(beanList1);
            mAdapter1.notifyDataSetChanged();
            page++;
        } else {
            // Reached when the offset plus the rows just read exceed the stored total, as in the
            // empty read past the end; page is not advanced.
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until the next onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.lay_left, R.id.tv_menu, R.id.tv_menuAdd})
    public void onClick(View view) {
        // Only the two menu views act; clicks on the back and left views also arrive here and do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                Intent intent = new Intent(getActivity(), AffairLlistActivity.class);
                // The opened activity receives the category under the key "type".
                intent.putExtra("type", ALERT_TYPE);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onDestroy bound the time during which onEventMain can
        // be called.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onActForType(int position, String forType) {
        // forType must be a decimal integer string, or parseInt throws, and position must lie
        // within beanList1. The new level is kept in memory only and is not written through the
        // DAO here.
        beanList1.get(position).setLevel(Integer.parseInt(forType));
        mAdapter1.notifyDataSetChanged();
    }


    /**
     * Runs on the main thread. Code 102 (alarm pushes) reloads, and only from the local table.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        //更新fragment
        if (event != null && event.getCode() == C.EVENTBUS_CODE.UPDATE_DATA2) {
            // Runs at once on the main thread, unlike the delayed pull-to-refresh path.
            onRefresh();
        }
    }

}
