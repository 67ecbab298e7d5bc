/*
 * Shows a paged list of admin entries inside a pull-to-refresh layout and opens an apply page in a
 * web view. A refresh resets the page counter and requests page one. A load-more requests the next
 * page. Both run one second after the gesture. AdminListSubscriber receives each response on the
 * main thread. It merges the rows into beanList, updates the adapter's count and data, and
 * advances page. An event-bus event with the UPDATE_SET_DATA code also reloads the list from the
 * first page.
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.AdminAdapter;
import com.daldevel.bhzy.bean.AdminModel;
import com.daldevel.bhzy.bean.BaseEvent;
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

import library.DividerItemDecoration;
import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class SetFragmentAdmin extends Fragment {
    /**
     * Sent to the server as the page size. onNext repeats the same value as the literal 100 when
     * it converts pages to item counts.
     */
    private static final int PAGE_SIZE = 100;
    private static final String TAG = MyFragment4.class.getSimpleName();
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Total taken from getPageCount() of the page-0 response. Later pages compare their cumulative
     * item count against it.
     */
    private int count;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    private AdminAdapter mAdapter;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    @BindView(R.id.main_con_1)
    LinearLayout mainCon1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_device2)
    TextView txtDevice2;
    Unbinder unbinder;
    /**
     * Accumulates rows across pages and is handed to the adapter. It is cleared only when a page-0
     * response succeeds, so old rows stay visible while a refresh is in flight.
     */
    private List<AdminModel.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * Zero-based count of pages already merged. getListDatas sends page + 1, and onNext increments
     * it only after a page has been appended.
     */
    private int page = 0;

    /**
     * Delivered on the main thread because getListDatas observes on
     * AndroidSchedulers.mainThread(). Each request gets a new instance.
     */
    class AdminListSubscriber extends Subscriber<AdminModel> {
        AdminListSubscriber() {
        }

        @Override // rx.Observer
        public void onCompleted() {
            Log.e("bm", "按分类ID获取  onCompleted");
        }

        @Override // rx.Observer
        public void onNext(AdminModel adminModelEntity) {
            // ButterKnife nulls refreshLayout in unbind, so a response that arrives after
            // onDestroyView is dropped here instead of touching released views.
            if (SetFragmentAdmin.this.refreshLayout == null) return;
            if (adminModelEntity.getCode() == C.SUCCESS) {
                // The first page replaces everything. It empties the list and records the total
                // that later pages are checked against.
                if (SetFragmentAdmin.this.page == 0) {
                    SetFragmentAdmin.this.beanList.clear();
                    SetFragmentAdmin.this.count = adminModelEntity.getData().getPageCount();
                }
                // A null list, or a cumulative count above the total, ends paging without
                // appending. Example: count 150, page 0, 100 rows gives 100 + 0 = 100, which is
                // not below 150, so the rows are appended and page becomes 1.
                if (adminModelEntity.getData().getList() == null || SetFragmentAdmin.this.count < adminModelEntity.getData().getList().size() + SetFragmentAdmin.this.page * 100) {
                    SetFragmentAdmin.this.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    SetFragmentAdmin.this.beanList.addAll(adminModelEntity.getData().getList());
                    if (SetFragmentAdmin.this.page == 0) {
                        // For the first page the adapter count is just this page's size, and
                        // setDatas installs the whole list.
                        SetFragmentAdmin.this.mAdapter.setCount(adminModelEntity.getData().getList().size());
                        SetFragmentAdmin.this.mAdapter.setDatas(SetFragmentAdmin.this.beanList);
                    } else {
                        // On later pages the count is this page's size plus 100 per earlier page.
                        // Example: page 1 with 40 rows gives 140.
                        SetFragmentAdmin.this.mAdapter.setCount(adminModelEntity.getData().getList().size() + (SetFragmentAdmin.this.page * 100));
                        SetFragmentAdmin.this.mAdapter.addMoreDatas(SetFragmentAdmin.this.beanList);
                    }
                    // Advancing only on success means a failed or rejected request is retried with
                    // the same page number on the next load.
                    SetFragmentAdmin.this.page++;
                    SetFragmentAdmin.this.mAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-success code goes to BaseService.actCustom before the server's message is
                // toasted. The list and page are left unchanged.
                BaseService.actCustom(adminModelEntity.getCode());
                ToastUtils.showCustomMessage(adminModelEntity.getMsg());
            }
        }

        @Override // rx.Observer
        public void onError(Throwable e) {
            // Only a toast is shown. page, count and beanList keep their values.
            ToastUtils.showCustomMessage("服务器异常");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.activity_set_admin, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Used for the initial load, for pull-to-refresh, and for the UPDATE_SET_DATA event. Resetting
     * page to 0 makes onNext take the replace-all path.
     */
    public void onRefresh() {
        Log.e("bm", "onRefresh == 刷新---sss-");
        this.page = 0;
        getListDatas();
    }

    protected void getListDatas() {
        // The page number is one-based, so page 0 becomes "1". The network call runs on the io
        // scheduler, and results come back on the main thread.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).adminList("" + (this.page + 1), PAGE_SIZE + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdminListSubscriber());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. AdminListSubscriber relies on this through its
        // refreshLayout null check.
        this.unbinder.unbind();
    }

    protected void init() {
        // The header's last-update time is set to now minus a random span below one week.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        System.out.println("delta::::==>" + offsetMillis);
        // The cast requires the layout's header to be a ClassicsHeader. Any other header type
        // throws ClassCastException here.
        this.mClassicsHeader = (ClassicsHeader) this.refreshLayout.getRefreshHeader();
        this.mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        this.mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        this.mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Both gestures are routed through refresh and loadMore, which delay the real work by 1000
        // ms on the layout's handler.
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
            public final void onRefresh(RefreshLayout refreshLayout) {
                SetFragmentAdmin.this.refresh(refreshLayout);
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
            public final void onLoadMore(RefreshLayout refreshLayout) {
                SetFragmentAdmin.this.loadMore(refreshLayout);
            }
        });
        // Keeps the header's progress image. When it is a LayerDrawable, only layer 0 is kept.
        this.mDrawableProgress = ((ImageView) this.mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (this.mDrawableProgress instanceof LayerDrawable) {
            this.mDrawableProgress = ((LayerDrawable) this.mDrawableProgress).getDrawable(0);
        }
        // This list's own swipe is disabled so that the SmartRefreshLayout handles
        // pull-to-refresh.
        this.mPtrrv.setSwipeEnable(false);
        this.mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mPtrrv.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        this.mPtrrv.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        this.mPtrrv.removeHeader();
        // The adapter is built with the RecyclerView and the item layout. onNext later fills it
        // through setCount, setDatas and addMoreDatas.
        this.mAdapter = new AdminAdapter(this.mPtrrv.getRecyclerView(), R.layout.item_admin_list);
        this.mPtrrv.setAdapter(this.mAdapter);
        // Runs only after the adapter is set, and it is followed by the first page request.
        this.mPtrrv.onFinishLoading(false, false);
        onRefresh();
    }

    /**
     * The load is posted with a 1000 ms delay on the layout's view, and the refreshLayout is
     * captured for the callback.
     */
    private void loadMore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SetFragmentAdmin.this.doLoadMore(refreshLayout);
            }
        }, 1000L);
    }

    private void doLoadMore(RefreshLayout refreshLayout) {
        getListDatas();
        // finishLoadMore is called right after the request starts, so the footer closes before the
        // response arrives. Only finishLoadMoreWithNoMoreData in onNext reflects the server's
        // answer.
        refreshLayout.finishLoadMore();
    }

    private void refresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SetFragmentAdmin.this.doRefresh(refreshLayout);
            }
        }, 1000L);
    }

    private void doRefresh(RefreshLayout refreshLayout) {
        onRefresh();
        // As with load-more, the refresh indicator is finished without waiting for the network
        // result.
        refreshLayout.finishRefresh();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Registration happens in onStart and removal in onDestroy, so events can still arrive
        // while the view is destroyed. onNext's null check covers that window.
        EventBusUtil.register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        Log.v("event.getCode()=admin>", "" + event.getCode());
        if (event != null) {
            Log.v("event.getCode()=admin>", "" + event.getCode());
            // Only UPDATE_SET_DATA triggers a reload. Every other code is logged and ignored.
            if (event.getCode() == C.EVENTBUS_CODE.UPDATE_SET_DATA) {
                onRefresh();
            }
        }
    }

    @OnClick({R.id.txt_device2, R.id.btn_add})
    public void onViewClicked(View view) {
        // txt_device2 is also bound to this handler, but only btn_add does anything.
        if (view.getId() == R.id.btn_add) {
            // The stored admin info is reset to an empty string before the apply page opens in
            // WebViewActivity with type 2 and request code 1.
            SPUtils.put(C.Admin.SP_ADMININFO, "");
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // The page address is the test base URL with "/apply1.html" appended. The result comes
            // back under C.Constance.REQUEST_CODE.
            intent.putExtra("url", UrlHelper.HTTP_URL_TEST + "/apply1.html");
            intent.putExtra("type", 2);
            startActivityForResult(intent, C.Constance.REQUEST_CODE);
        }
    }
}
