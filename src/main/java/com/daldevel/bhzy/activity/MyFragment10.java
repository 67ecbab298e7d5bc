/*
 * Shows alarm records of one category, read from the local greenDAO database, as a four-column
 * grid with pull-to-refresh and paged load-more. A pull-down first asks HisDataService to fetch
 * alerts for the category, then rereads page 0 from the database 500 ms later. Load-more reads the
 * next page after the same delay. The page index, the running row list and the total count are
 * shared by the refresh, load-more and EventBus paths, and getListDatas recounts only when the
 * page is 0. Level changes reported by the adapter are applied to the in-memory list, and an
 * UPDATE_DATA2 event reloads the first page.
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
import com.daldevel.bhzy.adapter.AlarmAdapter1;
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

@SuppressWarnings("ALL")
public class MyFragment10 extends Fragment implements OnAddActClickListener {

    private static final String TAG = MyFragment1.class.getSimpleName();
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ptrrv1)
    PullToRefreshRecyclerView ptrrv1;

    Unbinder unbinder;
    private AlarmAdapter1 mAdapter1;
    /**
     * Rows of every page read since the last page-0 load, in display order; this is the list
     * handed to the adapter.
     */
    private List<AlarmCollect> beanList1 = new ArrayList<>();
    private List<AlarmCollect> infoList1;
    /**
     * Total matching rows, counted on page-0 loads and reused for later pages.
     */
    private Long count1;

    private RefreshLayout mRefreshLayout;
    /**
     * Rows per database page; page n starts at offset n * 120.
     */
    private static final int PAGE_SIZE = 120;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * Category used as the database filter, as the argument of the network fetch and as the "type"
     * extra for the record screen.
     */
    private String ALERT_TYPE = "zoneInandOut";
    /**
     * Index of the next page to read; refresh resets it to 0, and it advances only after a page is
     * accepted.
     */
    private int page = 0;
    AlarmCollectDao alarmCollectDao;
    private Random random = new Random();
    HisDataService hisDataService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment10, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("重点监控区域");
        tvMenuAdd.setText("处理记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // The DAO must be set before init, because init ends with autoRefresh, whose listener
        // reads through it.
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        init();

        return view;
    }

    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // The header shows the time saved under this key by the previous run, or the default "100"
        // when none is saved; the current start time is written only further down.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils
                .get(C.UpdateTime.SP_TimeFragment10, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            refresh(refreshlayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMore(refreshlayout);
        });

        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();
        mAdapter1 = new AlarmAdapter1(ptrrv1.getRecyclerView(), R.layout.item_alarm_list);
        ptrrv1.setAdapter(mAdapter1);
        mAdapter1.setCount(1);
        mAdapter1.setOnAddActClickListener(this);
        ptrrv1.onFinishLoading(false, false);
        // Saved after the header has read the old value, so the next launch shows this launch as
        // the last update.
        SPUtils.put(C.UpdateTime.SP_TimeFragment10, "" + ObjectUtils.getStartTime());
        Log.v("getStartTime===>", "" + ObjectUtils.getStartTime());

        // Fires the refresh listener above, so the first load goes through the network fetch and
        // the delayed page-0 read.
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads the first page from the database only, without the network fetch that refresh does.
     */
    private void onRefresh() {
        page = 0;
        getListDatas();
    }

    private void loadMore(RefreshLayout refreshlayout) {
        // Waits 500 ms on the layout's handler, reads the next page, then ends the load-more
        // animation whether or not rows were found.
        refreshlayout.getLayout().postDelayed(() -> {
            getListDatas();
            refreshlayout.finishLoadMore();
        }, 500);
    }

    private void refresh(RefreshLayout refreshlayout) {
        hisDataService = new HisDataService();
        // Started before the delayed read, which runs 500 ms later whatever the state of this
        // fetch.
        hisDataService.getAlertDatas(ALERT_TYPE);
        refreshlayout.getLayout().postDelayed(() -> {
            page = 0;
            getListDatas();
            refreshlayout.finishRefresh();
        }, 500);
    }

    //数据库获取数据
    protected void getListDatas() {
        // A page-0 read starts over: the list is emptied and the total is recounted for the
        // current org code and category.
        if (page == 0) {
            beanList1.clear();
            count1 =
                    alarmCollectDao.queryBuilder()
                            .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                            .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                            .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE)).count();
        }
        // Newest rows first by id, skipping page * 120 rows; for page 2 this reads rows 241 to
        // 360.
        infoList1 =
                alarmCollectDao.queryBuilder()
                        .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                        .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE))
                        .orderDesc(AlarmCollectDao.Properties.Id)
                        .offset(page * PAGE_SIZE).limit(PAGE_SIZE).list();
        // Rows are appended before the check below, so beanList1 keeps them even when the check
        // fails.
        beanList1.addAll(infoList1);

        // Accepts the page while the total is at least the rows read so far. With 250 rows, page 0
        // gives 120 (250 >= 120), page 1 gives 120 (250 >= 240) and page 2 gives 10 (250 >= 250).
        // Page 3 gives 0 rows, 250 >= 360 fails, the no-more-data state is shown and page stays 3.
        if (count1 >= infoList1.size() + page * PAGE_SIZE) {
            mAdapter1.setCount(infoList1.size() + page * PAGE_SIZE);
            mAdapter1.setDatas(beanList1);
            mAdapter1.notifyDataSetChanged();
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({2131296620, R.id.btn_back, R.id.tv_leftAdd,
            R.id.tv_menuAdd, R.id.tv_menu})
    public void onClick(View view) {
        // tv_menu and tv_menuAdd both open AffairLlistActivity with this fragment's category as
        // the "type" extra; the other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                break;
            case R.id.tv_leftAdd:
                break;
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
            Intent intent = new Intent(getActivity(), AffairLlistActivity.class);
            intent.putExtra("type", ALERT_TYPE);
            startActivity(intent);
            break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The matching unregister is in onDestroy, not onStop.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    //处理后更新该条告警的级别
    @Override
    public void onActForType(int position, String type) {
        beanList1.get(position).setLevel(Integer.parseInt(type));
        mAdapter1.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        if (event == null) {
            return;
        }
        // Only UPDATE_DATA2 reloads, starting again from page 0; other codes and null events are
        // ignored.
        if (event.getCode() == C.EVENTBUS_CODE.UPDATE_DATA2) {
            onRefresh();
        }
    }

}
