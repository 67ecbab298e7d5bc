/*
 * Shows the locally stored alarm records of type "fastMoving" for the organisation code saved in
 * preferences, in a four-column grid loaded 120 rows at a time. On view creation the views are
 * bound, the refresh header is set up and an automatic refresh starts. A refresh calls
 * HisDataService with the alert type and rereads the first page from the greenDAO table after 500
 * ms, while pull-up loading appends the next page. The page counter and beanList1 are shared by
 * every load path. The adapter is given beanList1 itself, so its item callbacks index into that
 * same list.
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

import androidx.annotation.Nullable;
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

public class MyFragment9  extends Fragment implements OnAddActClickListener {
    private static final String TAG = MyFragment1.class.getSimpleName();
    /**
     * Rows per page. It also turns the page number into a row offset and into the running total
     * passed to the adapter.
     */
    private static final int PAGE_SIZE = 120;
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

    Unbinder unbinder;
    private ClassicsHeader mClassicsHeader;
    /**
     * Holds the rows of the latest page query. beanList1 collects every page since the last reset
     * and is the list the adapter shows.
     */
    private List<AlarmCollect> infoList1;
    private List<AlarmCollect> beanList1 = new ArrayList<>();

    private AlarmAdapter1 mAdapter1;

    private Long count1;
    private Long count2;
    private Long count3;
    private Long count4;
    private String ALERT_TYPE = "fastMoving";  //  报警类型参数
    /**
     * Zero-based index of the next page to read. Each refresh resets it to 0, and it advances only
     * when a page is accepted.
     */
    private int page = 0;
    private Random random = new Random();
    AlarmCollectDao alarmCollectDao;
    HisDataService hisDataService;

    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_fragment9, container, false);
        // Binding has to come before the setText calls below, which use the bound fields. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("快速移动");
        tvMenuAdd.setText("处理记录");
        Drawable drawable= getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);

        // The DAO must be set before init, because init's autoRefresh leads to getListDatas, which
        // queries it.
        alarmCollectDao =  MyApplication.getDaoInstant().getAlarmCollectDao();
        init();
        return view;
    }


    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // Shows the time stored by the previous creation of this view, using "100" when nothing is
        // stored. The current start time is written to the same key further down, so the header
        // shows it on the next creation.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment9,"100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format replaces the one set on the line above, so the header uses
        // DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshLayout.setOnRefreshListener(layout ->  refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new GridLayoutManager(getActivity(),4));
        ptrrv1.setEmptyView(View.inflate(getActivity(),R.layout.activity_empty,null)); //设置空界面
        ptrrv1.removeHeader();

        mAdapter1 = new AlarmAdapter1(ptrrv1.getRecyclerView(),R.layout.item_alarm_list);
        ptrrv1.setAdapter(mAdapter1);
        mAdapter1.setCount(1);
        // Registering this fragment lets the adapter call back into onActForType.
        mAdapter1.setOnAddActClickListener(this);
        ptrrv1.onFinishLoading(false, false);

        SPUtils.put(C.UpdateTime.SP_TimeFragment9, ""+ ObjectUtils.getStartTime());
        Log.v("getStartTime===>", ""+ ObjectUtils.getStartTime());
        // autoRefresh fires the refresh listener set above, so the first page is loaded through
        // refresh.
        refreshLayout.autoRefresh();  // 自动刷新

    }

    /**
     * Reloads the first page from the local table only, without the HisDataService call that
     * refresh makes. The EventBus handler uses it.
     */
    private void onRefresh() {
        page = 0;
        getListDatas(); //   直接从本地数据库里面取
    }

    //上拉加载
    private void loadMore(RefreshLayout layout) {
        // The 500 ms delay is posted on the refresh layout's view, so the query and finishLoadMore
        // run on the main thread.
        layout.getLayout().postDelayed(() ->{
            getListDatas();
            layout.finishLoadMore();
        },500);
    }



    private void refresh(RefreshLayout layout) {
        // A new HisDataService is created for each pull-to-refresh. The table is reread after a
        // fixed 500 ms, and nothing here waits on the service call.
        hisDataService = new HisDataService();
        hisDataService.getAlertDatas(ALERT_TYPE);

        layout.getLayout().postDelayed(() ->{
            page = 0;
            getListDatas(); //   直接从本地数据库里面取数据

            layout.finishRefresh();
        },500);

    }

    protected void getListDatas() {
        // At page 0 the collected list is emptied and the total count of matching rows is taken
        // once. Later pages reuse count1.
        if (page == 0) {
            beanList1.clear();
            count1 = alarmCollectDao.queryBuilder()
                    .where(AlarmCollectDao.Properties.Orgcode.eq( ((String) SPUtils.get(C.User.SP_ORGCODE,"") )))
                    .where(AlarmCollectDao.Properties.Orgcode.eq( ((String) SPUtils.get(C.User.SP_ORGCODE,"") )))
                    .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE))  .count();
        }

        // Rows come newest first by Id, and page p covers rows p*120 through p*120+119 of that
        // order.
        infoList1= alarmCollectDao.queryBuilder()
                .where(AlarmCollectDao.Properties.Orgcode.eq(  ((String) SPUtils.get(C.User.SP_ORGCODE,"") )))
                .where(AlarmCollectDao.Properties.CateName.eq(ALERT_TYPE)).orderDesc(AlarmCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE).limit(PAGE_SIZE)
                .list();
        beanList1.addAll(infoList1);
        // A page is accepted while the rows loaded so far do not exceed the total. Example with
        // count1 = 130: page 0 returns 120 rows (130 >= 120, page becomes 1). Page 1 returns 10
        // (130 >= 130, page becomes 2). Page 2 returns 0, and 130 >= 240 fails, so the layout is
        // told there is no more data.
        if (count1>= infoList1.size()+PAGE_SIZE*page ) {
            // The adapter count is the number of rows loaded so far, for example 120 after one
            // full page.
            mAdapter1.setCount(infoList1.size()+PAGE_SIZE*page);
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

    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.lay_left, R.id.tv_menu, R.id.tv_menuAdd})
    public void onClick(View view) {
        // Both the history icon and the text beside it open the same list, filtered by alert type.
        // Clicks on the other bound ids reach this switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                Intent intent = new Intent(getActivity(),AffairLlistActivity.class);
                intent.putExtra("type",ALERT_TYPE);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is what lets onEventMain receive BaseEvent posts. It is undone in
        // onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onActForType(int position, String text) {
        // position indexes beanList1, the same list handed to the adapter. text must parse as an
        // int, or parseInt throws NumberFormatException.
        beanList1.get(position).setLevel(Integer.parseInt(text));
        mAdapter1.notifyDataSetChanged();
    }

    //UI主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent baseEvent) {
        // Only events with code UPDATE_DATA2 reload the list. Null events and other codes are
        // ignored.
        if (baseEvent!=null&&baseEvent.getCode() ==C.EVENTBUS_CODE.UPDATE_DATA2) {
            onRefresh();
        }
    }

}
