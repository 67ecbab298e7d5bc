/*
 * Shows VIP records from the local EmployeeCollect table as a five-column grid, 60 rows per page,
 * and pops a tip dialog for VIP entries found in stored main data. A pull to refresh first starts
 * a remote income-data fetch through HisDataService, then reloads page 0 from the database after
 * 500 ms. Loading more appends the next page into the same list. An UPDATE_DATA1 event triggers a
 * reload and the VIP tips. page, count and beanList are shared by refresh, load-more and event
 * handling, and count is only set by a page-0 load.
 */
package com.daldevel.bhzy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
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
import com.daldevel.bhzy.adapter.InOutVipAdapter;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.bean.InOutModel;
import com.daldevel.bhzy.dialog.TipVipDialog;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.service.HisDataService;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

public class MyFragment7 extends Fragment {

    private static final String TAG = MyFragment1.class.getSimpleName();
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    /**
     * Holds every page loaded since the last page-0 load and is passed to the adapter after each
     * accepted page.
     */
    private List<EmployeeCollect> beanList = new ArrayList<>();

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
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;

    private InOutVipAdapter inOutVipAdapter;
    /**
     * With the five-column grid, one page of 60 fills 12 full rows.
     */
    private static final int PAGE_SIZE = 60;
    /**
     * Set only when page is 0, so getListDatas relies on a page-0 call having run first; a later
     * page compared against a null count would fail on unboxing.
     */
    private Long count;
    private String Pertype = "-1";

    HisDataService hisDataService;
    private List<EmployeeCollect> infoList;
    /**
     * Index of the next page to read; reset by onRefresh and advanced only when a page is
     * accepted.
     */
    private int page = 0;
    EmployeeCollectDao employeeCollectDao;
    private ClassicsHeader mClassicsHeader;
    /**
     * Passed as the "type" extra when the record list screen is opened.
     */
    private String ALERT_TYPE = "perimeterInvasion";
    private TipVipDialog numberDialog;

    @SuppressLint("HandlerLeak")
    public MyFragment7() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment7, container, false);
        // The DAO must be ready before init, because the refresh that init starts ends in
        // getListDatas.
        employeeCollectDao = MyApplication.getDaoInstant().getEmployeeCollectDao();
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("VIP通知");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setText("VIP记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        init();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_menu, R.id.tv_menuAdd, R.id.main_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                Intent intent = new Intent(getActivity(), InComeListActivity.class);
                intent.putExtra("type", ALERT_TYPE);
                startActivity(intent);
                break;
            case R.id.main_title:
                tipVip();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    protected void init() {
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // Restores the header's last-update time from the string stored under SP_TimeFragment1,
        // with "100" as the default when nothing is stored.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment1, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call replaces the SimpleDateFormat set just above, so the header text uses
        // DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshLayout.setOnRefreshListener(refresh -> {
            refresh(refresh);
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            loadMore(refresh);
        });

        mPtrrv.setSwipeEnable(false);
        mPtrrv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mPtrrv.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        inOutVipAdapter = new InOutVipAdapter(mPtrrv.getRecyclerView(), R.layout.item_alarm_vip_list);
        mPtrrv.setAdapter(inOutVipAdapter);

        // Fires the refresh listener, which is how the first page gets loaded.
        refreshLayout.autoRefresh();
    }

    private void loadMore(RefreshLayout refresh) {
        refresh.getLayout().postDelayed(() -> {
            getListDatas();

            refresh.finishLoadMore();
        }, 500);
    }

    private void refresh(RefreshLayout refresh) {
        // The local reload does not wait for this fetch; it runs after a fixed 500 ms and shows
        // whatever the table holds by then.
        hisDataService = new HisDataService();
        hisDataService.getInComeDatas();
        refresh.getLayout().postDelayed(() -> {
            onRefresh();
            refresh.finishRefresh();
        }, 500);
    }

    protected void getListDatas() {
        // A page-0 load starts the list over and recounts the total used to decide when paging
        // stops.
        if (page == 0) {
            beanList.clear();
            count = employeeCollectDao.queryBuilder().where(new WhereCondition.StringCondition(" PER_TYPE='3'  ")).where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).count();
        }
        // Rows come newest-id first; page 2, for example, reads rows 120 to 179 of the matching
        // set.
        infoList = employeeCollectDao.queryBuilder().where(new WhereCondition.StringCondition(" PER_TYPE='3'  "))
                .where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .orderDesc(EmployeeCollectDao.Properties.Id).offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        beanList.addAll(infoList);

        //未超出总数时刷新列表并翻页，否则标记没有更多数据
        if (count >= infoList.size() + (page * PAGE_SIZE)) {
            inOutVipAdapter.setCount(infoList.size() + (page * PAGE_SIZE));
            inOutVipAdapter.setDatas(beanList);
            inOutVipAdapter.notifyDataSetChanged();
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onRefresh() {
        // Resetting page makes getListDatas clear the list and recount before reading.
        page = 0;
        getListDatas();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered when started and removed only in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent baseEvent) {
        System.out.println("event.getCode():::===>>" + baseEvent.getCode());
        if (baseEvent != null) {
            // Only UPDATE_DATA1 acts here: the list reloads from the local table without a new
            // fetch, then VIP tips are shown.
            if (baseEvent.getCode() == C.EVENTBUS_CODE.UPDATE_DATA1) {
                onRefresh();
                tipVip();
            }

        }
    }

    /**
     * 带数据跳转
     */
    protected final void readyGo(Class<?> clazz, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } catch (Exception e) {
            // Failures such as an unresolvable activity are printed and swallowed, so the caller
            // gets no signal.
            e.printStackTrace();
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true keeps navigation inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * 主数据中每条VIP记录弹出一次提示
     */
    public void tipVip() {
        Log.v("showData", "showData=====11");
        // The main data is a stored string parsed into InOutModel; a null result, such as when
        // nothing is stored, shows no tips.
        InOutModel inOutModel = (InOutModel) ObjectUtils.getObjData((String) SPUtils.get(C.Situation.SP_MAIN_DATA, ""), InOutModel.class);
        if (inOutModel == null) {
            return;
        }
        List<InOutModel.DataBean.BaselistBean> listAlarm = new ArrayList<>();
        for (int i = 0; i < inOutModel.getData().getBaselist().size(); i++) {
            Log.v("showData", "showData=====12");
            // perType 3 matches the PER_TYPE '3' used by the list query; each match opens its own
            // dialog, so three VIP entries stack three dialogs.
            if (inOutModel.getData().getBaselist().get(i).getPerType() == 3) {
                Log.v("showData", "showData=====13");
                new TipVipDialog(getActivity()).show();
            }
        }
    }
}
