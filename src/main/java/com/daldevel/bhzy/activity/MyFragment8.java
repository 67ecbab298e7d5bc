/*
 * Lists perimeter-invasion alarms from the local AlarmCollect table for the current org code as a
 * four-column grid, 120 rows per page. A pull to refresh starts a remote alert fetch for that
 * category, then reloads page 0 from the database after 500 ms. Load-more appends further pages
 * until a page runs past the stored count. The adapter reports level changes back through
 * onActForType, which edits the shared list in place. An UPDATE_DATA2 event reloads page 0 without
 * a new fetch.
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

public class MyFragment8 extends Fragment implements OnAddActClickListener {

    private static final String TAG = MyFragment1.class.getSimpleName();

    @BindView(R.id.ptrrv1)
    PullToRefreshRecyclerView ptrrv1;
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
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Accumulates every page since the last page-0 load; adapter positions index into it in
     * onActForType.
     */
    private List<AlarmCollect> beanList1 = new ArrayList<>();
    /**
     * Set only on a page-0 load, so a later page relies on a page-0 call having run first.
     */
    private Long count1;
    private List<AlarmCollect> infoList1;
    private AlarmAdapter1 mAdapter1;

    AlarmCollectDao alarmCollectDao;
    Unbinder unbinder;
    HisDataService hisDataService;
    /**
     * One page of 120 fills 30 rows of the four-column grid.
     */
    private static final int PAGE_SIZE = 120;

    private String ALERT_TYPE = "perimeterInvasion";
    private int page = 0;
    private ClassicsHeader mClassicsHeader;
    private RefreshLayout mRefreshLayout;

    private Drawable mDrawableProgress;
    private Random random = new Random();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment8, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("边界入侵");
        tvMenuAdd.setText("处理记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // Set before init, because the refresh that init triggers ends in getListDatas.
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        init();
        return view;
    }


    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // Shows the time stored on the previous run, since the same key is overwritten further
        // down in init.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment8, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshLayout.setOnRefreshListener(refresh -> {
            refresh(refresh);
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            loadMore(refresh);
        });

        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));

        ptrrv1.removeHeader();

        mAdapter1 = new AlarmAdapter1(ptrrv1.getRecyclerView(), R.layout.item_alarm_list);
        ptrrv1.setAdapter(mAdapter1);
        // A count of 1 is in place until the first page replaces it with the real row total.
        mAdapter1.setCount(1);
        mAdapter1.setOnAddActClickListener(this);
        ptrrv1.onFinishLoading(false, false);

        // Stores the current start time so the next creation of this fragment shows it as the last
        // update.
        SPUtils.put(C.UpdateTime.SP_TimeFragment8, ObjectUtils.getStartTime() + "");
        Log.v("getStartTime===>", ObjectUtils.getStartTime() + "");
        refreshLayout.autoRefresh();
    }

    private void onRefresh() {
        page = 0;
        getListDatas();
    }

    private void loadMore(RefreshLayout refresh) {
        refresh.getLayout().postDelayed(() -> {
            getListDatas();

            refresh.finishLoadMore();
        }, 500);
    }

    private void refresh(RefreshLayout refresh) {
        hisDataService = new HisDataService();
        // Fetches remote alerts for the perimeter-invasion category; the local reload below runs
        // after a fixed 500 ms and does not wait for it.
        hisDataService.getAlertDatas(ALERT_TYPE);
        refresh.getLayout().postDelayed(() -> {
            onRefresh();
            refresh.finishRefresh();
        }, 500);
    }

    protected void getListDatas() {

        if (page == 0) {
            beanList1.clear();
            // The total counts rows matching both the stored org code and the category, the same
            // filter used by the page query.
            count1 = alarmCollectDao.queryBuilder().where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE)).count();
        }

        // Newest-id first; page 1, for example, reads rows 120 to 239 of the matching set.
        infoList1 = alarmCollectDao.queryBuilder()
                .where(AlarmCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE))
                .orderDesc(AlarmCollectDao.Properties.Id).offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        beanList1.addAll(infoList1);

        System.out.println("beanList1=================>>>>>");
        System.out.println(beanList1);
        //未超出总数时刷新列表并翻页，否则标记没有更多数据
        if (count1 >= infoList1.size() + (page * PAGE_SIZE)) {
            mAdapter1.setCount(infoList1.size() + (page * PAGE_SIZE));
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

    /**
     * Only tv_menu and tv_menuAdd have a case; clicks from the other bound ids reach the switch
     * and do nothing.
     */
    @OnClick({2131296413, 2131296976, 2131296620, R.id.tv_menu, R.id.tv_menuAdd})
    public void onClick(View view) {
        switch (view.getId()) {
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
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onActForType(int position, String type) {
        // position must index beanList1 and type must parse as an integer, otherwise this throws;
        // the new level shows after the adapter is notified.
        beanList1.get(position).setLevel(Integer.parseInt(type));
        mAdapter1.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent baseEvent) {
        if (baseEvent != null) {
            // Reloads page 0 from the local table without starting a new fetch.
            if (baseEvent.getCode() == C.EVENTBUS_CODE.UPDATE_DATA2) {

                onRefresh();
            }
        }
    }
}
