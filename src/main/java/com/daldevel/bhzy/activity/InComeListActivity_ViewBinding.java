/*
 * Connects InComeListActivity to its layout. It looks up each required view in a source view,
 * stores it in the activity's matching field, and points the click listeners of seven views at the
 * activity's onClick. It keeps its own reference to each clickable view so that unbind can detach
 * those listeners and null every field it filled. Binding must happen before the activity reads
 * those fields, and unbind may run only once after that.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

public class InComeListActivity_ViewBinding implements Unbinder {
    private InComeListActivity target;

    private View btnBackView;
    private View tvLeftAddView;
    private View tvTitleView;
    private View tvMenuView;
    private View tvMenuAddView;
    private View layLeftView;
    private View layRightView;

    @UiThread
    public InComeListActivity_ViewBinding(InComeListActivity target) {
        // Without a source view, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InComeListActivity_ViewBinding(final InComeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view has another type, so the layout must hold every bound id.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
        View view;
        // The description string is used in the failure message if the id is missing; the found
        // view is then cast, stored in the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // Each clickable view gets a debouncing listener that forwards to the same target.onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leftAdd, "field 'tvLeftAdd' and method 'onClick'");
        target.tvLeftAdd = Utils.castView(view, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
        tvLeftAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
        target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
        tvMenuAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextClock.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextClock.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // lay_left and lay_right have no field in the activity; only their click wiring is kept.
        view = Utils.findRequiredView(source, R.id.lay_left, "method 'onClick'");
        layLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_right, "method 'onClick'");
        layRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InComeListActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.headerTitle = null;
        target.btnBack = null;
        target.tvLeftAdd = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvMenuAdd = null;
        target.mPtrrv = null;
        target.txtTime = null;
        target.txtDate = null;
        target.refreshLayout = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener objects.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvLeftAddView.setOnClickListener(null);
        tvLeftAddView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
        tvMenuAddView.setOnClickListener(null);
        tvMenuAddView = null;
        layLeftView.setOnClickListener(null);
        layLeftView = null;
        layRightView.setOnClickListener(null);
        layRightView = null;
    }
}
