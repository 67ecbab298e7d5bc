/*
 * Shows a staff statistics screen made of a local HTML page in a WebView and two lists read from
 * the local EmployeeCollect table. A pull-to-refresh, or an UPDATE_DATA1 event from EventBus,
 * resets paging to 0 and reloads both lists. The top list holds up to ten perType 3 records, and
 * the main list gets the first page of the current organisation's records. The same path then
 * pushes two cached SPUtils strings into the page's javaCall function. Load-more appends further
 * 120-row pages to the main list. Views must be bound before init runs, because init wires the
 * adapters and starts an automatic refresh.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.InOutAdapter;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.network.WebViewUtils;
import com.daldevel.bhzy.service.HisDataService;
import com.daldevel.bhzy.utils.CommonUtil;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import library.DividerItemDecoration;
import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.SPUtils;

/**
 * Implements the paging and swipe-refresh listener interfaces; onRefresh is also called directly
 * by refresh() and by the EventBus subscriber.
 */
public class MyFragment4 extends Fragment implements PullToRefreshRecyclerView.PagingableListener,SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    private final static String TAG = MyFragment4.class.getSimpleName();
    /**
     * Rows per page; page n reads rows from offset n * 120.
     */
    private final static int PAGE_SIZE = 120;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    HisDataService hisDataService;
    @BindView(R.id.main_con_1)
    LinearLayout mainCon1;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.txt_vip_name)
    TextView txtVipName;
    @BindView(R.id.txt_device2)
    TextView txtDevice2;
    @BindView(R.id.echarts_1)
    WebView echarts1;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.ptrrv1)
    PullToRefreshRecyclerView ptrrv1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    EmployeeCollectDao employeeCollectDao;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;

    private List<Fragment> fragmentList = new ArrayList<>();
    private InOutAdapter mAdapter1, inOutAdapter;
    /**
     * beanList accumulates every page shown in the main list, and beanList1 holds the top list;
     * both are passed to their adapters by reference.
     */
    private List<EmployeeCollect> beanList = new ArrayList<>();
    private List<EmployeeCollect> beanList1 = new ArrayList<>();
    private WebSettings webSettings;
    WebView webView;
    private String url = "file:///android_asset/echarts_4.html";
    /**
     * Result of the most recent query, written by both getVipDatas and getListDatas.
     */
    private List<EmployeeCollect> infoList;

    /**
     * Index of the next page to read; onRefresh sets it to 0 and getListDatas advances it after a
     * page is shown.
     */
    private int page = 0;
    /**
     * Total row count for the organisation, computed only when page is 0, so the first
     * getListDatas call must run with page 0 or unboxing it throws.
     */
    private Long count;

    public MyFragment4() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view.
        View inflate = inflater.inflate(R.layout.activity_fragment4, container, false);

        // The DAO must be set before init, because the refresh started there queries it.
        employeeCollectDao = MyApplication.getDaoInstant().getEmployeeCollectDao();
        // Binding has to come before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, inflate);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("人员统计");
        tvMenuAdd.setText("历史记录");
        txtVipName.setText(CommonUtil.getPerTypeName(3));
        btnBack.setVisibility(View.GONE);
        Drawable bg = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(bg);

        initWebView(inflate);
        init();


        return inflate;
    }


    /**
     * Configures the chart WebView, installs MyWebViewClient and the JavaScript bridge, then loads
     * the bundled asset page.
     */
    public void initWebView(View view) {
        webView = view.findViewById(R.id.echarts_1);
        webSettings = webView.getSettings();
        // JavaScript is needed both for the javascript: calls made by sendWebData and for the
        // androidInterface bridge.
        webSettings.setJavaScriptEnabled(true);//可以和js互相调用
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);//可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // On API 21 and later, the page may load http resources while it is served from a file or
        // https origin.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                System.out.println("===========================>>>title:");
            }
        });


        // Navigation is handled by MyWebViewClient, whose onPageFinished pushes the cached data
        // into the page.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setBackgroundColor(getResources().getColor(R.color.bg_box_color));
        // The page's scripts reach the WebViewUtils object as the global name androidInterface.
        webView.addJavascriptInterface(new WebViewUtils(view.getContext()), "androidInterface");
        //启动本地echarts.html 的资源
        webView.loadUrl(url);

    }

    //把缓存的统计数据和配置传给页面的 javaCall
    public void sendWebData() {
        // Both values are read at call time with an empty-string default and are escaped by
        // toJsString, so each one reaches javaCall as a single quoted JavaScript string literal.
        webView.loadUrl("javascript:javaCall(" + toJsString((String) SPUtils.get(C.Situation.SP_MAIN_DATA, "")) + "," +
                toJsString((String) SPUtils.get(C.Config.SP_SET_LIST, "")) + ")");
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder("'");
        if (value != null) {
            for (char c : value.toCharArray()) {
                // Quotes and backslash would end or alter the literal, and U+2028/U+2029 count as
                // line terminators in JavaScript source; control characters, %, < and > are
                // escaped as well.
                if (c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                        || c < 0x20 || c == 0x2028 || c == 0x2029) {
                    sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * WebView client that keeps links inside this view and sends the cached data after each page
     * load.
     */
    private class MyWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every requested URL in this same WebView; returning true tells WebView the
            // request is handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Data is sent only after the load finishes, so javaCall is defined when the
            // javascript: URL runs.
            sendWebData();
        }
    }

    @Override
    public void onLoadMoreItems() {
        Log.e("bm", "加载更多----");
        page++;
        getListDatas();
    }

    @Override
    public void onRefresh() {
        Log.e("bm", "onRefresh == 刷新---sss-");
        // Setting page to 0 makes getListDatas clear beanList and recount the rows before it reads
        // the first page again.
        page = 0;
        getVipDatas();
        getListDatas();
        sendWebData();
    }

    protected void getVipDatas() {
        // Takes the ten newest perType 3 records (highest Id first), with no organisation filter.
        infoList = employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.PerType.in(3))
                .orderDesc(EmployeeCollectDao.Properties.Id)
                .offset(0)
                .limit(10).list();
        Log.v("infoList ===>>>>", infoList.size() + "");
        beanList1.clear();
        beanList1.addAll(infoList);
        // The adapter count follows the rows actually returned, from 0 to 10.
        mAdapter1.setCount(infoList.size());
        mAdapter1.setDatas(beanList1);
        mAdapter1.notifyDataSetChanged();
    }

    //分页查询本机构的人员记录并刷新列表
    protected void getListDatas() {
        // The first page starts a fresh list and recounts the organisation's rows; later pages
        // append to it.
        if (page == 0) {
            beanList.clear();
            count = employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).count();
        }
        infoList = employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .orderDesc(EmployeeCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE).list();

        beanList.addAll(infoList);
        // With count 150, page 0 reads 120 rows (150 >= 120, shown, page becomes 1), page 1 reads
        // 30 (150 >= 150, shown, page 2), and page 2 reads 0 (150 < 240), which ends loading.
        if (count >= infoList.size() + page * PAGE_SIZE) {
            inOutAdapter.setCount(infoList.size() + page * PAGE_SIZE);
            inOutAdapter.setDatas(beanList);
            inOutAdapter.notifyDataSetChanged();
            page++;
        } else {
            // Marks the end of data, so the refresh layout stops offering load-more until it is
            // reset.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so no code may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.lay_left, R.id.tv_title, R.id.tv_menu, R.id.tv_menuAdd, R.id.main_title})
    public void onClick(View v) {
        // tv_menu has no break and falls through, so it also opens the history screen; every other
        // bound id does nothing.
        switch (v.getId()) {
            case R.id.tv_menu:

            case R.id.tv_menuAdd:
                //跳转到 岗位进出【统计】历史记录 界面
                startActivity(new Intent(getContext(), InComeHisAllActivity.class));
                break;
            default:
                break;
        }
    }

    protected void init() {

        //一周内的随机毫秒数
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // The header's "last updated" time starts at now minus that random offset.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore(refreshLayout);
            }
        });


        // Keeps the header's progress drawable; if it is layered, only its first layer is kept.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }


        //init list1

        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv1.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();
        mAdapter1 = new InOutAdapter(ptrrv1.getRecyclerView(), R.layout.item_person_vip_list);
        ptrrv1.setAdapter(mAdapter1);
        // Both adapters start with a count of 6 before any rows are loaded.
        mAdapter1.setCount(6);
        ptrrv1.onFinishLoading(false, false);

        //init list

        mPtrrv.setSwipeEnable(false);
        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrrv.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mPtrrv.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        mPtrrv.removeHeader();
        inOutAdapter = new InOutAdapter(mPtrrv.getRecyclerView(), R.layout.item_person_outin_list);
        mPtrrv.setAdapter(inOutAdapter);
        inOutAdapter.setCount(6);
        mPtrrv.onFinishLoading(false, false);
        // Triggers the refresh listener, which ends up in onRefresh; it must come last because
        // onRefresh uses both adapters.
        refreshLayout.autoRefresh();
    }


    /**
     * After 1000 ms on the layout's main-thread handler, reads the next page and then ends the
     * load-more animation.
     */
    private void loadMore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getListDatas();
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * Starts HisDataService.getInComeDatas, then after 1000 ms on the main thread reloads
     * everything through onRefresh and ends the refresh animation.
     */
    private void refresh(final RefreshLayout refreshLayout) {
        hisDataService = new HisDataService();
        //刷新获取数据
        hisDataService.getInComeDatas();
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on start and unregistered only in onDestroy, so events also arrive while the
        // fragment is stopped.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        // Runs on the main thread; null events and other codes are ignored.
        if (null != event && event.getCode() == C.EVENTBUS_CODE.UPDATE_DATA1) {
            onRefresh();
            sendWebData();
        }

    }
}
