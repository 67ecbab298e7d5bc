/*
 * Shows a paged history list of records for one device, chosen from a device category list on the
 * left, in a pull-to-refresh screen. init builds both lists, and getTypesData loads the device
 * list from saved preferences and selects its first entry. Selecting an entry sets devno and calls
 * onRefresh, which resets page to 0 and calls getDatas. getDatas posts the paging request, and its
 * subscriber appends each page to beanList and advances page. requestSeq makes sure only the
 * newest response changes page, count, beanList or the adapter, so switching device while a
 * request is pending cannot mix two devices' records.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.DevTypeAdapter;
import com.daldevel.bhzy.adapter.InComeHisAdapter;
import com.daldevel.bhzy.bean.DeviceIndexModel;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
import com.daldevel.bhzy.utils.DynamicTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import library.DemoLoadMoreView;
import library.DividerItemDecoration;
import library.PullToRefreshRecyclerView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class InComeHisActivity extends BaseActivity {

    /**
     * Declared but never assigned here; the ButterKnife.bind result in onCreate is discarded.
     */
    Unbinder unbinder;

    /**
     * Records accumulated across pages for the selected device; cleared only when a page-0
     * response arrives, not when onRefresh is called.
     */
    private List<PersonModel.DataBean.ListBean> beanList = new ArrayList<>();

    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.lv_cate)
    ListView lvCate;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;

    private InComeHisAdapter personAdapter;
    private DevTypeAdapter type1Adapter;

    /**
     * Devices shown in lvCate, filled by getTypesData; the entry with tag 1 is the selected one.
     */
    private List<DeviceIndexModel.DataBean.ListBean> dataBeanList = new ArrayList<>();

    private String typeId;
    /**
     * Device number sent as "devno" in every history request; set only by selectIndex.
     */
    private String devno;
    /**
     * Zero-based index of the next page to request; the request sends page + 1, and the field
     * advances only after a page is accepted.
     */
    private int page;
    /**
     * Incremented for every history request; only the response of the latest request is applied.
     */
    private int requestSeq;
    private Random random = new Random();
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    /**
     * Total taken from the page-0 response's getPageCount and compared against record counts, so
     * it is used as a number of records.
     */
    private int count;//总条数
    private static final int PAGE_SIZE = 120; // 每页条数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_history);
        ButterKnife.bind(this);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("历史记录");
        tvMenuAdd.setText("返回");
        tvLeftAdd.setText((String) SPUtils.get(C.Device.SP_PARENT_DEVICENAME, ""));
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        txtDate.setVisibility(View.GONE);
        txtTime.setVisibility(View.GONE);
        init();
    }

    /**
     * getTypesData runs before mRefreshLayout is assigned, yet it already triggers onRefresh
     * through selectIndex(0); onRefresh's null check covers that first call.
     */
    protected void init() {
        type1Adapter = new DevTypeAdapter(this);
        getTypesData();
        /**
         * 按类别查询
         * */
        lvCate.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores taps while no devices are loaded, since selectIndex would index an empty
            // list.
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            selectIndex(position);
            type1Adapter.notifyDataSetChanged();
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // A random offset below one week.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Keeps the header's progress image drawable, using its first layer when it is a
        // LayerDrawable.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mPtrrv.setSwipeEnable(false);
        DemoLoadMoreView demoLoadMoreView = new DemoLoadMoreView(this, mPtrrv.getRecyclerView());
        demoLoadMoreView.setLoadmoreString(getString(R.string.demo_loadmore));
        demoLoadMoreView.setLoadMorePadding(100);
        mPtrrv.setLayoutManager(new LinearLayoutManager(this)); //定义布局管理器
        // 1: 纵向分割线
        mPtrrv.getRecyclerView().addItemDecoration(new DividerItemDecoration(this, 1));
        mPtrrv.addHeaderView(View.inflate(this, R.layout.ptrrv_header, null));
        mPtrrv.setEmptyView(View.inflate(this, R.layout.activity_empty, null));
        mPtrrv.removeHeader();

        personAdapter = new InComeHisAdapter(mPtrrv.getRecyclerView(), R.layout.item_person_outin_list);
        mPtrrv.setAdapter(personAdapter);
        mPtrrv.onFinishLoading(false, false);
    }

    private Drawable mDrawableProgress;

    /**
     * Waits 1000 ms, then requests the next page; finishLoadMore runs right after the request is
     * sent, so the indicator stops before the response arrives.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            getDatas();
            refreshLayout.finishLoadMore();
        }, 1000);
    }

    /**
     * Same 1000 ms delay as loadMore, but restarts from page 0 through onRefresh.
     */
    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            onRefresh();
            refreshLayout.finishRefresh();
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onRefresh();
        Log.e("bm onActivityResult ", "==============\u300b\u300b\u300b\u300b\u300bonActivityResult=============================\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
    }

    /**
     * Besides a new device selection, also runs after pull-to-refresh and on every
     * onActivityResult. Clearing the no-more-data flag lets load-more fire again after an earlier
     * page signalled the end.
     */
    public void onRefresh() {
        page = 0;
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        getDatas();
    }


    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.tv_title, R.id.tv_menu, R.id.lay_left, R.id.lay_right, R.id.tv_menuAdd})
    public void onClick(View v) {
        // Only the two menu views close the screen; every other bound view is ignored here.
        switch (v.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
            default:
                break;
        }
    }

    //查询出入信息
    protected void getDatas() {
        // Captures this request's number; the callbacks compare it with requestSeq, so a response
        // overtaken by a newer request is dropped without touching any state.
        final int seq = ++requestSeq;
        HashMap<String, String> map = new HashMap<>();
        map.put("devno", devno);
        // The range runs from this fixed start to the current time from ObjectUtils.getTime, so
        // each device's full history is paged.
        map.put("begintime", "2020-01-01 00:00:00");
        map.put("endtime", ObjectUtils.getTime());
        // Server pages are one-based, so page 0 is sent as pageNum 1.
        map.put("pageNum", (page + 1) + "");
        map.put("pageSize", PAGE_SIZE + "");
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).personHistoryList(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PersonModel>() {
            @Override
            public void onCompleted() {
                // Not guarded by seq, so it logs for stale requests too.
                Log.e("bm", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (seq != requestSeq) {
                    return;
                }
                dismissLoadingDialog();
                Log.e("bm", "onError", e);
                ToastUtils.showCustomMessage("服务器异常");
            }

            @Override
            public void onNext(PersonModel baseModel) {
                if (seq != requestSeq) {
                    return;
                }
                // The loading dialog is dismissed for every current response, whether it succeeded or not.
                dismissLoadingDialog();
                if (baseModel.getCode() == C.SUCCESS) {
                    // A page-0 response replaces the old list and sets the total that later pages
                    // are checked against.
                    if (page == 0) {
                        beanList.clear();
                        count = baseModel.getData().getPageCount();
                    }
                    Log.e("getList().size:", baseModel.getData().getList().size() + "");
                    // Records are appended before the check below, so they join beanList even when
                    // the else branch ends paging.
                    beanList.addAll(baseModel.getData().getList());
                    // Accepts the page while the records received so far do not exceed count. With
                    // count 300 and 120 per page: pages 0, 1 and 2 bring 120, 120 and 60, giving
                    // 300 >= 120, 300 >= 240 and 300 >= 300, so counts 120, 240 and 300 are shown
                    // and page becomes 3. An empty page 3 gives 300 >= 360, which is false, so the
                    // list is marked complete.
                    if (count >= (PAGE_SIZE * page) + baseModel.getData().getList().size()) {
                        // The adapter is told how many records are loaded: those in earlier full
                        // pages plus this one.
                        personAdapter.setCount((baseModel.getData().getList().size() + PAGE_SIZE * page));
                        personAdapter.setDatas(beanList);
                        page++;
                        personAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showCustomMessage("加载完毕");
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // For a non-success code, BaseService handles the code and the server message
                    // is shown; page and the list stay as they were.
                    BaseService.actCustom(baseModel.getCode());
                    ToastUtils.showCustomMessage(baseModel.getMsg());
                }
            }
        });
    }

    private void getTypesData() {
        // The device list comes from the JSON saved under SP_DEVICELIST, and the saved
        // SP_DEVICE_INDEX picks which group's list is shown.
        String jsonStr = (String) SPUtils.get(C.Device.SP_DEVICELIST, "");
        Log.e("getTypesData==>", "jsonStr:   " + jsonStr);
        String indexStr = (String) SPUtils.get(C.Device.SP_DEVICE_INDEX, "");
        DeviceIndexModel indexModel = getObjData(jsonStr, DeviceIndexModel.class);
        Log.e("getMsg==>", "jsonStr:   " + indexModel.getMsg());
        if (indexModel.getData() != null && indexModel.getData().size() > 0) {
            Log.e("bm", "baseModel.getData():   " + indexModel.getData().size());
            dataBeanList.clear();
            // The saved index string is parsed to choose one group in the parsed data.
            dataBeanList.addAll(indexModel.getData().get(Integer.valueOf(indexStr)).getList());
            lvCate.setAdapter(type1Adapter);
            type1Adapter.setDatas(dataBeanList);
            type1Adapter.notifyDataSetChanged();
            // Selecting the first device starts the first history request.
            selectIndex(0);
        }
    }

    /**
     * 修改默认选中项
     */
    private void selectIndex(int index) {
        // Sets every tag to 0 and then the chosen one to 1, so exactly one device is marked
        // selected for DevTypeAdapter.
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setTag(0);
        }
        dataBeanList.get(index).setTag(1);
        devno = dataBeanList.get(index).getDeviceno();
        onRefresh();
    }

}
