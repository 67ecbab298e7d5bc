/*
 * Shows the device list on a pull-to-refresh screen and reloads it from the server. onCreateView
 * binds the views and calls init. init sets up the refresh header, the list adapter and the
 * refresh and load-more listeners, then loads once through onRefresh. Every reload goes through
 * getListDatas, which replaces deviceList with the server's result on the main thread and hands it
 * to deviceAdapter. Returning from DeviceAddActivity also triggers a reload, as does an
 * UPDATE_SET_DATA event received through EventBus.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.daldevel.bhzy.adapter.DeviceListAdapter;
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
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * 设置  设备列表
 */

public class SetFragmentDevice extends Fragment {

    private static final String TAG = MyFragment3.class.getSimpleName();

        /**
         * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which sets the
         * bound view fields to null.
         */
        Unbinder unbinder;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Set to 0 by onRefresh; the request built in getListDatas does not read it.
     */
    private int page = 0;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    /**
     * The refresh layout handles both the pull-down and load-more gestures. onRefresh, declared
     * right after it, resets page and reloads the whole list; init, the refresh gesture, activity
     * results and events all reload through it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;    public void onRefresh() {        page = 0;        getListDatas();
    }
    /**
     * Holds the last non-empty result; each non-empty response clears and refills it before it
     * goes to the adapter.
     */
    private List<DeviceModel.DataBean> deviceList = new ArrayList<>();

    private DeviceListAdapter deviceAdapter;
    private Long count;

    private static final int PAGE_SIZE = 120;
    @BindView(R.id.txt_device)
    TextView txtDevice;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_set_device, container, false);
        // Binding must happen before init, because init reads refreshLayout and mPtrrv.
        unbinder = ButterKnife.bind(this, view);

        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, refreshLayout is null, which onNext checks so that a late response is
        // dropped.
        unbinder.unbind();
    }
    protected void init() {
        // A random offset below one week, so the header starts with a last-update time somewhere
        // in the past week.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        // Assumes the layout's header is a ClassicsHeader; any other header type fails this cast.
        mClassicsHeader =  (ClassicsHeader)refreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Set after the SimpleDateFormat, so this format is the one left on the header.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Each handler receives the layout so it can end that gesture's animation.
        refreshLayout.setOnRefreshListener(this::refresh);        refreshLayout.setOnLoadMoreListener(this::loadMore);
        ImageView ivArrow = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = ivArrow.getDrawable();
        // For a layered drawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // Swiping on the list itself is turned off, so pulling is handled by refreshLayout.
        mPtrrv.setSwipeEnable(false);
        // mPtrrv shows this view when the adapter has no items.
        mPtrrv.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        deviceAdapter = new DeviceListAdapter(mPtrrv.getRecyclerView(), R.layout.item_device_list);
        mPtrrv.setAdapter(deviceAdapter);
        // Loads the list as soon as the views are set up.
        onRefresh();
    }

    /**
     * After a 500 ms delay, reloads the full list instead of appending to it. finishLoadMore runs
     * right after the request starts, not when the response arrives.
     */
    private void loadMore(final RefreshLayout refresh) {
        refresh.getLayout().postDelayed(() -> {
            getListDatas();
            refresh.finishLoadMore();
        }, 500);
    }

    /**
     * Waits the same 500 ms. finishRefresh runs as soon as onRefresh has started the request.
     */
    private void refresh(final RefreshLayout refresh) {
            refresh.getLayout().postDelayed(() -> {
                onRefresh();
                refresh.finishRefresh();
            }, 500);
    }
    /**
     * Fetches on an IO thread and delivers on the main thread, so onNext may touch views. Each
     * call sends its own request with fixed arguments. Two calls close together give two
     * responses, and each one replaces the list.
     */
    protected void getListDatas() {
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .deviceList("1", "20000", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "按分类ID获取  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a toast is shown and the current list stays in place.
                        Log.e("bm", "获取设备列表失败", e);
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(DeviceModel baseModel) {
                        // Skips a response that arrives after onDestroyView has cleared the
                        // bindings.
                        if (refreshLayout == null) return;
                        if (baseModel.getCode() == C.SUCCESS) {
                            // A null or empty result empties the list and marks "no more data".
                            if (baseModel.getData() == null || baseModel.getData().size() <= 0) {
                                deviceAdapter.setCount(0);
                                deviceAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                Log.e("bm", "baseModel.getData():   " + baseModel.getData().size());

                                deviceList.clear();
                                deviceList.addAll(baseModel.getData());

                                // The count is set to the response size, so a response of 7 items
                                // gives setCount(7) and the adapter shows exactly the new rows.
                                deviceAdapter.setDatas(deviceList);
                                deviceAdapter.setCount(baseModel.getData().size());
                                deviceAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // A non-success code goes to BaseService.actCustom, then the server
                            // message is shown as a toast; the list is not changed.
                            BaseService.actCustom(baseModel.getCode());
                            ToastUtils.showCustomMessage(baseModel.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册eventBus
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册
        EventBusUtil.unregister(this);
    }

    private static final int REQUEST_CODE_01 = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result reloads the list, whatever its request or result code, including a cancel.
        Log.v("onActivityResult==>", "" + requestCode);
        onRefresh();
    }

    /**
     * UI主线程执行
     * 通过EventBus接收消息
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(final BaseEvent event) {
        Log.v("event.getCode()=Device>", "" + event.getCode());
        if (event != null) {
            Log.v("event.getCode()=Device>", "" + event.getCode());
            // Only UPDATE_SET_DATA reloads; other codes are only logged.
            if (event.getCode() == C.EVENTBUS_CODE.UPDATE_SET_DATA) {
                onRefresh();
            }
        }
    }
    @OnClick({R.id.txt_device, R.id.btn_add})
    public void onViewClicked(View view) {
        // Only btn_add has a case, so a tap on txt_device matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.btn_add:
                Intent mIntent = new Intent(getContext(), DeviceAddActivity.class);
                // Clears the stored device info before the add screen opens.
                SPUtils.put(C.Device.SP_DEVICEINFO, "");
                // The result comes back through onActivityResult, which reloads the list.
                startActivityForResult(mIntent, REQUEST_CODE_01);
                break;
        }
    }
}
