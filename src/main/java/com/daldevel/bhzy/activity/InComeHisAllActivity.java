/*
 * Shows a paged list of person history records, filtered by a person type picked from a side list.
 * The types come from settings cached in SPUtils, and picking one stores its id in typeId and
 * calls onRefresh. onRefresh resets page to 0 and calls getDatas, which posts the filter, a time
 * range and the page number. On success, the first page clears beanList and stores the server
 * count. Each page's items are then appended, and page advances until count is covered.
 * Pull-to-refresh and load-more on mRefreshLayout call onRefresh and getDatas after a one-second
 * delay.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.daldevel.bhzy.adapter.InComeHisAdapter;
import com.daldevel.bhzy.adapter.TypeAdapter;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.bean.SetModel;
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
import library.PullToRefreshRecyclerView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class InComeHisAllActivity extends BaseActivity {
    /**
     * Sent as pageSize and also used to work out how many items the pages loaded so far should
     * hold.
     */
    private static final int PAGE_SIZE = 120;//刷新页面大小
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.lv_cate)
    ListView lvCate;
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
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    Unbinder unbinder;

    /**
     * Holds the items of every page loaded since the last refresh; the same list instance is
     * handed to personAdapter.
     */
    private List<PersonModel.DataBean.ListBean> beanList = new ArrayList<>();

    private TypeAdapter type1Adapter;//类型
    private InComeHisAdapter personAdapter;//数据

    /**
     * Holds the selected type id as a string; "0" is the value before any type is selected.
     */
    private String typeId = "0";
    /**
     * Counts the pages already loaded, starting at 0; the request sends page + 1.
     */
    private int page;
    private List<SetModel.DataBean.PersonTypeListBean> dataBeanList = new ArrayList<>();
    private String devno;

    private RefreshLayout mRefreshLayout;
    private Subscription mSubscription;
    /**
     * Set only when page 0 arrives, from getPageCount, and compared against the loaded item total
     * to decide whether more pages exist.
     */
    private int count;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private Random random = new Random();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_history_all);
        // Binding must run before the views below are touched, because they are null until then.
        ButterKnife.bind(this);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("历史记录");
        tvMenuAdd.setText("返回");
        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        tvLeftAdd.setVisibility(View.GONE);

        // Runs after the header setup; init reads the cached types and may start the first request
        // at once.
        init();

    }

    protected void init() {

        type1Adapter = new TypeAdapter(this);

        getTypesData();

        lvCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeanList, which is the same list given to type1Adapter, so
                // the guard keeps an empty list from being indexed.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    Log.e("bm", "lv--onItemClick--position==" + position + " name=" + dataBeanList.get(position).getName());
                    selectIndex(position);
                    // selectIndex only changes tags and typeId, so the list is redrawn here to
                    // show the new selection.
                    type1Adapter.notifyDataSetChanged();
                }
            }
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // A random offset below one week, so the header shows a past update time.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Takes the header's progress image drawable; when it is a LayerDrawable, its first layer
        // is kept instead.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mPtrrv.setSwipeEnable(false);
        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(this, mPtrrv.getRecyclerView());
        loadMoreView.setLoadmoreString(getString(R.string.demo_loadmore));
        loadMoreView.setLoadMorePadding(100);
        mPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mPtrrv.setEmptyView(View.inflate(this, R.layout.activity_empty, null));
        mPtrrv.removeHeader();
        // The adapter starts with no data; setDatas and setCount are called from the response
        // handler in getDatas.
        personAdapter = new InComeHisAdapter(mPtrrv.getRecyclerView(), R.layout.item_person_outin_list);
        mPtrrv.setAdapter(personAdapter);
        mPtrrv.onFinishLoading(false, false);

    }

    private void loadMore(RefreshLayout refreshLayout) {
        // After a one-second delay, the next page request starts; finishLoadMore runs right away
        // and does not wait for the response.
        refreshLayout.getLayout().postDelayed(() -> {
            getDatas();
            refreshLayout.finishLoadMore();
        }, 1000);
    }

    private void refresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            onRefresh();
            refreshLayout.finishRefresh();
        }, 1000);
    }


    /**
     * Any return to this activity reloads from page 0 of the current type, whatever the request or
     * result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onRefresh();
        Log.e("bm onActivityResult ", "==============》》》》》onActivityResult=============================》》》》》》》");
    }

    /**
     * Clearing the no-more-data flag lets load-more work again after an earlier response reached
     * the end.
     */
    public void onRefresh() {
        page = 0;
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        getDatas();
    }

    protected void getDatas() {
        HashMap<String, String> map = new HashMap<>();
        // A typeId of "0" sends no perType, so all types are returned.
        if (!"0".equals(typeId))
            map.put("perType", typeId);
        map.put("begintime", "2020-01-01 00:00:00");
        map.put("endtime", ObjectUtils.getTime());
        // pageNum is 1-based on the wire: page 0 sends "1", page 2 sends "3".
        map.put("pageNum", (page + 1) + "");
        map.put("pageSize", PAGE_SIZE + "");

        // Cancelling the previous request stops a late response from an older type or page from
        // being appended to beanList.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .personHistoryList(ObjectUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Log.e("bm", "onError", e);
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel personModel) {
                        dismissLoadingDialog();
                        // Any other code is passed to BaseService.actCustom, and the server's
                        // message is shown.
                        if (personModel.getCode() == C.SUCCESS) {
                            // A first page replaces the old data, so the list is cleared and the
                            // adapter is reset before the new items are added.
                            if (page == 0) {
                                beanList.clear();
                                count = personModel.getData().getPageCount();
                                personAdapter.setDatas(beanList);
                                personAdapter.setCount(count);
                                personAdapter.notifyDataSetChanged();
                            }
                            beanList.addAll(personModel.getData().getList());
                            // Example with count 250: page 0 brings 120 items, and 250 >= 120, so
                            // page becomes 1. Page 1 brings 120, and 250 >= 240. Page 2 brings 10,
                            // and 250 >= 250, so page becomes 3. An empty page 3 gives 250 >= 360,
                            // which is false, so load-more ends.
                            if (count >= personModel.getData().getList().size() + page * PAGE_SIZE) {
                                // The adapter count is the number of items loaded so far: this
                                // page's size plus all earlier full pages.
                                personAdapter.setCount(personModel.getData().getList().size() + page * PAGE_SIZE);
                                personAdapter.setDatas(beanList);
                                page += 1;
                                personAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showCustomMessage("加载完毕");
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            BaseService.actCustom(personModel.getCode());
                            ToastUtils.showCustomMessage(personModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the type list from settings cached under SP_SET_LIST and selects the first type, which
     * loads the first page. With an empty type list nothing is bound and typeId stays "0".
     */
    private void getTypesData() {
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST, ""), SetModel.class);
        HashMap<String, String> map = new HashMap<>();
        if (setModel.getData().getPersonTypeList().size() > 0) {
            dataBeanList.clear();
            dataBeanList.addAll(setModel.getData().getPersonTypeList());
            lvCate.setAdapter(type1Adapter);
            type1Adapter.setDatas(dataBeanList);
            type1Adapter.notifyDataSetChanged();
            selectIndex(0);
        }

    }

    /**
     * index must lie within dataBeanList; every type's tag is reset to 0 and only the chosen one
     * is set to 1.
     */
    private void selectIndex(int index) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setTag(0);
        }
        dataBeanList.get(index).setTag(1);
        // The new filter must be in place before onRefresh, because getDatas reads typeId when it
        // builds the request.
        typeId = dataBeanList.get(index).getId() + "";
        onRefresh();
    }

    /**
     * Seven views are bound to this handler, but only the two menu views act, closing the
     * activity; clicks on the others do nothing.
     */
    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.tv_title, R.id.tv_menu, R.id.tv_menuAdd, R.id.lay_left, R.id.lay_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                finish();
                break;
        }
    }
}
