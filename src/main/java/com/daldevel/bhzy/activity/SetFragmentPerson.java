/*
 * Shows a list of persons grouped by category, with one button per category built from settings
 * cached in SharedPreferences. Picking a button stores its category ID in perType and reloads the
 * list. getListDatas asks the server for one page at a time and either replaces or extends
 * beanList and PersonAdapter. Pull-down restarts from page 0, and pull-up asks for the next page.
 * The add button, a returning child screen and an UPDATE_SET_DATA EventBus message all trigger the
 * same restart through onRefresh.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.daldevel.bhzy.adapter.PersonAdapter;
import com.daldevel.bhzy.bean.BaseEvent;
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
import java.util.List;
import java.util.Locale;
import java.util.Random;

import library.DividerItemDecoration;
import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class SetFragmentPerson extends Fragment {
    private static final String TAG = MyFragment4.class.getSimpleName();
    private PersonAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.main_con_1)
    LinearLayout mainCon1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; //刷新框架
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    private ClassicsHeader mClassicsHeader; //经典刷新头
    private Drawable mDrawableProgress; //刷新动画
    private SetModel setModel;    //基础信息
    /**
     * Pixel size of R.dimen.dimen_1dp, used as the multiplier for every size in showTypeList; it
     * stays 1f until onCreateView reads it.
     */
    private float fDimRatio = 1f;    // 1dp 对应的像素值
    private Button[] buttonBox;   //按钮集合
    private List<PersonModel.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * Number of pages already loaded; the request sends page + 1, and 0 means the next response
     * replaces the list instead of extending it.
     */
    private int page = 0;
    private static final int PAGE_SIZE = 100; //一页显示多少数据
    /**
     * Taken from getPageCount of the first page's response and used as the upper bound on the
     * number of items that may be loaded.
     */
    private int count;//总条目数
    /**
     * Category ID sent to the server; it stays 0 until a category button is pressed, so the first
     * load in showTypeList asks for category "0".
     */
    private int perType = 0;
    /**
     * Kept so a newer request, or onDestroyView, can cancel a request still in flight.
     */
    private Subscription listSubscription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_set_person, container, false);
        unbinder = ButterKnife.bind(this, view);

        // If this dimension resolves to 3.0 px, the 75-unit button width becomes 225 px and the
        // 5-unit margin becomes 15 px.
        fDimRatio = getResources().getDimension(R.dimen.dimen_1dp);
        // showTypeList reads getData().getPersonTypeList() from this object directly, so it must
        // be loaded before that call.
        setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST, ""), SetModel.class);
        // init must come before showTypeList, because showTypeList ends in onRefresh, which uses
        // mRefreshLayout, and the response handler uses mAdapter; both are created in init.
        init();
        showTypeList();
        return view;
    }

    //下拉刷新
    public void onRefresh() {
        Log.e("bm","onRefresh == 刷新---sss-");
        // Page 0 makes onNext clear beanList and reset the adapter, and setNoMoreData(false)
        // re-enables pull-up after an earlier finishLoadMoreWithNoMoreData.
        page = 0;
        mRefreshLayout.setNoMoreData(false);
        getListDatas();
    }

    //创建人员分类按钮
    public void showTypeList() {
        //按钮长度
        buttonBox = new Button[setModel.getData().getPersonTypeList().size()];

        for (int i = 0; i < setModel.getData().getPersonTypeList().size(); i++) {
            buttonBox[i] = new Button(getActivity());
            buttonBox[i].setText(setModel.getData().getPersonTypeList().get(i).getName());
            // Width is 75 scaled units, and height -1 is MATCH_PARENT.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (75 * fDimRatio), -1);
            buttonBox[i].setLayoutParams(lp);
            buttonBox[i].setPadding((int) (1 * fDimRatio), (int) (5 * fDimRatio), (int) (1 * fDimRatio), (int) (5 * fDimRatio));
            buttonBox[i].setGravity(Gravity.CENTER);
            buttonBox[i].setTextColor(getResources().getColor(R.color.white));
            buttonBox[i].setBackgroundResource(R.drawable.selector_btn_blue);
            buttonBox[i].setTextSize(14);
            buttonBox[i].setId(i);
            // The tag holds the index that the click listener casts back to int to find the
            // category.
            buttonBox[i].setTag(i);
            buttonBox[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    Log.i("tag::::===>", index + "");
                    selectIndex(index);
                }
            });

            // The right margin is set on the params already attached to the button and then
            // re-applied, leaving 5 scaled units between neighbouring buttons.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) buttonBox[i].getLayoutParams();
            p.setMargins(0, 0, (int) (5 * fDimRatio), 0);
            buttonBox[i].setLayoutParams(p);

            layoutMain.addView(buttonBox[i]);
        }
        // Initial load, made before any button is highlighted.
        onRefresh();
    }

    public void onClick(View v) {
        int index = (int) v.getTag();
        Log.i("tag::::===>", index + "");
    }

    //点击了哪个按钮，分类ID取该按钮对应分类的ID
    private void selectIndex(int ind) {
        // Resets every button to blue and then colours the chosen one yellow, so only one is
        // highlighted at a time.
        for (int i = 0; i < setModel.getData().getPersonTypeList().size(); i++) {
            buttonBox[i].setBackgroundResource(R.drawable.selector_btn_blue);
        }
        buttonBox[ind].setBackgroundResource(R.drawable.selector_btn_yellow);
        // The button's category ID from the settings. Type 5 switches the add button, and its
        // target screen, to the alarm-person variant.
        perType = setModel.getData().getPersonTypeList().get(ind).getId();
        if (perType == 5) {
            btnAdd.setText("新增布控人员");
        } else {
            btnAdd.setText("新增人员");
        }
        // A new category has to start again from page 0, because the list still holds the previous
        // category's items.
        onRefresh();
    }

    //按分类ID分页获取人员列表
    protected void getListDatas() {
        // Cancelling the old request keeps a late response for another category or page from being
        // merged into the current list.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // Arguments are sent as strings; with page 0 this asks for page "1" with size "100". The
        // network call runs on the io scheduler, and callbacks arrive on the main thread where
        // views and beanList are touched.
        listSubscription = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).
                personList(perType + "", (page + 1) + "", PAGE_SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm","按分类ID获取  onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a toast is shown; page is unchanged, so the next pull-up requests
                        // the same page again.
                        Log.e("bm", "onError===>" + throwable);
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(PersonModel infoModel) {
                        if (infoModel.getCode() == C.SUCCESS) {
                            // On the first page the list is emptied and the adapter reset before
                            // anything is added, and count is stored for the bound check below.
                            if (page == 0) {
                                beanList.clear();
                                count = infoModel.getData().getPageCount();
                                mAdapter.setDatas(beanList);
                                mAdapter.setCount(count);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Appends only if items already loaded plus this batch stay within
                            // count. Example: count 250, page 2, batch of 50 gives 50 + 200 = 250,
                            // which passes. On the next call an empty batch gives 0 + 300 > 250,
                            // which shows "loaded" and stops pull-up.
                            if (infoModel.getData().getList() != null && count >= infoModel.getData().getList().size() + page * PAGE_SIZE) {
                                beanList.addAll(infoModel.getData().getList());
                                if (page == 0) {
                                    // The adapter count is the total shown so far. Page 0 with 30
                                    // items gives 30; page 1 with 30 items gives 30 + 100 = 130.
                                    mAdapter.setCount(infoModel.getData().getList().size());
                                    mAdapter.setDatas(beanList);
                                } else {
                                    mAdapter.setCount(infoModel.getData().getList().size() + page * PAGE_SIZE);
                                    mAdapter.addMoreDatas(beanList);
                                }
                                // page advances only when a batch was accepted, so a rejected
                                // batch is not skipped over.
                                page++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showCustomMessage("加载完毕");
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // For a non-success code, the code goes to BaseService.actCustom
                            // before the server's message is shown.
                            BaseService.actCustom(infoModel.getCode());
                            ToastUtils.showCustomMessage(infoModel.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a pending response from reaching views that unbind is
        // about to clear.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        unbinder.unbind();

    }

    protected void init() {

        // 上次更新时间取最近一周内的随机时间
        int delta = new Random().nextInt((int) DateUtils.WEEK_IN_MILLIS);
        System.out.println("delta::::==>"+delta);
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Replaces the SimpleDateFormat set on the line above, so only this format is in effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));//自定义样式

        //上拉加载更多 下拉刷新
        mRefreshLayout = refreshLayout;
        // Both gestures go through one-second delayed handlers, refresh and loadMore below.
        refreshLayout.setOnRefreshListener(this::refresh);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
        //  mDrawableProgress就是经典刷新头的下拉动画
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(com.scwang.smart.refresh.header.ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        // When the progress image is a LayerDrawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        //禁止左右滑动
        mPtrrv.setSwipeEnable(false);

        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrrv.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        View emptyView = View.inflate(getActivity(), R.layout.activity_empty, null);
        mPtrrv.setEmptyView(emptyView);

        mPtrrv.removeHeader();

        // Item views come from R.layout.item_person_list; the adapter starts empty until the first
        // response calls setDatas.
        mAdapter = new PersonAdapter(mPtrrv.getRecyclerView(), R.layout.item_person_list);
        System.out.println("mContext=======================================>>>>");
        System.out.println(getContext());
        System.out.println("getActivity=======================================>>>>");
        System.out.println(getActivity());
        mPtrrv.setAdapter(mAdapter);

        mPtrrv.onFinishLoading(false, false);
    }

    //上拉加载
    private void loadMore(RefreshLayout refreshLayout) {
        // After one second this starts the request and ends the load-more animation at once,
        // without waiting for the response.
        refreshLayout.getLayout().postDelayed(() -> {
            getListDatas();
            refreshLayout.finishLoadMore();
        }, 1000);
    }

    //下拉刷新
    private void refresh(RefreshLayout refreshlayout) {
        // Same one-second delay as loadMore; the refresh animation ends as soon as onRefresh has
        // started the request.
        refreshlayout.getLayout().postDelayed(() -> {
            onRefresh();
            refreshlayout.finishRefresh();
        }, 1000);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, whatever its request or result code, reloads from page 0, so items added on
        // the child screen show up.
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("onActivityResult=Perso>", requestCode + "");
        onRefresh();
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered only in onDestroy.
        super.onStart();
        // 注册EventBus
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册EventBus
        EventBusUtil.unregister(this);
    }

    // 接收消息的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent baseEvent) {
        Log.v("event.getCode()=Perso>", baseEvent.getCode() + "");
        if (baseEvent != null) {
            Log.v("event.getCode()=Perso>", baseEvent.getCode() + "");
            // Only UPDATE_SET_DATA causes a reload; every other code is ignored.
            if (baseEvent.getCode() == C.EVENTBUS_CODE.UPDATE_SET_DATA) {
                onRefresh();
            }
        }
    }

    @OnClick({R.id.layout_title, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Category 5 opens PersonAlarmAddActivity, and every other category opens
                // PersonAddActivity. Both branches first clear C.User.SP_PERSON and launch with
                // C.Constance.REQUEST_CODE, so the return lands in onActivityResult.
                if (perType == 5) {
                    SPUtils.put(C.User.SP_PERSON, "");
                    startActivityForResult(new Intent(getContext(), PersonAlarmAddActivity.class), C.Constance.REQUEST_CODE);
                } else {
                    SPUtils.put(C.User.SP_PERSON, "");
                    startActivityForResult(new Intent(getContext(), PersonAddActivity.class), C.Constance.REQUEST_CODE);
                }
                break;

            // layout_title is routed here as well but does nothing.
            default:

                break;
        }
    }


}
