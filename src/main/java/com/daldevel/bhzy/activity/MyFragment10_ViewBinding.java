/*
 * Wires MyFragment10's header bar, list and refresh views into its fields, and sends clicks on
 * five of them to target.onClick. The constructor does every lookup against the source root in one
 * pass. It keeps each clickable view in its own field so that unbind can later detach the listener
 * it set. unbind nulls the fragment's fields first and then removes the listeners, and it may run
 * only once per instance. After unbind the fragment must not use the bound fields.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

/**
 * Binds MyFragment10's views and click handlers to the given root view. The instance keeps
 * references until unbind releases them.
 */
public class MyFragment10_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as its already-cleared flag.
     */
    private MyFragment10 target;

    /**
     * These hold the clickable views only so unbind can remove their listeners. unbind nulls the
     * fragment's own fields before it reaches them.
     */
    private View clickBtnBack;
    private View clickTvLeftAdd;
    private View clickTvMenuAdd;
    private View clickLayLeft;
    private View clickTvMenu;

    @UiThread
    public MyFragment10_ViewBinding(final MyFragment10 target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the message uses this description. The
        // layout inflated by MyFragment10 must therefore contain every id bound here.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        // castView throws if the view under btn_back is not a TextView, and the message names the
        // field.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        clickBtnBack = view;
        // All five listeners call the same target.onClick, so onClick must tell them apart by the
        // id of the view p0 it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leftAdd, "field 'tvLeftAdd' and method 'onClick'");
        target.tvLeftAdd = Utils.castView(view, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
        clickTvLeftAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle has no listener, so findRequiredViewAsType finds and casts it in one call, and
        // no view is kept for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
        target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
        clickTvMenuAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // MyFragment10's @OnClick names this id by its number, 2131296620, which is R.id.lay_left.
        view = Utils.findRequiredView(source, R.id.lay_left, "field 'layLeft' and method 'onClick'");
        target.layLeft = Utils.castView(view, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
        clickLayLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        clickTvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
        target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // If any lookup above throws, the fields and listeners already set stay in place, because
        // the constructor does not roll them back.
        target.ptrrv1 = Utils.findRequiredViewAsType(source, R.id.ptrrv1, "field 'ptrrv1'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment10 target = this.target;
        // A second unbind lands here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so a repeat call hits the check above even if this call
        // stops partway.
        this.target = null;

        target.btnBack = null;
        target.tvLeftAdd = null;
        target.tvTitle = null;
        target.tvMenuAdd = null;
        target.layLeft = null;
        target.headerTitle = null;
        target.tvMenu = null;
        target.layRight = null;
        target.mainTitle = null;
        target.lyTopBar = null;
        target.refreshLayout = null;
        target.ptrrv1 = null;

        // Each listener's closure holds the fragment, so removing it stops a late click from
        // calling onClick on a fragment whose fields are now null.
        clickBtnBack.setOnClickListener(null);
        clickBtnBack = null;
        clickTvLeftAdd.setOnClickListener(null);
        clickTvLeftAdd = null;
        clickTvMenuAdd.setOnClickListener(null);
        clickTvMenuAdd = null;
        clickLayLeft.setOnClickListener(null);
        clickLayLeft = null;
        clickTvMenu.setOnClickListener(null);
        clickTvMenu = null;
    }
}
