/*
 * Fills a home screen with devices fetched from the server and with locally stored in/out records
 * for the chosen device. Parent devices go into a list, and the chosen parent's children become a
 * row of buttons. A pull-to-refresh list pages the records from the greenDAO table. Choosing a row
 * runs selectIndex, which rebuilds the buttons through showTypeList. Choosing a button runs
 * selectedDev, which sets deviceNo and calls autoRefresh; the refresh listener then resets page
 * and reloads, so page, count, beanList and deviceNo are state shared by these paths. A WebView
 * shows a local chart page and is given two stored preference strings through a JavaScript call,
 * again after the page finishes loading and again on an update event.
 */
package com.daldevel.bhzy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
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
import com.daldevel.bhzy.adapter.DeviceIndexAdapter;
import com.daldevel.bhzy.adapter.InOutAdapter;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.DeviceIndexModel;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.network.WebViewUtils;
import com.daldevel.bhzy.service.BaseService;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * describe: 门禁管理首页
 */
public class MyFragment1 extends Fragment {

    private static final String TAG = "MyFragment1";


    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.txt_device)
    TextView txtDevice;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;

    @BindView(R.id.main_con_1)
    LinearLayout mainCon1;
    /**
     * Holds the child-device buttons; showTypeList empties and refills it every time a parent
     * device is selected.
     */
    @BindView(R.id.layout_main)//按钮Box
            LinearLayout layoutMain;
    @BindView(R.id.echarts_1)
    WebView echarts1;
    @BindView(R.id.lv_device)
    ListView lvDevice;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;

    /********************************1.头部start********************************/
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.lay_left)
            LinearLayout layLeft;
    /********************************头部end********************************/


    Unbinder unbinder;

    /**
     * Found by the same id as echarts1 in initWebView, so both fields refer to one view.
     */
    WebView webView;
    private WebSettings webSettings;
    /**
     * Local asset page whose javaCall function receives the strings sent by sendWebData.
     */
    private String url = "file:///android_asset/echarts_1.html";

    /********************************device start********************************/
    private float fDimRatio = 1;
    /**
     * One button per child entry of the selected parent, indexed by child position so selectedDev
     * can reach buttonBox[tag]; rebuilt on every showTypeList call.
     */
    private Button[] buttonBox;
    private DeviceIndexAdapter type1Adapter;
    /**
     * Parent devices from the last successful fetch; positions match the rows of lvDevice, and
     * after selectIndex exactly one entry has tag 1.
     */
    private List<DeviceIndexModel.DataBean> deviceList = new ArrayList<>();
    private DeviceIndexModel deviceIndexModel;
    /********************************device end********************************/

    /********************************测试用 start********************************/
    HisDataService hisDataService;
    /********************************测试用 end********************************/

    /********************************list start********************************/
    private final static int PAGE_SIZE = 60;
    /**
     * Index of the next page to read; 0 means the next read starts over, clears beanList and
     * recounts the matching rows.
     */
    private int page = 0;
    private List<EmployeeCollect> infoList;
    /**
     * Rows from all pages read so far; the whole list is handed to the adapter after each page.
     */
    private List<EmployeeCollect> beanList = new ArrayList<>();
    /**
     * Total of matching rows, counted only when page is 0 and used to detect the last page.
     */
    private Long count;
    /**
     * Device number the record queries filter on; selectIndex sets it to the parent's number and
     * selectedDev then replaces it with a child's number.
     */
    private String deviceNo = "";
    EmployeeCollectDao employeeCollectDao;
    private InOutAdapter inOutAdapter;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    private ClassicsHeader mClassicsHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static boolean isFirstEnter = true;
    private Drawable mDrawableProgress;
    /********************************list end********************************/


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment1, container, false);
        employeeCollectDao = MyApplication.getDaoInstant().getEmployeeCollectDao();
        // Views must be bound before the lines below use tvTitle, btnBack and the others; the DAO
        // is fetched first because init leads to queries through it.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("门禁管理");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setText("历史记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        // initWebView must run before init, because init calls sendWebData at once and that uses
        // webView.
        initWebView(view);
        init();
        return view;
    }

    //初始化WebView
    public void initWebView(View view) {
        webView = view.findViewById(R.id.echarts_1);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据.
        webSettings.setAllowFileAccess(true);
        //不允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the page may load HTTP resources alongside HTTPS ones.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setWebContentsDebuggingEnabled(true);//清测试的时候，调试Chrome查看webView起作用
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书无效时不加载
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("===========================>>>title:");
            }
        });
        webView.setWebViewClient(new MyWebViewClient());
        webView.setBackgroundColor(getResources().getColor(R.color.bg_box_color)); // 设置背景色
        // Page scripts can call methods of this WebViewUtils object under the name
        // androidInterface.
        webView.addJavascriptInterface(new WebViewUtils(view.getContext()), "androidInterface");
        webView.loadUrl(url);
    }

    public void sendWebData() {
        // Passes the stored main data and settings list to the page's javaCall as two
        // single-quoted JavaScript strings; each preference falls back to its default when unset,
        // and both go through jsEscape.
        webView.loadUrl("javascript:javaCall('" + jsEscape((String) SPUtils.get(C.Situation.SP_MAIN_DATA, "")) + "','" + jsEscape((String) SPUtils.get(C.Config.SP_SET_LIST, "")) + "')");
    }

    private static String jsEscape(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The c < 128 test matters because Character.isLetterOrDigit also accepts non-ASCII
            // letters such as Chinese characters, which must be escaped too.
            if (c < 128 && (Character.isLetterOrDigit(c) || " ,.:-_".indexOf(c) >= 0)) {
                sb.append(c);
            } else {
                // Works per UTF-16 unit, so a character outside the Basic Multilingual Plane
                // becomes two escapes, which JavaScript reads back as one character.
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the next onCreateView binds the new view
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_add, R.id.tv_menu, R.id.tv_leftAdd, R.id.tv_menuAdd, R.id.lay_left,R.id.lay_right,R.id.btn_back,R.id.lay_top})
    public void onClick(View view) {
        // Only btn_add, tv_menuAdd and tv_menu have a case; clicks on the other listed ids match
        // no case and do nothing here.
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(getContext(), AuthPersonListActivity.class));
                break;
            case R.id.tv_menuAdd:
            case R.id.tv_menu:
                Intent intent = new Intent(getContext(), InComeHisActivity.class);
                startActivity(intent);
                break;
        }
    }


    /*********************************************************************************************/
    @SuppressLint("ResourceAsColor")
    protected void init() {
        // Sends the stored data to the page right away; onPageFinished sends it again once the
        // page has loaded.
        sendWebData();
        type1Adapter = new DeviceIndexAdapter(getContext());
        // Starts the asynchronous device fetch; its success selects device 0, and that leads
        // through autoRefresh to the first record load.
        getDatas();
        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks that arrive before any devices are loaded are ignored.
                if (deviceList != null && deviceList.size() > 0) {
                    Log.e("bm", "lv--onItemClick--position==" + position + " name=" + deviceList.get(position).getDevicename());
                    selectIndex(position);
                    type1Adapter.notifyDataSetChanged();
                }
            }
        });
        /************************************刷新************************************/
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // The header's last-update time comes from the preference that selectedDev writes on every
        // child selection.
        mClassicsHeader.setLastUpdateTime(ObjectUtils.strToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment1, "100")));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Pull-down and pull-up on refreshLayout drive the record list through refresh and
        // loadMore.
        refreshLayout.setOnRefreshListener(layout -> MyFragment1.this.refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> MyFragment1.this.loadMore(layout));
        // The list's own swipe is turned off; refreshing and loading more come only from
        // refreshLayout's listeners.
        mPtrrv.setSwipeEnable(false);
        //设置布局管理器
        View emptyView = View.inflate(getActivity(), R.layout.activity_empty, null);
        mPtrrv.setEmptyView(emptyView);
        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is tied to the RecyclerView inside mPtrrv and draws each record with
        // item_person_outin_list.
        inOutAdapter = new InOutAdapter(mPtrrv.getRecyclerView(), R.layout.item_person_outin_list);
        mPtrrv.setAdapter(inOutAdapter);
    }

    private void loadMore(RefreshLayout layout) {
        // Waits 500 ms on the layout's view, reads the next page, then ends the load-more
        // animation; getListDatas may already have put the layout into its no-more-data state.
        layout.getLayout().postDelayed(() -> {
            getListDatas();
            layout.finishLoadMore();
        }, 500);
    }

    private void refresh(RefreshLayout layout) {
        // Waits 500 ms, reloads from the first page, then ends the refresh animation.
        layout.getLayout().postDelayed(() -> {
            onRefresh();
            layout.finishRefresh();
        }, 500);
    }

    /********************************Device 头部数据start********************************/
    protected void getDatas() {
        // Without a connection a toast is shown and nothing is requested, so the device list keeps
        // its earlier contents.
        if (!ObjectUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showCustomMessage(getResources().getString(R.string.error_network));
            return;
        }
        // The request runs on the IO scheduler and its results arrive on the main thread, where
        // the adapter and views are updated.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .deviceIndexList("1", "20000", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceIndexModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "按分类ID获取  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no toast is shown and the current selection
                        // stays.
                        Log.e("onError==>", "onError->" + e);
                    }

                    @Override
                    public void onNext(DeviceIndexModel model) {
                        if (model.getCode() == C.SUCCESS) {
                            deviceIndexModel = model;
                            // The whole successful response is stored as JSON under SP_DEVICELIST,
                            // even when its data list is empty.
                            SPUtils.put(C.Device.SP_DEVICELIST, ObjectUtils.toJson(model));
                            // An empty or null data list leaves deviceList, the adapter and the
                            // selection as they were.
                            if (model.getData() != null && model.getData().size() > 0) {
                                deviceList.clear();
                                deviceList.addAll(model.getData());
                                lvDevice.setAdapter(type1Adapter);
                                type1Adapter.setDatas(deviceList);
                                type1Adapter.notifyDataSetChanged();
                                // Selecting the first device builds its buttons and, through
                                // selectedDev, starts loading its records.
                                selectIndex(0);
                            }
                        } else {
                            // For any code other than C.SUCCESS, BaseService handles the code and
                            // the server's message is shown.
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });

    }
    /********************************Device 头部数据 end********************************/

    /********************************List数据start********************************/
    protected void getListDatas() {
        // Page 0 begins a new read: the old rows are dropped and the total is counted with the
        // same three conditions as the page query below.
        if (page == 0) {
            beanList.clear();
            count = employeeCollectDao.queryBuilder()
                    .where(new WhereCondition.StringCondition("PER_TYPE!='-1' "))
                    .where(EmployeeCollectDao.Properties.Orgcode.eq(SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(EmployeeCollectDao.Properties.DevNo.eq(deviceNo))
                    .count();
        }
        // Newest rows first by Id, reading PAGE_SIZE rows from offset page * 60; page 2, for
        // example, reads rows 120 to 179.
        infoList = employeeCollectDao.queryBuilder()
                .where(new WhereCondition.StringCondition("PER_TYPE!='-1'  "))
                .where(EmployeeCollectDao.Properties.Orgcode.eq(SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(EmployeeCollectDao.Properties.DevNo.eq(deviceNo))
                .orderDesc(EmployeeCollectDao.Properties.Id).offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE).list();
        beanList.addAll(infoList);
        // Example with count 130: page 0 reads 60 and 130 >= 60, page 1 reads 60 and 130 >= 120,
        // page 2 reads 10 and 130 >= 130, so page becomes 3; page 3 reads 0 and 130 < 180, so the
        // layout is marked as having no more data and page stays at 3.
        if (count >= infoList.size() + page * PAGE_SIZE) {
            inOutAdapter.setCount(infoList.size() + page * PAGE_SIZE);
            inOutAdapter.setDatas(beanList);
            inOutAdapter.notifyDataSetChanged();
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

    }

    /**
     * Marks the chosen parent with tag 1 and every other entry with 0, stores its number, name and
     * type in preferences, then builds its child buttons; dindex must be a valid position in
     * deviceList.
     */
    private void selectIndex(int dindex) {
        for (int i = 0; i < deviceList.size(); i++) {
            deviceList.get(i).setTag(0);
        }
        deviceList.get(dindex).setTag(1);
        // A null device number becomes "", so the record queries always get a non-null value.
        deviceNo = deviceList.get(dindex).getDeviceno() != null ? deviceList.get(dindex).getDeviceno() : "";
        SPUtils.put(C.Device.SP_PARENT_DEVICENO, deviceNo);
        SPUtils.put(C.Device.SP_PARENT_DEVICENAME, deviceList.get(dindex).getDevicename());
        SPUtils.put(C.Device.SP_DEVICETYPE, deviceList.get(dindex).getDevicetype());
        /********************************测试数据 start********************************/
        hisDataService = new HisDataService();
        // A new HisDataService is created on every selection before getInComeDatas is called.
        hisDataService.getInComeDatas();
        /********************************测试数据 end********************************/
        showTypeList(dindex);
        Log.v("deviceNo====>", "" + deviceNo);
        Log.v("getList().size====>", "" + deviceList.get(dindex).getList().size());
    }

    //最下部按钮
    public void showTypeList(final int pid) {
        layoutMain.removeAllViews();//空数据
        // The parent's index is stored as a string.
        SPUtils.put(C.Device.SP_DEVICE_INDEX, "" + pid);
        // selectedDev(pid, 0) indexes buttonBox[0], so it runs only when the selected device has
        // at least one child entry.
        buttonBox = new Button[deviceList.get(pid).getList().size()];
        for (int i = 0; i < deviceList.get(pid).getList().size(); i++) {
            buttonBox[i] = new Button(getActivity());
            buttonBox[i].setText(deviceList.get(pid).getList().get(i).getDevicename());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            buttonBox[i].setLayoutParams(params);
            // With fDimRatio at 1, every side gets 5 px of padding.
            buttonBox[i].setPadding((int) (5 * fDimRatio), (int) (5 * fDimRatio), (int) (5 * fDimRatio), (int) (5 * fDimRatio));
            buttonBox[i].setGravity(Gravity.CENTER);
            buttonBox[i].setTextColor(getResources().getColor(R.color.white));
            buttonBox[i].setBackgroundResource(R.drawable.selector_btn_blue);
            buttonBox[i].setTextSize(14);
            buttonBox[i].setId(i);
            // The tag holds the child index, which the click listener reads back to tell
            // selectedDev which button was pressed.
            buttonBox[i].setTag(i);
            buttonBox[i].setOnClickListener(new View.OnClickListener() {
                //为每个按钮添加监听事件
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    // pid is captured when the buttons are built, so a button always refers to the
                    // parent that was selected at that time.
                    selectedDev(pid, tag);
                }
            });
            LinearLayout.LayoutParams imgLay = (LinearLayout.LayoutParams) buttonBox[i].getLayoutParams();
            // A 5 px right margin spaces the buttons apart.
            imgLay.setMargins(0, 0, (int) (5 * fDimRatio), 0);
            buttonBox[i].setLayoutParams(imgLay);
            layoutMain.addView(buttonBox[i]);//汇总
        }
        if (buttonBox.length > 0) {
            selectedDev(pid, 0);
        }
    }

    private void selectedDev(int pid, int tag) {
        // Resets every button to blue and then highlights the chosen one in yellow, so exactly one
        // button is highlighted.
        for (int i = 0; i < deviceList.get(pid).getList().size(); i++) {
            buttonBox[i].setBackgroundResource(R.drawable.selector_btn_blue);
        }
        buttonBox[tag].setBackgroundResource(R.drawable.selector_btn_yellow);
        // The child's number replaces the parent's in deviceNo, so the list that follows shows
        // only this child's records; null becomes "".
        deviceNo = deviceList.get(pid).getList().get(tag).getDeviceno() != null ? deviceList.get(pid).getList().get(tag).getDeviceno() : "";
        SPUtils.put(C.Device.SP_DEVICENO, deviceNo);
        SPUtils.put(C.Device.SP_DEVICENAME, deviceList.get(pid).getList().get(tag).getDevicename());
        // The saved start time is read back as the header's last-update time the next time init
        // runs.
        SPUtils.put(C.UpdateTime.SP_TimeFragment1, "" + ObjectUtils.getStartTime());
        // Starts the refresh animation; the refresh listener then resets page to 0 and reloads
        // after 500 ms.
        refreshLayout.autoRefresh();
    }

    /********************************刷新start********************************/
    private void onRefresh() {
        // Setting page to 0 makes getListDatas clear the old rows and recount before reading.
        page = 0;
        getListDatas();
    }
    /********************************刷新end********************************/

    /********************************onStart start********************************/
    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onDestroy, so events can also arrive while the
        // view is stopped.
        EventBusUtil.register(this);
    }

    /********************************onStart end********************************/
    /********************************onDestroy start********************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    /********************************onDestroy end********************************/

    /*****************************EventBus start********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        if (event != null) {
            // Only UPDATE_DATA1 is handled: it reloads the first page for the current deviceNo and
            // sends the stored data to the chart page again.
            if (event != null && event.getCode() == C.EVENTBUS_CODE.UPDATE_DATA1) {
                onRefresh();
                sendWebData();
            }
        }
    }
    /********************************EventBus end********************************/

    /**********************************************************************************************/

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView, never in an outside browser.
            view.loadUrl(url);
            return true;//返回true表示由本应用加载网页，反之，则由浏览器加载（即默认处理）
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Sends the data again once the page has loaded, when the javaCall function defined by
            // the page is available.
            sendWebData();
        }
    }

    //启动Activity,自带跳转
    protected final void readyGo(Class<?> clazz, Bundle bundle) {
        // The bundle is optional; any failure to start the activity is printed and not thrown
        // further.
        try {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null)//传递bundle
                intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
