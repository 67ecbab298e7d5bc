/*
 * Shows four lists of SituationCollect rows read from a greenDAO table, each filtered by the org
 * code stored in preferences and by one category name: crowdDensity, queueLength, peopleCounting
 * or heatMap. onCreateView binds the views, sets up the header and gets the DAO, then init
 * configures the four PullToRefreshRecyclerViews with their adapters and calls getDatas. getDatas
 * reloads all four lists from the database and runs again when either header menu view is clicked
 * or when an UPDATE_DATA3 EventBus event arrives while the view exists. The situation JSON in
 * preferences acts as a gate: when it is empty nothing is queried, and otherwise only its message
 * is shown as a toast once the lists are filled.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class MyFragment6 extends Fragment {
    private static final String TAG = MyFragment1.class.getSimpleName();
    /**
     * Upper bound on rows fetched per category; combined with page it gives the query offset.
     */
    private static final int PAGE_SIZE = 120;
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
    Unbinder unbinder;
    private SituationAwarenessAdapter1 mAdapter1;
    private SituationAwarenessAdapter2 mAdapter2;
    private SituationAwarenessAdapter3 mAdapter3;
    private SituationAwarenessAdapter4 mAdapter4;
    /**
     * Set in onCreateView before init runs, because init ends by calling getDatas, which queries
     * through it.
     */
    SituationCollectDao situationCollectDao;
    /**
     * Reused list handed to mAdapter1; getDatas clears and refills it rather than replacing it, so
     * the adapter keeps the same list instance.
     */
    private List<SituationCollect> beanList1=new ArrayList<>();
    private List<SituationCollect> beanList2=new ArrayList<>();
    private List<SituationCollect> beanList3=new ArrayList<>();
    private List<SituationCollect> beanList4=new ArrayList<>();
    /**
     * Never reassigned in this class, so every query uses offset 0 * 120 = 0 and reads the first
     * 120 rows.
     */
    private int page=0;
    private List<SituationCollect> infoList1;
    private List<SituationCollect> infoList2;
    private List<SituationCollect> infoList3;
    private List<SituationCollect> infoList4;
    /**
     * Number of rows matching the org code and category, one per list in the same order as the
     * adapters.
     */
    private Long count1;
    private Long count2;
    private Long count3;
    private Long count4;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment6, container, false);
        // Must run before any bound field is touched; the views below are null until binding
        // assigns them.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("事件告警");
        btnBack.setVisibility(View.GONE);
        tvMenuAdd.setText("刷新");
        Drawable drawable = getResources().getDrawable(R.mipmap.refresh);
        tvMenu.setBackgroundDrawable(drawable);
        btnBack.setVisibility(View.GONE);
        // The DAO must exist before init, since init ends in getDatas.
        situationCollectDao= MyApplication.getDaoInstant().getSituationCollectDao();
        init();
        return view;
    }

    /**
     * Gives the four lists the same setup (swipe off, vertical linear layout, empty-state view,
     * header removed, fresh adapter) and then loads data once.
     */
    protected void init() {
        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv1.setEmptyView(View.inflate(getActivity(), R.layout.activity_empty, null));
        ptrrv1.removeHeader();
        mAdapter1 = new SituationAwarenessAdapter1(ptrrv1.getRecyclerView(), R.layout.item_situation_awareness_list);
        ptrrv1.setAdapter(mAdapter1);
        // Initial value only; getDatas overwrites it with page * PAGE_SIZE on every load.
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
        getDatas();
    }


    /**
     * Reloads all four categories in the same fixed order, then toasts the stored model's message;
     * each block counts, queries, refills its list and notifies its adapter.
     */
    protected void getDatas() {
        // Lists are cleared before the empty check, so an early return leaves them emptied without
        // calling notifyDataSetChanged.
        beanList1.clear();
        beanList2.clear();
        beanList3.clear();
        beanList4.clear();
        String strJson = (String) SPUtils.get(C.Situation.SP_SITUATION, "");
        System.out.println("strJson:=====>6==>" + strJson);
        // No stored situation JSON means no database queries and no toast.
        if (ObjectUtils.isEmptyOrNull(strJson)){
            return;
        }
        // The parsed model supplies only the printed list size and the toast text; the list
        // contents come from the database.
        SituationAwarenessModel baseModel = (SituationAwarenessModel) ObjectUtils.getObjData(strJson, SituationAwarenessModel.class);
        System.out.println("baseModel:=getCrowdDensitylist====>" + baseModel.getData().getCrowdDensitylist().size());

        count1=situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("crowdDensity"))
                .count();
        // Newest rows first by Id; with page 0 and PAGE_SIZE 120 this is offset 0, limit 120, and
        // a page of 1 would be offset 120, rows 121 to 240.
        infoList1 = situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("crowdDensity"))
                .orderDesc(SituationCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        beanList1.addAll(infoList1);
        mAdapter1.setDatas(beanList1);
        // With page 0 this passes 0 * 120 = 0.
        mAdapter1.setCount(page * PAGE_SIZE);
        mAdapter1.notifyDataSetChanged();
        ptrrv1.onFinishLoading(false, false);


        count2= situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("queueLength"))
                .count();
        infoList2 = situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("queueLength"))
                .orderDesc(SituationCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        beanList2.addAll(infoList2);
        mAdapter2.setDatas(beanList2);
        mAdapter2.setCount(page * PAGE_SIZE);
        mAdapter2.notifyDataSetChanged();
        ptrrv2.onFinishLoading(false, false);


        count3= situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("peopleCounting"))
                .count();
        infoList3 = situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("peopleCounting"))
                .orderDesc(SituationCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        beanList3.addAll(infoList3);
        mAdapter3.setDatas(beanList3);
        mAdapter3.setCount(page * PAGE_SIZE);
        mAdapter3.notifyDataSetChanged();
        ptrrv3.onFinishLoading(false, false);



        count4= situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("heatMap"))
                .count();
        infoList4 = situationCollectDao.queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq((String) SPUtils.get(C.User.SP_ORGCODE, "")))
                .where(SituationCollectDao.Properties.CateName.eq("heatMap"))
                .orderDesc(SituationCollectDao.Properties.Id)
                .offset(page * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();

        beanList4.addAll(infoList4);
        mAdapter4.setDatas(beanList4);
        mAdapter4.setCount(page * PAGE_SIZE);
        mAdapter4.notifyDataSetChanged();
        ptrrv4.onFinishLoading(false, false);

        // Shown once, after all four adapters have been refreshed.
        ToastUtils.showCustomMessage(baseModel.getMsg());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑
        unbinder.unbind();
    }

    /**
     * Only tv_menu and tv_menuAdd do anything, and both reload every list; the other three ids
     * fall through with no action.
     */
    @OnClick({R.id.tv_leftAdd, R.id.tv_menu, R.id.tv_menuAdd, R.id.lay_left, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_leftAdd:
                break;
            case R.id.btn_back:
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

    /**
     * Registered here but unregistered only in onDestroy, so events can arrive after
     * onDestroyView; onEventMain guards for that.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent baseEvent) {
        // A null event is ignored, as is any code other than UPDATE_DATA3.
        if (baseEvent==null){
            return;
        }
        switch (baseEvent.getCode()) {
            case C.EVENTBUS_CODE.UPDATE_DATA3:
                // getView is null once the view is destroyed, and getDatas would then dereference
                // unbound, null views.
                if (getView() != null) {
                    getDatas();
                }
                break;
        }
    }
}
