/*
 * Shows an attendance summary screen. When the view is created it binds the layout with
 * ButterKnife, sets up the title bar and four pull-to-refresh lists, each with its own adapter and
 * empty view, and immediately requests attendance data. The request runs on an IO thread and
 * delivers its result on the main thread. A successful response replaces the contents of all four
 * backing lists, pushes them into their adapters and writes four totals into text views. The two
 * refresh controls in the title bar issue the same request again. The binding made in onCreateView
 * is released in onDestroyView, so the views can be used only between those two calls.
 */
package com.daldevel.bhzy.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.daldevel.bhzy.adapter.AttendanceAdapter1;
import com.daldevel.bhzy.adapter.AttendanceAdapter2;
import com.daldevel.bhzy.adapter.AttendanceAdapter3;
import com.daldevel.bhzy.adapter.AttendanceAdapter4;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.AttendanceCollect;
import com.daldevel.bhzy.bean.AttendanceModel;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;

import java.util.ArrayList;
import java.util.List;

import library.DividerItemDecoration;
import library.PullToRefreshRecyclerView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.ToastUtils;

public class MyFragment2 extends Fragment {
    private static final String TAG = MyFragment1.class.getSimpleName();
    Unbinder unbinder;
    /**
     * Multiplied by page to produce the count given to each adapter after a load.
     */
    private static final int PAGE_SIZE = 120;

    @BindView(R.id.late)
    TextView late;
    @BindView(R.id.leaveearly)
    TextView leaveearly;
    @BindView(R.id.normalattendance)
    TextView normalattendance;
    @BindView(R.id.notcade)
    TextView notcade;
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
    @BindView(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @BindView(R.id.ptrrv1)
    PullToRefreshRecyclerView ptrrv1;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.ptrrv2)
    PullToRefreshRecyclerView ptrrv2;
    @BindView(R.id.ptrrv3)
    PullToRefreshRecyclerView ptrrv3;
    @BindView(R.id.ptrrv4)
    PullToRefreshRecyclerView ptrrv4;

    /**
     * Each adapter is paired with one backing list below: normal attendance, late, leave early and
     * notcade entries, in that order.
     */
    private AttendanceAdapter1 mAdapter1;
    private AttendanceAdapter2 mAdapter2;
    private AttendanceAdapter3 mAdapter3;
    private AttendanceAdapter4 mAdapter4;

    /**
     * The fragment owns these lists and reuses them. onNext clears and refills them rather than
     * allocating new ones, so the adapter receives the same instance on every load.
     */
    private List<AttendanceModel.DataBean.NormalattendancelistBean> beanList1 = new ArrayList<>();
    private List<AttendanceModel.DataBean.LatelistBean> beanList2 = new ArrayList<>();
    private List<AttendanceModel.DataBean.LeaveearlylistBean> beanList3 = new ArrayList<>();
    private List<AttendanceModel.DataBean.NotcadelistBean> beanList4 = new ArrayList<>();

    /**
     * Starts at 0 and is read in onNext to compute page * PAGE_SIZE.
     */
    private int page = 0;
    private List<AttendanceCollect> infoList;

    EmployeeCollectDao employeeCollectDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment2, container, false);
        // The binding must happen before any of the view accesses below. The returned Unbinder is
        // stored for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("上下班情况");
        tvMenuAdd.setText("刷新");

        // The back control is hidden but remains bound and routed to onClick, where its id has no
        // case.
        btnBack.setVisibility(View.GONE);

        Drawable drawable=getResources().getDrawable(R.mipmap.refresh);
        tvMenu.setBackgroundDrawable(drawable);

        employeeCollectDao=MyApplication.getDaoInstant().getEmployeeCollectDao();

        // init also starts the first network load, so data is requested every time the view is
        // recreated.
        init();
        return view;
    }

    /**
     * Configures all four lists the same way: swipe disabled, a linear layout manager, a divider
     * decoration, no header, an adapter using the same item layout, and an initial count of 100.
     * Each list gets its own inflated empty view because an Android View can have only one parent,
     * so one instance cannot serve several lists.
     */
    protected void init() {
        ptrrv1.setSwipeEnable(false);
        ptrrv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv1.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        View emptyView = View.inflate(getActivity(), R.layout.activity_empty, null);
        ptrrv1.setEmptyView(emptyView);
        ptrrv1.removeHeader();
        mAdapter1 = new AttendanceAdapter1(ptrrv1.getRecyclerView(), R.layout.item_attendance_list);
        ptrrv1.setAdapter(mAdapter1);
        mAdapter1.setCount(100);
        ptrrv1.onFinishLoading(false, false);

        ptrrv2.setSwipeEnable(false);
        ptrrv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv2.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        View emptyView1 = View.inflate(getActivity(), R.layout.activity_empty, null);
        ptrrv2.setEmptyView(emptyView1);
        ptrrv2.removeHeader();
        mAdapter2 = new AttendanceAdapter2(ptrrv2.getRecyclerView(), R.layout.item_attendance_list);
        ptrrv2.setAdapter(mAdapter2);
        mAdapter2.setCount(100);
        ptrrv2.onFinishLoading(false, false);

        ptrrv3.setSwipeEnable(false);
        ptrrv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv3.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        View emptyView3 = View.inflate(getActivity(), R.layout.activity_empty, null);
        ptrrv3.setEmptyView(emptyView3);
        ptrrv3.removeHeader();
        mAdapter3 = new AttendanceAdapter3(ptrrv3.getRecyclerView(), R.layout.item_attendance_list);
        ptrrv3.setAdapter(mAdapter3);
        mAdapter3.setCount(100);
        ptrrv3.onFinishLoading(false, false);

        ptrrv4.setSwipeEnable(false);
        ptrrv4.setLayoutManager(new LinearLayoutManager(getActivity()));
        ptrrv4.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        View emptyView4 = View.inflate(getActivity(), R.layout.activity_empty, null);
        ptrrv4.setEmptyView(emptyView4);
        ptrrv4.removeHeader();
        mAdapter4 = new AttendanceAdapter4(ptrrv4.getRecyclerView(), R.layout.item_attendance_list);
        ptrrv4.setAdapter(mAdapter4);
        mAdapter4.setCount(100);
        ptrrv4.onFinishLoading(false, false);


        // The initial load starts only after all four adapters exist, because onNext writes into
        // every one of them.
        getDatas();



    }

    /**
     * 初始化数据
     */
    protected void getDatas() {
        // A Retrofit client for the base URL is built on every call, and the attendance list is
        // requested with fixed arguments. subscribeOn puts the HTTP work on the IO scheduler and
        // observeOn moves the callbacks to the Android main thread, which onNext needs because it
        // touches views.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).attendanceList("1","20000")
                .subscribeOn(Schedulers.io())//在IO线程执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果
                .subscribe(new Subscriber< AttendanceModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "onCompleted");
                    }

                    // On failure the lists and totals keep whatever they showed before.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "onError"+e.toString());
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(AttendanceModel baseModel) {
                        // The response may arrive after onDestroyView has unbound the fragment and
                        // nulled its view fields. Checking one of those fields skips the UI update
                        // for a view that no longer exists.
                        if (ptrrv1 == null) return;
                        System.out.println("baseModel.getCode()====>" +baseModel.getCode());
                        // Only a code equal to C.SUCCESS updates the lists and totals. Any other
                        // code is passed to BaseService.actCustom and the server message is shown,
                        // leaving the screen as it was.
                        if (baseModel.getCode() ==  C.SUCCESS) {
                            System.out.println(baseModel.getData().getLatelist());
                            // All four lists are emptied before any is refilled. Because the lists
                            // are cleared and filled with addAll, each adapter keeps the same list
                            // instance it was given.
                            beanList1.clear();
                            beanList2.clear();
                            beanList3.clear();
                            beanList4.clear();
                            beanList1.addAll(baseModel.getData().getNormalattendancelist());
                            mAdapter1.setDatas(beanList1);
                            // With page still at its initial 0, 0 * 120 passes a count of 0 here,
                            // replacing the 100 set in init; the same applies to the other three
                            // adapters.
                            mAdapter1.setCount(page * PAGE_SIZE);
                            mAdapter1.notifyDataSetChanged();
                            ptrrv1.onFinishLoading(true, false);
                            ptrrv1.setOnLoadMoreComplete();

                            beanList2.addAll(baseModel.getData().getLatelist());
                            mAdapter2.setDatas(beanList2);
                            mAdapter2.setCount(page * PAGE_SIZE);
                            mAdapter2.notifyDataSetChanged();
                            ptrrv2.onFinishLoading(true, false);
                            ptrrv2.setOnLoadMoreComplete();

                            beanList3.addAll(baseModel.getData().getLeaveearlylist());
                            mAdapter3.setDatas(beanList3);
                            mAdapter3.setCount(page * PAGE_SIZE);
                            mAdapter3.notifyDataSetChanged();
                            ptrrv3.onFinishLoading(true, false);
                            ptrrv3.setOnLoadMoreComplete();


                            beanList4.addAll(baseModel.getData().getNotcadelist());
                            mAdapter4.setDatas(beanList4);
                            mAdapter4.setCount(page * PAGE_SIZE);
                            mAdapter4.notifyDataSetChanged();
                            ptrrv4.onFinishLoading(true, false);
                            ptrrv4.setOnLoadMoreComplete();

                            System.out.println("baseModel.getData().getNormalattendance()===>>>" );
                            System.out.println(baseModel.getData().getNormalattendance());
                            // String concatenation turns each total into text before display.
                            late.setText(baseModel.getData().getLate()+"");
                            normalattendance.setText(baseModel.getData().getNormalattendance()+"");
                            leaveearly.setText(baseModel.getData().getLeaveearly()+"");
                            notcade.setText(baseModel.getData().getNotcade()+"");
                            ToastUtils.showCustomMessage(baseModel.getMsg());
                        } else {
                            BaseService.actCustom(baseModel.getCode());
                            ToastUtils.showCustomMessage(baseModel.getMsg());
                        }
                    }

                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind nulls the bound view fields, which is what makes the null check at the start
        // of onNext take effect for responses that arrive late.
        unbinder.unbind();
    }

    /**
     * A single handler serves every control bound here, but only tv_menu and tv_menuAdd have
     * cases, and both reload the data. Clicks on the back, left-add and left-layout controls do
     * nothing. Each reload starts a new request alongside any that are still running, so whichever
     * response arrives last decides what is shown.
     */
    @OnClick({R.id.btn_back, R.id.tv_leftAdd, R.id.lay_left, R.id.tv_menu, R.id.tv_menuAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                getDatas();
                break;
            case R.id.tv_menuAdd:
                getDatas();
        }
    }

}
