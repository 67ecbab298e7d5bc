/*
 * Shows paged lists of people for the device number stored in SPUtils, split into two categories
 * that are parsed from a fixed JSON string rather than fetched. Startup runs onCreate, then init,
 * getTypesData and selectIndex(0). selectIndex stores the category id and calls onRefresh, which
 * resets page to 0; getDatas then fetches that page with RxJava and applies the result on the main
 * thread. Pull-to-refresh and load-more on the SmartRefreshLayout reach the same code after a
 * one-second delay, and requestSeq makes superseded responses be ignored. beanList, page and count
 * persist across responses and decide what the adapter shows.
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
import android.widget.Button;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.PersonAuthAdapter;
import com.daldevel.bhzy.adapter.Type1Adapter;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.bean.Type1Model;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class AuthPersonListActivity extends BaseActivity {

    @BindView(R.id.lv_cate)
    ListView lvCate;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.header_title)
    RelativeLayout headerTitle;
    @BindView(R.id.tv_leftAdd)
    TextView tvLeftAdd;
    @BindView(R.id.tv_menuAdd)
    TextView tvMenuAdd;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Row adapter; getDatas recalculates both the list it is given (beanList) and its row count.
     */
    private PersonAuthAdapter personAdapter;

    //region //开始加载
    private static final int PAGE_SIZE = 100;//默认加载个数
    /**
     * Number of pages already applied. A request asks for page + 1, so the server sees 1-based
     * page numbers.
     */
    private int page = 0;
    /**
     * This is raised by every request, and only the response to the latest one is applied.
     */
    private int requestSeq = 0;
    /**
     * Total taken from the page-0 response's getPageCount and compared with loaded rows to detect
     * the end of data.
     */
    private int count;
    /**
     * Passed unchanged to every request; nothing in this class assigns another value.
     */
    private String pertype = "0";
    //刷新缓存
    private List<PersonModel.DataBean.ListBean> beanList = new ArrayList<>();
    //endregion

    //region //刷新控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    private Type1Adapter type1Adapter;
    //endregion

    //region //实时时间
    @BindView(R.id.txt_date)
    TextClock txtDate;
    @BindView(R.id.txt_time)
    TextClock txtTime;
    //endregion
    private String typeId = "1";//分类ID 1=许可人员 2=待许可
    /**
     * Categories shown in lvCate; the selected entry has tag 1 and the others tag 0.
     */
    private List<Type1Model.DataBean> dataBeanList = new ArrayList<>();

    Unbinder unbinder;
    @BindView(R.id.lay_left)
    LinearLayout layLeft;
    @BindView(R.id.lay_right)
    LinearLayout layRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_auth_list);

        ButterKnife.bind(this);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("门禁许可");

        tvMenuAdd.setText("返回");

        // The label is the parent device name, plus the device's own name unless the stored device
        // type ends in "1".
        tvLeftAdd.setText((String) SPUtils.get(C.Device.SP_PARENT_DEVICENAME, "") +" "+
                (SPUtils.get(C.Device.SP_DEVICETYPE, "").toString().endsWith("1") ? "" : (String) SPUtils.get(C.Device.SP_DEVICENAME, "")
                ));
        Drawable drawable= getBaseContext().getResources().getDrawable(R.mipmap.back);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);

        txtDate.setVisibility(View.GONE);
        txtTime.setVisibility(View.GONE);

        init();
    }

    protected void init() {
        type1Adapter = new Type1Adapter(AuthPersonListActivity.this);
        // getTypesData ends in selectIndex(0), which starts the first request before
        // mRefreshLayout and personAdapter are set below. onRefresh's null check covers
        // mRefreshLayout, and the response is delivered later on the main thread, after init has
        // finished.
        getTypesData();
        lvCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check keeps get(position) off an empty list. selectIndex also reloads people
                // for the chosen category, and the notify redraws the changed tags.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    Log.e("bm", "lv--onItemClick--position==" + position + " name=" + dataBeanList.get(position).getName());
                    //改变选中项状态
                    selectIndex(position);
                    type1Adapter.notifyDataSetChanged();
                }
            }
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // This is a random offset below one week. The header's last-update time is set that far
        // into the past.
        int offsetMillis = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        //获取经典样式的Header
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // The offset is below DateUtils.WEEK_IN_MILLIS, 604,800,000, which fits in an int, so the
        // cast above is exact.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offsetMillis));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mRefreshLayout.setOnRefreshListener(layout -> AuthPersonListActivity.this.refresh(layout));//刷新
        mRefreshLayout.setOnLoadMoreListener(layout -> AuthPersonListActivity.this.loadMore(layout));//加载更多

        ImageView progress = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progress.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        //关闭滑动加载
        mPtrrv.setSwipeEnable(false);
        // With the list's own swipe turned off, refresh and paging come only from mRefreshLayout's
        // listeners.
        mPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mPtrrv.getRecyclerView().addItemDecoration(new DividerItemDecoration(this, 1));
        mPtrrv.addHeaderView(View.inflate(this, R.layout.ptrrv_header, null));
        mPtrrv.setEmptyView(View.inflate(this, R.layout.activity_empty, null));
        mPtrrv.removeHeader();

        personAdapter = new PersonAuthAdapter(mPtrrv.getRecyclerView(), R.layout.item_auth_person_list);
        mPtrrv.setAdapter(personAdapter);
        // The list starts with zero rows until the first response from selectIndex(0)'s request
        // arrives.
        personAdapter.setCount(0);
        mPtrrv.onFinishLoading(false, false);
    }

    //region //刷新逻辑
    private void loadMore(RefreshLayout layout) {
        // finishLoadMore ends the animation right after the request starts, not when its response
        // arrives; getDatas sets the no-more-data state later.
        layout.getLayout().postDelayed(() -> {
            AuthPersonListActivity.this.getDatas(pertype);
            layout.finishLoadMore();
        }, 1000);
    }

    private void refresh(RefreshLayout layout) {
        // Same delay; onRefresh restarts from page 0.
        layout.getLayout().postDelayed(() -> {
            AuthPersonListActivity.this.onRefresh();
            layout.finishRefresh();
        }, 1000);
    }
    //endregion

    //region //触发刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("onActivityResult==>H", requestCode + "");
        // Every result reloads the first page, whatever the request or result code, e.g. after
        // returning from AuthDeviceActivity.
        onRefresh();
    }

    public void onRefresh() {
        // Resetting page makes the next response clear beanList and take a new count.
        // setNoMoreData(false) re-enables load-more after an earlier end of data.
        page = 0;
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        getDatas(pertype);
    }
    //endregion

    protected void getDatas(String pertype) {
        ApiClient client = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
        // Each call takes a new number. A callback whose seq no longer equals requestSeq belongs
        // to a superseded request and is dropped, so quick category switches or refreshes can't
        // mix lists.
        final int seq = ++requestSeq;
        // The page is sent 1-based, and the size "100" matches PAGE_SIZE, which the end-of-data
        // check below depends on.
        client.authorizedList((page + 1) + "", "100", (String) SPUtils.get(C.Device.SP_DEVICENO, ""), typeId, pertype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "按分类ID获取  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "onError::==>" + e);
                        // A stale error is still logged, but only the latest request dismisses the
                        // dialog and shows the toast.
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel model) {//解析数据
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();

                        if (model.getCode() == C.SUCCESS) {
                            // On the first page the adapter is emptied before the new rows are
                            // checked, so a first page that meets the end test below leaves the
                            // list empty.
                            if (page == 0) {
                                beanList.clear();
                                count = model.getData().getPageCount();
                                personAdapter.setDatas(beanList);
                                personAdapter.setCount(count);
                                personAdapter.notifyDataSetChanged();
                            }
                            // Paging ends when the list is missing or when loaded rows plus this
                            // batch exceed count, and that batch is not appended. Example: count
                            // 120, page 1 and 100 rows gives 120 < 200, so paging stops with no
                            // rows added. Count 250, page 2 and 50 rows gives 250 < 250, false, so
                            // the rows are added and page becomes 3.
                            if (model.getData().getList() == null || count < page * PAGE_SIZE + model.getData().getList().size()) {//全部数据显示完毕，没有更多数据
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            beanList.addAll(model.getData().getList());
                            if (page == 0) {
                                personAdapter.setCount(model.getData().getList().size());
                                personAdapter.setDatas(beanList);
                            } else {
                                // The count is the full pages already loaded plus this batch; page
                                // 1 with 40 rows gives 140.
                                personAdapter.setCount(model.getData().getList().size() + page * PAGE_SIZE);
                                personAdapter.addMoreDatas(beanList);
                            }
                            // page advances only after a batch is applied, so the next request
                            // asks for the following page.
                            page++;
                            personAdapter.notifyDataSetChanged();
                        } else {
                            // Non-success codes go to BaseService.actCustom and the server message
                            // is shown; page and beanList stay as they were.
                            BaseService.actCustom(model.getCode());
                            ToastUtils.showCustomMessage(model.getMsg());
                        }
                    }
                });

    }

    //region //分类数据
    private void getTypesData() {
        // The two categories come from this fixed string, so no request is made for them.
        Type1Model baseModel = (Type1Model) getObjData("{\"status\":\"1\",\"info\":\"OK\",\"data\":[{\"id\":\"1\",\"name\":\"许可人员\",\"sort\":0},{\"id\":\"2\",\"name\":\"待许可\",\"sort\":0}]} ", Type1Model.class);

        if (baseModel.getData() != null && baseModel.getData().size() > 0) {
            Log.e("bm", "baseModel.getData():   " + baseModel.getData().size());
            dataBeanList.clear();
            dataBeanList.addAll(baseModel.getData());
            lvCate.setAdapter(type1Adapter);
            type1Adapter.setDatas(dataBeanList);
            type1Adapter.notifyDataSetChanged();
            // Selecting the first entry also sets typeId and starts the first person request.
            selectIndex(0);//选中默认项，触发列表事件，获取许可数据
        }
    }
    //endregion

    //region //改变选中状态
    private void selectIndex(int index) {
        // Exactly one entry gets tag 1. index must be within dataBeanList, because the get below
        // does not check it.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (i == index) {
                dataBeanList.get(i).setTag(1);
            } else {
                dataBeanList.get(i).setTag(0);
            }
        }

        // typeId is sent with every request and sets the batch-button label: an id ending in "1"
        // gets the batch-cancel text, and any other id gets batch-authorize.
        typeId = dataBeanList.get(index).getId();

        if (typeId.endsWith("1")) {
            btnAdd.setText("批量取消");
        } else {
            btnAdd.setText("批量许可");
        }

        // The id is saved before the reload, so the stored value matches the list being fetched.
        SPUtils.put(C.Cur.SP_TYPE_ID, typeId);
        onRefresh();//触发选择分类事件
    }

    @OnClick({R.id.btn_add, R.id.btn_back, R.id.tv_leftAdd, R.id.tv_menu, R.id.tv_menuAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both top-bar labels close the screen; btn_back and tv_leftAdd are bound here but
            // have no case, so clicks on them do nothing.
            case R.id.tv_menu:
            case R.id.tv_menuAdd:
                AuthPersonListActivity.this.finish();
                break;
            case R.id.btn_add:
                // The stored person and head-image entries are cleared before AuthDeviceActivity
                // opens; when it returns, onActivityResult reloads page 0.
                SPUtils.put(C.User.SP_PERSON, "");
                SPUtils.put("user_head_uri", "");
                readyGoForResult(AuthDeviceActivity.class, C.Constance.REQUEST_CODE);
                break;
        }
    }
    //endregion
}
