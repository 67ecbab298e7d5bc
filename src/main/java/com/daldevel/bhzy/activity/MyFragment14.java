/*
 * Shows a four-column grid of devices loaded from a server, with pull-to-refresh and load-more
 * gestures from a SmartRefreshLayout. onCreateView inflates the layout, binds views through
 * ButterKnife, sets up the title bar and calls init. init configures the refresh header, the
 * listeners, the grid and the adapter, then starts the first load. The initial load, both gestures
 * and an EventBus update event all end in getListDatas. That method requests one fixed page and
 * replaces deviceList with the result on the main thread. The fragment is registered for events in
 * onStart and unregistered in onDestroy.
 */
package com.daldevel.bhzy.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.DeviceAllAdapter;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.DeviceModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ToastUtils;

public class MyFragment14 extends Fragment  {
    private final static String TAG = MyFragment1.class.getSimpleName();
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
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView ptrrv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;

    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private static final int PAGE_SIZE = 120;
    private int page = 0;
    /**
     * The list the adapter shows: each successful non-empty response clears it and refills it.
     */
    private List<DeviceModel.DataBean> deviceList = new ArrayList<>();
    private DeviceAllAdapter deviceAdapter;
    private Long count;

    public MyFragment14() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment host.
        View rootView = inflater.inflate(R.layout.activity_fragment14, container, false);
        // The Unbinder is kept so that onDestroyView can clear these bindings; init needs them, so
        // binding must come first.
        unbinder = ButterKnife.bind(this, rootView);
        //标题栏
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("设备总览");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setVisibility(View.GONE);
        tvMenu.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        init();
        return rootView;
    }

    protected void init() {
        // The header starts with a made-up last update time between now and one week ago.
        //默认启动时，显示上次刷新的时间
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        //设置最后一次刷新时间，可以直接利用ClassicsHeader setLastUpdateTime(Date time)
        //设置时间格式，可以直接设置时间格式
        //也可以利用ClassicsHeader，实现RefreshTimeFormat接口，自定义时间格式
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // WEEK_IN_MILLIS is 604,800,000 and fits in an int, so nextInt gives 0 to 604,799,999 ms
        // and the header shows a time up to just under seven days ago.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Both gestures go through delayed wrappers instead of starting a request at once.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // Swiping is turned off on the inner list; refreshing and loading more come from
        // refreshLayout's listeners.
        ptrrv.setSwipeEnable(false);
        ptrrv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ptrrv.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        // The adapter is built with the inner RecyclerView and the layout used for each grid cell.
        deviceAdapter = new DeviceAllAdapter(ptrrv.getRecyclerView(), R.layout.item_all_device_list);
        ptrrv.setAdapter(deviceAdapter);
        // Loads the data once as soon as the view is set up.
        onRefresh();
    }

    /**
     * After one second on the layout's handler, this starts a request and ends the load-more
     * animation in the same task, without waiting for the response. The request asks for the same
     * fixed page, so the list is replaced, not appended to.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            getListDatas();
            refreshLayout.finishLoadMore();
        }, 1 * 1000);
    }

    /**
     * Same one-second delay as loadMore; the refresh animation ends as soon as the request has
     * started.
     */
    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            onRefresh();
            refreshLayout.finishRefresh();
        }, 1 * 1000);
    }

    /**
     * Resets the page counter to zero, then fetches the list.
     */
    public void onRefresh() {
        page = 0;
        getListDatas();
    }

    /**
     * Builds a new client on every call and always asks for page "1", size "20000" and category
     * "0". The request runs on an io thread and the results come back on the main thread, so
     * onNext can update views directly.
     */
    protected void getListDatas() {
        ApiClient apiClient = RetrofitHelper.create(
                UrlHelper.HTTP_URL, ApiClient.class);
        String page_index = "1";
        String page_size = "20000";
        String cat_id = "0";
        apiClient
                .deviceList(page_index, page_size, cat_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "按分类ID获取  onCompleted");
                    }
                    @Override
                    public void onNext(DeviceModel baseModel) {
                        // refreshLayout is null once onDestroyView has cleared the bindings, so a
                        // response that arrives after the view is gone is dropped.
                        if (refreshLayout == null) return;
                        if (baseModel.getCode() == C.SUCCESS) {
                            if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                                Log.e("bm", "baseModel.getData():   " +baseModel.getData().size());
                                // Clears the list, then adds the new items: if 30 devices are
                                // shown and the next response has 25, 25 remain.
                                deviceList.clear();
                                deviceList.addAll(baseModel.getData());
                                deviceAdapter.setDatas(deviceList);
                                // The adapter's count is set from this response's size, which
                                // matches the refilled deviceList.
                                deviceAdapter.setCount(baseModel.getData().size());
                                deviceAdapter.notifyDataSetChanged();
                            } else {
                                // A null or empty result leaves the current items in place and
                                // only marks that no more data can load.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            // A code other than success goes to BaseService.actCustom, and the
                            // server's message is shown as a toast.
                            BaseService.actCustom(baseModel.getCode());
                            ToastUtils.showCustomMessage(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any request failure a generic toast is shown and the list and refresh
                        // state are left unchanged.
                        ToastUtils.showCustomMessage("服务器异常");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is what makes the null check on refreshLayout in
        // onNext work.
        unbinder.unbind();
    }


      @Override
    public void onStart() {
        super.onStart();
        // Registration starts here; events delivered before onStart are not received.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
  
    @Subscribe(threadMode = ThreadMode.MAIN)  
    public void onEventMain(BaseEvent baseEvent) {
        // Only a non-null event carrying the update-data code reloads the whole list; other events
        // are ignored.
        if(baseEvent != null && baseEvent.getCode() == C.EVENTBUS_CODE.UPDATE_DATA){
           onRefresh();
          
        }
    }
}
