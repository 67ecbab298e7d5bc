/*
 * Shows heat-map situation records for the user's organisation in a four-column grid, read page by
 * page from the local greenDAO store. onCreateView binds the views and fetches the DAO, then init
 * configures the SmartRefreshLayout header and the list and loads the first page. Pull-to-refresh
 * and an EventBus UPDATE_DATA3 event restart at page 0, while load-more reads the next page. All
 * three go through getListDatas, which shares page, count1 and beanList1 between calls. The two
 * menu views open AffairLlistActivity for the same category.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.daldevel.bhzy.adapter.SituationAwarenessAdapter1;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.SituationCollect;
import com.daldevel.bhzy.greendao.SituationCollectDao;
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
 * 热度图列表界面
 */
public class MyFragment15 extends Fragment {

    private static final String TAG = MyFragment1.class.getSimpleName();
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

    private SituationAwarenessAdapter1 mAdapter1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ClassicsHeader mClassicsHeader;
    /**
     * Rows returned by the most recent page query; getListDatas compares its size against count1.
     */
    private List<SituationCollect> infoList1;
    /**
     * Total number of matching rows, recomputed only when page is 0, so later pages are checked
     * against the count taken at the last reload.
     */
    private Long count1;
    private RefreshLayout mRefreshLayout;
    SituationCollectDao situationCollectDao;

    /**
     * Every row loaded since the last reload, in Id-descending order; it is handed to the adapter
     * as a whole after each page.
     */
    private List<SituationCollect> beanList1 = new ArrayList<>();
    private String ALERT_TYPE = "heatMap";
    /**
     * Zero-based index of the next page to query; getListDatas increments it after each page that
     * fits within count1.
     */
    private int page = 0;
    private Random random = new Random();

    private static final int PAGE_SIZE = 120;//每次加载多少
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment15, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("热度图");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setText("处理记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // Must be set before init, because init ends in onRefresh, which queries this DAO.
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        init();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the data fields stay, and the next init clears
        // and reloads them.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.lay_left, R.id.tv_menu, R.id.tv_menuAdd})
    public void onClick(View v) {
        // Only the two menu views act; the back and left-side views are bound to this handler but
        // fall through the switch.
        switch (v.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                Intent intent = new Intent(getActivity(), com.daldevel.bhzy.activity.AffairLlistActivity.class);
                intent.putExtra("type", ALERT_TYPE);
                startActivity(intent);
                break;
        }
    }

    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // Reads the value saved by the previous init (default "100" when nothing is stored) before
        // the put at the end of init overwrites it.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment15, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Both gestures wait 500 ms in refresh and loadMore before querying.
        refreshLayout.setOnRefreshListener((refreshLayout) -> refresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> loadMore(refreshLayout));
        // The inner list's own swipe and load-more are switched off so that only refreshLayout
        // handles pull gestures.
        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();
        mAdapter1 = new SituationAwarenessAdapter1(ptrrv1.getRecyclerView(), R.layout.item_situation_awareness_list);
        ptrrv1.setAdapter(mAdapter1);
        // Initial count, replaced by getListDatas with the number of loaded rows.
        mAdapter1.setCount(100);
        ptrrv1.onFinishLoading(false, false);//禁止上拉加载
        SPUtils.put(C.UpdateTime.SP_TimeFragment15, "" + ObjectUtils.getStartTime());
        onRefresh();
    }


    /**
     * 刷新
     */
    private void onRefresh() {
        // Reloads at once, without the gesture delay or the refreshLayout finish calls.
        page = 0;
        getListDatas();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // Keeps the current page index, so the next PAGE_SIZE rows are read; finishLoadMore runs
        // after the query to stop the footer animation.
        refreshLayout.getLayout().postDelayed(() -> {
            getListDatas();

            refreshLayout.finishLoadMore();
        }, 500);
    }

    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            // Resetting page inside the delayed task makes getListDatas clear beanList1 and
            // recount before reading.
            page = 0;
            getListDatas();

            refreshLayout.finishRefresh();
        }, 500);
    }


    protected void getListDatas() {
        // Page 0 starts a reload: earlier rows are dropped and the total is counted again.
        if (page == 0) {
            beanList1.clear();
            count1 = situationCollectDao.queryBuilder()
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(SituationCollectDao.Properties.CateName.eq(ALERT_TYPE))
                    .count();
        }
        //用于分页查询。offset为每页数量x页数,limit为每页数量
        infoList1 = situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq(ALERT_TYPE))
                .orderDesc(SituationCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        // Rows are appended before the check below, so beanList1 keeps them even when the else
        // branch runs.
        beanList1.addAll(infoList1);
        // With 250 matching rows: page 0 gives 120 (120 ≤ 250), page 1 brings the total to 240,
        // page 2 adds 10 for 250, and each advances page. Page 3 reads at offset 360, gets 0 rows,
        // and since 360 > 250 loading ends with no more data.
        if (count1 >= infoList1.size() + page * PAGE_SIZE) {
            // The adapter count is the running total of loaded rows.
            mAdapter1.setCount(infoList1.size() + page * PAGE_SIZE);
            mAdapter1.setDatas(beanList1);
            mAdapter1.notifyDataSetChanged();
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registered while started so that onEventMain receives refresh requests.
        EventBusUtil.register(this);
    }
    @Override
    public void onDestroy() {    // 销毁
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        // Null events and codes other than UPDATE_DATA3 are ignored; that code restarts the list
        // from page 0 on the main thread.
        if (event == null) return;
        if (event.getCode() == C.EVENTBUS_CODE.UPDATE_DATA3) {
            onRefresh();
        }
    }
}
