/*
 * Lists locally stored queue-length records of the current organisation from the SituationCollect
 * table in a four-column grid, 120 rows per page. onCreateView binds the views, fetches the DAO
 * and runs init, which sets up the refresh header and listeners and then loads the first page
 * directly through onRefresh. Pull-to-refresh, load-more and the UPDATE_DATA3 bus event all reach
 * getListDatas, which keeps page, count1 and beanList1 between calls. The menu views open a
 * history list for the same category.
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
import com.daldevel.bhzy.interfaces.OnAddActClickListener;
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

public class MyFragment13 extends Fragment implements OnAddActClickListener {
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private ClassicsHeader mClassicsHeader;

    private RefreshLayout mRefreshLayout;
    SituationCollectDao situationCollectDao;

    private List<SituationCollect> beanList1 = new ArrayList<>();
    private List<SituationCollect> infoList1;
    private Long count1;
    /**
     * Filters rows by CateName and is passed as the "type" extra to the history screen.
     */
    private String ALERT_TYPE = "queueLength";
    private SituationAwarenessAdapter1 mAdapter1;

    /**
     * Next page to read; reset to 0 on every full reload and advanced only when a page is shown.
     */
    private int page = 0;
    private static final int PAGE_SIZE = 120;
    private Random random = new Random();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment13, container, false);
        // Views must be bound before the field accesses that follow; unbind happens in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
      tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("排队过长");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setText("处理记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // Must be set before init, whose first load queries this DAO.
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        init();
        return view;
    }

    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // Shows the previously stored time (default "100") as the last update; the new start time
        // is stored only at the end of init, after this read.
        mClassicsHeader.setLastUpdateTime((ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment13, "100"))));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout1 -> loadMore(layout1));

        // Swipe on the list is off; refresh and paging come from refreshLayout's listeners.
        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();
        mAdapter1 = new SituationAwarenessAdapter1(ptrrv1.getRecyclerView(), R.layout.item_alarm_13_list);
        ptrrv1.setAdapter(mAdapter1);
        mAdapter1.setCount(1);
        mAdapter1.setOnAddActClickListener(this);
        ptrrv1.onFinishLoading(false, false);
        SPUtils.put(C.UpdateTime.SP_TimeFragment13, "" + ObjectUtils.getStartTime());
        // Loads page 0 at once, without the header's refresh animation.
        onRefresh();
    }

    /**
     * Resets paging and reloads immediately; shared by init and the bus event.
     */
    private void onRefresh() {
        page = 0;
        getListDatas();
    }

    /**
     * After 500 ms on the layout's handler, appends the next page and ends the load-more
     * animation.
     */
    private void loadMore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            getListDatas();
            refreshLayout.finishLoadMore();
        }, 500);
    }

    /**
     * After 500 ms, resets paging, reloads the first page and ends the refresh animation.
     */
    private void refresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            page = 0;
            getListDatas();
            refreshLayout.finishRefresh();
        }, 500);

    }

    /**
     * Because page starts at 0 and each reload resets it, the first call always fills count1
     * before the comparison below uses it.
     */
    protected void getListDatas() {

        if (page == 0) {
            beanList1.clear();
            // Counts every row for the stored organisation code (empty string if none) and this
            // category.
            count1 = situationCollectDao.queryBuilder()
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(SituationCollectDao.Properties.CateName.eq(ALERT_TYPE)).count();

        }

        // Newest first by descending Id; offset page * 120, so page 1 starts at row 120.
        infoList1 = situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq(ALERT_TYPE))
                .orderDesc(SituationCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();
        beanList1.addAll(infoList1);

        // With count1 = 130: page 0 reads 120 (130 >= 120), page 1 reads 10 (130 >= 130) and page
        // becomes 2; then page 2 reads 0 rows, 130 >= 240 fails and load-more is marked as having
        // no more data.
        if (count1 >= infoList1.size() + page * PAGE_SIZE) {
            // Passes the running total of loaded rows, which matches beanList1's size when pages
            // are read in order.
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
        // Nulls the bound view fields.
        unbinder.unbind();
    }


    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.lay_left, R.id.tv_menu, R.id.tv_menuAdd})
    public void onClick(View view) {
        // Only tv_menu and tv_menuAdd open the history list; the other bound ids match no case.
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
        // Paired with unregister in onDestroy, so events still arrive while the fragment is
        // stopped.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onActForType(int position, String str) {
        // position is an index into beanList1; a non-numeric str makes parseInt throw
        // NumberFormatException.
        beanList1.get(position).setLevel(Integer.parseInt(str));
        mAdapter1.notifyDataSetChanged();
    }


    /**
     * 处理Type.MAIN的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        if (event == null) {
            return;
        }
        // Reloads only for UPDATE_DATA3; other codes are ignored.
        if (event.getCode() == C.EVENTBUS_CODE.UPDATE_DATA3) {
            onRefresh();
        }
    }

}
