/*
 * Shows four lists of locally stored situation records in one screen, all filtered by the
 * organisation code saved in shared preferences and each limited to one category. onCreateView
 * binds the views and gets the DAO, then init sets up the four pull-to-refresh lists and calls
 * getDatas, which refills every list from the database. getDatas runs again when the two menu
 * views are tapped or when an UPDATE_DATA3 event arrives through EventBus. The event subscription
 * lasts from onStart to onDestroy, which can outlive the view, so the handler checks that a view
 * still exists before reloading.
 */
package com.daldevel.bhzy.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.adapter.SituationAwarenessAdapter1;
import com.daldevel.bhzy.adapter.SituationAwarenessAdapter2;
import com.daldevel.bhzy.adapter.SituationAwarenessAdapter3;
import com.daldevel.bhzy.adapter.SituationAwarenessAdapter4;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.SituationAwarenessModel;
import com.daldevel.bhzy.bean.SituationCollect;
import com.daldevel.bhzy.greendao.SituationCollectDao;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class MyFragment16 extends Fragment {
    private static final String TAG = MyFragment1.class.getSimpleName();

    /**
     * Number of rows read per category; with page at 0 each list shows at most the 120 newest
     * matching rows.
     */
    private static final int PAGE_SIZE = 120;
    /**
     * Backing lists handed to the four adapters; getDatas clears and refills them on every call.
     */
    private List<SituationCollect> beanList1 = new ArrayList<>();
    private List<SituationCollect> beanList2 = new ArrayList<>();
    private List<SituationCollect> beanList3 = new ArrayList<>();
    private List<SituationCollect> beanList4 = new ArrayList<>();
    /**
     * Only read in this class, so every query uses offset 0 * 120 = 0.
     */
    private int page = 0;
    private SituationAwarenessAdapter1 mAdapter1;
    private SituationAwarenessAdapter2 mAdapter2;
    private SituationAwarenessAdapter3 mAdapter3;
    private SituationAwarenessAdapter4 mAdapter4;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;
    SituationCollectDao situationCollectDao;
    /**
     * Row totals per category for the current organisation, recomputed on each getDatas call.
     */
    private Long count1;
    private Long count2;
    private Long count3;
    private Long count4;
    /**
     * Query results for one page per category, copied into the matching beanList.
     */
    private List<SituationCollect> infoList1;
    private List<SituationCollect> infoList2;
    private List<SituationCollect> infoList3;
    private List<SituationCollect> infoList4;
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
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.crowdDensity)
    TextView crowdDensity;
    @BindView(R.id.ptrrv1)
    PullToRefreshRecyclerView ptrrv1;
    @BindView(R.id.queueLength)
    TextView queueLength;
    @BindView(R.id.ptrrv2)
    PullToRefreshRecyclerView ptrrv2;
    @BindView(R.id.peopleCountinglist)
    TextView peopleCountinglist;
    @BindView(R.id.ptrrv3)
    PullToRefreshRecyclerView ptrrv3;
    @BindView(R.id.heatMap)
    TextView heatMap;
    @BindView(R.id.ptrrv4)
    PullToRefreshRecyclerView ptrrv4;
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout resource whose ids supply every @BindView field below.
        View view = inflater.inflate(R.layout.activity_fragment15, container, false);
        // Must run before any bound view is touched; the views set on the following lines would
        // still be null otherwise.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("热度图");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setText("处理记录");
        Drawable drawable = getResources().getDrawable(R.mipmap.history);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // Fetched before init because init ends with getDatas, which queries through this DAO.
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        init();
        return view;
    }

    /**
     * Applies the same setup to all four lists: swipe disabled, vertical layout, empty
     * placeholder, no header, and an adapter with a starting count of 100 that getDatas later
     * replaces.
     */
    protected void init() {
        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();

        mAdapter1 = new SituationAwarenessAdapter1(ptrrv1.getRecyclerView(), R.layout.item_situation_awareness_list);
        ptrrv1.setAdapter(mAdapter1);
        mAdapter1.setCount(100);
        ptrrv1.onFinishLoading(false, false);

        ptrrv2.setSwipeEnable(false);
        ptrrv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv2.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv2.removeHeader();

        mAdapter2 = new SituationAwarenessAdapter2(ptrrv2.getRecyclerView(), R.layout.item_situation_awareness_list);
        ptrrv2.setAdapter(mAdapter2);
        mAdapter2.setCount(100);
        ptrrv2.onFinishLoading(false, false);

        ptrrv3.setSwipeEnable(false);
        ptrrv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv3.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv3.removeHeader();

        mAdapter3 = new SituationAwarenessAdapter3(ptrrv3.getRecyclerView(), R.layout.item_situation_awareness_list);
        ptrrv3.setAdapter(mAdapter3);
        mAdapter3.setCount(100);
        ptrrv3.onFinishLoading(false, false);


        ptrrv4.setSwipeEnable(false);
        ptrrv4.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv4.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv4.removeHeader();

        mAdapter4 = new SituationAwarenessAdapter4(ptrrv4.getRecyclerView(), R.layout.item_situation_awareness_list);
        ptrrv4.setAdapter(mAdapter4);
        mAdapter4.setCount(100);
        ptrrv4.onFinishLoading(false, false);

        // Loads data only after all four adapters are attached, since getDatas writes to each of
        // them.
        getDatas();
    }

    protected void getDatas() {
        // Cleared first so that repeated calls (menu taps, events) do not append the same rows
        // twice.
        beanList1.clear();
        beanList2.clear();
        beanList3.clear();
        beanList4.clear();

        // The stored JSON only gates the reload and supplies the toast message; when it is empty,
        // the lists stay cleared and no query runs.
        String strJson = (String) SPUtils.get(C.Situation.SP_SITUATION, "");
        System.out.println("strJson:=====>6==>" + strJson);
        if (!ObjectUtils.isEmptyOrNull(strJson)) {
            SituationAwarenessModel baseModel = (SituationAwarenessModel) ObjectUtils.getObjData(strJson, SituationAwarenessModel.class);
            System.out.println("baseModel:=getCrowdDensitylist====>" + baseModel.getData().getCrowdDensitylist().size());

            /**
             * 人群密度库数据
             */
            count1 = situationCollectDao.queryBuilder().where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("crowdDensity")).count();
            //按人群密度分类分页获取本地数据
            infoList1 = situationCollectDao.queryBuilder()
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                    .where(SituationCollectDao.Properties.CateName.eq("crowdDensity"))
                    .orderDesc(SituationCollectDao.Properties.Id)
                    .offset(page * PAGE_SIZE).limit(PAGE_SIZE)
                    .list();
            // Example: with page 0 the query has offset 0 and limit 120, so for category
            // crowdDensity it returns the 120 rows with the highest Id for the saved organisation
            // code, newest first.
            beanList1.addAll(infoList1);
            mAdapter1.setDatas(beanList1);
            // With page at 0 this passes 0 * 120 = 0 to the adapter.
            mAdapter1.setCount(page * PAGE_SIZE);
            mAdapter1.notifyDataSetChanged();
            // Closes the loading state with both flags false, as init does.
            ptrrv1.onFinishLoading(false, false);
            /**
             * 排队队长库数据
             */
            count2 = situationCollectDao.queryBuilder().where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("queueLength")).count();
            // Same query as above for category queueLength.
            infoList2 = situationCollectDao.queryBuilder()
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("queueLength"))
                    .orderDesc(SituationCollectDao.Properties.Id)
                    .offset(page * PAGE_SIZE).limit(PAGE_SIZE)
                    .list();
            beanList2.addAll(infoList2);
            mAdapter2.setDatas(beanList2);
            mAdapter2.setCount(page * PAGE_SIZE);
            mAdapter2.notifyDataSetChanged();
            ptrrv2.onFinishLoading(false, false);
            /**
             * 人流计数库数据
             */
            count3 = situationCollectDao.queryBuilder().where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("peopleCounting")).count();
            // Same query for category peopleCounting.
            infoList3 = situationCollectDao.queryBuilder()
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("peopleCounting"))
                    .orderDesc(SituationCollectDao.Properties.Id)
                    .offset(page * PAGE_SIZE).limit(PAGE_SIZE)
                    .list();
            beanList3.addAll(infoList3);
            mAdapter3.setDatas(beanList3);
            mAdapter3.setCount(page * PAGE_SIZE);
            mAdapter3.notifyDataSetChanged();
            ptrrv3.onFinishLoading(false, false);
            /**
             * ptrrv4 热度图数据的库表
             * */
            count4 = situationCollectDao.queryBuilder().where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("heatMap")).count();
            // Same query for category heatMap.
            infoList4 = situationCollectDao.queryBuilder()
                    .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, ""))).where(SituationCollectDao.Properties.CateName.eq("heatMap"))
                    .orderDesc(SituationCollectDao.Properties.Id)
                    .offset(page * PAGE_SIZE).limit(PAGE_SIZE)
                    .list();
            beanList4.addAll(infoList4);
            mAdapter4.setDatas(beanList4);
            mAdapter4.setCount(page * PAGE_SIZE);
            mAdapter4.notifyDataSetChanged();
            ptrrv4.onFinishLoading(false, false);

            // Shown once after all four lists have been refreshed.
            ToastUtils.showCustomMessage(baseModel.getMsg());
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; after this, getView() is null, which the event handler relies
        // on.
        unbinder.unbind();
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.tv_menu, R.id.lay_left, R.id.tv_menuAdd})
    public void onClick(View v) {

        // Only tv_menu and tv_menuAdd act; both reload all four lists.
        switch (v.getId()) {
            case R.id.btn_back:

                break;
            case R.id.tv_leftAdd:

                break;
            case R.id.lay_left:


                break;
            case R.id.tv_menu:
                getDatas();

                break;
            case R.id.tv_menuAdd:
                getDatas();
                break;
        }
    }

    @Override
    public void onStart() {
        // Registered here and unregistered in onDestroy, so events can arrive after onDestroyView.
        super.onStart();
        // 通过EventBus进行全局通信
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        // getView() is null once the view is destroyed, so this check keeps getDatas from touching
        // unbound lists.
        if (event != null && getView() != null) {
            switch (event.getCode()) {
                // Any other event code is ignored.
                case C.EVENTBUS_CODE.UPDATE_DATA3:
                    getDatas();
            }

        }
    }
}
