/*
 * Shows an overview screen for the current organisation: a WebView that loads a local chart page
 * and pushes saved data into it, and a paged list of collected person records read from the local
 * database. onCreateView binds the views, sets up the title bar, the WebView and the refresh list,
 * and init then loads the first page. Pull-to-refresh and load-more on the SmartRefreshLayout run
 * after a one-second delay and go through onRefresh or getListDatas, which share page, count and
 * beanList. Each time the chart page finishes loading, and on an UPDATE_DATA1 event received while
 * registered on EventBus, the data is sent to the page again.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.InOutAdapter;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.DeviceModel;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.network.WebViewUtils;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.SPUtils;

public class MyFragment3 extends Fragment{
    private static final int DEFAULT_ITEM_SIZE = 40;
    private static final String TAG = "MyFragment3";

    /**
     * Rows per query page in getListDatas.
     */
    private static final int PAGE_SIZE = 120;

    private static final int ITEM_SIZE_OFFSET = 20;

    private static final int TIME = 1000;

    private static final int MSG_CODE_REFRESH = 0;

    private static final int MSG_CODE_LOADMORE = 1;
    /**
     * Progress drawable of the refresh header, taken in init.
     */
    private Drawable mDrawableProgress;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    /**
     * Same view as echarts1 (id echarts_1), filled by findViewById in initWebView rather than by
     * the binding.
     */
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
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
    @BindView(R.id.echarts_1)
    WebView echarts1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_con_1)
    LinearLayout mainCon1;
    /**
     * Chart page bundled in the app's assets, loaded once in initWebView.
     */
    private String url="file:///android_asset/echarts_3.html";

    Unbinder unbinder;

    private List<DeviceModel.DataBean> deviceList=new ArrayList<>();
    private String deviceNo;

    private ClassicsHeader mClassicsHeader;

    EmployeeCollectDao employeeCollectDao;
    /**
     * Rows of the most recent page only; beanList accumulates every page loaded since the last
     * refresh.
     */
    private List<EmployeeCollect> infoList;
    private InOutAdapter inOutAdapter;

    private List<EmployeeCollect> beanList=new ArrayList<>();

    /**
     * Zero-based index of the next page to query; onRefresh resets it to 0, and it advances only
     * when a page is accepted.
     */
    private int page=0;
    /**
     * Total matching records, counted only when page is 0. getListDatas unboxes it, so the first
     * call after creation must come with page 0.
     */
    private Long count;
    private WebSettings webSettings;
    List<String> mListData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment3, container, false);
        employeeCollectDao= MyApplication.getDaoInstant().getEmployeeCollectDao();

        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("总览概况");
        tvMenuAdd.setText("处理记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        // The menu text shows the history image as its background.
        tvMenu.setBackgroundDrawable(drawable);

        btnBack.setVisibility(View.GONE);
        initWebView(view);

        init();

        return view;
    }

    /**
     * Enables JavaScript and DOM storage for the chart page, fits it to the screen with zoom
     * allowed, turns off caching, and sets up error and page-load handling. It then exposes
     * WebViewUtils to the page as androidInterface and loads the asset page.
     */
    public void initWebView(View view) {
        webView = view.findViewById(R.id.echarts_1);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//是否用Zoom来实现缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //需要进行对http和https混合使用兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, hence the version check; content
            // debugging below likewise needs API 19.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置启用调试工具
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            //证书错误的https请求不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("===========================>>>" + "title:" );
            }
        });

        //加上setWebViewClient更好的接受报错信息
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        // A WebView holds one WebViewClient, so this call replaces the anonymous client set above.
        // From here on MyWebViewClient handles navigation, errors and page-finished.
        webView.setWebViewClient(myWebViewClient);

        webView.setBackgroundColor(getResources().getColor(R.color.bg_box_color));
        // Page scripts can call WebViewUtils methods through the global name androidInterface.
        webView.addJavascriptInterface(new WebViewUtils(view.getContext()), "androidInterface");
        webView.loadUrl(this.url);

    }

    /**
     * Reads the saved main data string (empty if none) and calls the page's javaCall function with
     * it as one single-quoted argument. It only has an effect once the page has loaded, which is
     * why MyWebViewClient calls it from onPageFinished.
     */
    public void sendWebData() {
        String str=(String) SPUtils.get(C.Situation.SP_MAIN_DATA, "");
        webView.loadUrl("javascript:javaCall('"+str+"')");
    }

    /**
     * Starts over from the first page; getListDatas clears the list and recounts when page is 0.
     */
    public void onRefresh() {
        page = 0;
        getListDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; the binding throws if unbind runs twice.
        unbinder.unbind();
    }

    /**
     * Every listed id routes here, but only btn_add leads anywhere: it opens
     * AuthPersonListActivity. Clicks on the other views fall through the switch with no effect.
     */
    @OnClick({R.id.btn_back, R.id.btn_add, R.id.tv_leftAdd, R.id.tv_title, R.id.tv_menu, R.id.tv_menuAdd, R.id.lay_left, R.id.main_title})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_add:
                startActivity(new Intent(getContext(), AuthPersonListActivity.class));
                break;
        }
    }

    /**
     * Sets up the refresh header and its listeners, prepares the record list with an empty view
     * and adapter, then loads the first page.
     */
    protected void init() {
        // Set a random last update time so headers display the message.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // WEEK_IN_MILLIS is 604,800,000, which fits in an int, so the offset is between 0 and just
        // under one week and the header's last update lies that far before now.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        // Change the date format from the default (same as DateUtils.getRelativeTimeSpanString) to a custom one.
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // The later of the two setTimeFormat calls is the one in effect, so the header text comes
        // from DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        refreshLayout.setOnRefreshListener(this::refresh);
        refreshLayout.setOnLoadMoreListener(this::loadMore);

        // The header's progress image may be a LayerDrawable; in that case only its first layer is
        // kept.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // Swipe on the inner list is turned off, so pulling is handled by the outer
        // SmartRefreshLayout.
        mPtrrv.setSwipeEnable(false);
        mPtrrv.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows use item_person_outin_list; the adapter is given the inner RecyclerView.
        inOutAdapter = new InOutAdapter(mPtrrv.getRecyclerView(), R.layout.item_person_outin_list);
        mPtrrv.setAdapter(inOutAdapter);
        // Loads page 0 at once, before any pull.
        onRefresh();
    }

    /**
     * Waits 1000 ms on the layout's handler, loads the next page, then ends the load-more
     * animation.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            getListDatas();
            refreshLayout.finishLoadMore();
        }, 1000);
    }

    /**
     * Same one-second delay, then reloads from page 0 and ends the refresh animation.
     */
    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            onRefresh();
            refreshLayout.finishRefresh();
        }, 1000);
    }
    /**
     * 分页加载本机构的人员采集记录
     */
    protected void getListDatas() {
        // A fresh load empties the accumulated rows and counts all records whose Orgcode equals
        // the saved organisation code (empty string if none is saved).
        if(page==0){
            beanList.clear();
            count= employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE,""))
            ).count();
        }
        // Newest first by Id: PAGE_SIZE (120) rows starting at offset page*120.
        infoList = employeeCollectDao.queryBuilder().where(EmployeeCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE,""))
        ).orderDesc(EmployeeCollectDao.Properties.Id).offset(page*PAGE_SIZE).limit(PAGE_SIZE).list();
        beanList.addAll(infoList);
        // Example with count 250: page 0 gives 120 rows (250 ≥ 120, shows 120, page 1); page 1
        // gives 120 (250 ≥ 240, shows 240, page 2); page 2 gives 10 (250 ≥ 250, shows 250, page
        // 3). Page 3 gives 0 rows and 250 < 360, so load-more is marked as having no more data.
        if(count>=infoList.size()+page*PAGE_SIZE){
            inOutAdapter.setCount(infoList.size()+page*PAGE_SIZE);
            inOutAdapter.setDatas(beanList);
            inOutAdapter.notifyDataSetChanged();
            page++;
        }else{
            // page is not advanced in this branch, so a further load-more repeats the same query.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Keeps every link inside this WebView and sends the data to each page once it has loaded.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loads the requested URL here and returns true, so no other app is asked to open it.
            webView.loadUrl(url);
            return true;
        }

        /**
         * Load errors arrive here and are not acted on.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            sendWebData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with EventBus each time the fragment starts; unregistration happens in
        // onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread. A null event, or any code other than UPDATE_DATA1, is ignored; on
     * UPDATE_DATA1 the list reloads from page 0 and the stored data is pushed to the chart page
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        if (event == null) return;
        switch (event.getCode()) {
            case C.EVENTBUS_CODE.UPDATE_DATA1:
                onRefresh();
                sendWebData();
                break;
        }
    }
}
