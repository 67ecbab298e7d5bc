/*
 * Connects MyFragment8's view fields to the views of an inflated layout and sends clicks from five
 * of them to the fragment's onClick. The constructor finds each id under the given root view and
 * stores the view in the matching fragment field. It also keeps its own reference to every
 * clickable view. unbind later clears both the fragment fields and those listeners. The
 * constructor runs on the UI thread after the layout is inflated, and unbind can succeed only once
 * per binding.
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

public class MyFragment8_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MyFragment8 target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners after the fragment's
     * own fields have been cleared.
     */
    private View clickBtnBack;
    private View clickTvLeftAdd;
    private View clickLayLeft;
    private View clickTvMenu;
    private View clickTvMenuAdd;

    @UiThread
    public MyFragment8_ViewBinding(final MyFragment8 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception carrying this description string when the id is
        // not in the layout, so every id bound here must exist in the inflated view tree.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        clickBtnBack = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. It then passes the clicked view to the fragment's single onClick, which tells
        // the buttons apart by id.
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
        view = Utils.findRequiredView(source, R.id.lay_left, "field 'layLeft' and method 'onClick'");
        target.layLeft = Utils.castView(view, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
        clickLayLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step, so a view of the wrong
        // class fails here rather than later inside the fragment.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        clickTvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
        target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
        clickTvMenuAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
        target.ptrrv1 = Utils.findRequiredViewAsType(source, R.id.ptrrv1, "field 'ptrrv1'", PullToRefreshRecyclerView.class);
        target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment8 target = this.target;
        // target is nulled before any other work, so a repeated unbind stops at this check instead
        // of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvLeftAdd = null;
        target.layLeft = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvMenuAdd = null;
        target.layRight = null;
        target.mainTitle = null;
        target.headerTitle = null;
        target.ptrrv1 = null;
        target.lyTopBar = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous class that holds the fragment, so these views
        // no longer keep the fragment reachable.
        clickBtnBack.setOnClickListener(null);
        clickBtnBack = null;
        clickTvLeftAdd.setOnClickListener(null);
        clickTvLeftAdd = null;
        clickLayLeft.setOnClickListener(null);
        clickLayLeft = null;
        clickTvMenu.setOnClickListener(null);
        clickTvMenu = null;
        clickTvMenuAdd.setOnClickListener(null);
        clickTvMenuAdd = null;
    }
}
