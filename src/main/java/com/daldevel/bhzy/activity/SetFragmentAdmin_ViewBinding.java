/*
 * Binds the admin fragment's views by ID and routes clicks on txt_device2 and btn_add to
 * onViewClicked through ButterKnife's debouncing listener. unbind reverses all of it: it nulls the
 * fragment's fields and detaches both listeners.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.Button;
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

public class SetFragmentAdmin_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. It doubles as the flag that detects a second
     * unbind.
     */
    private SetFragmentAdmin target;
    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View txtDevice2View;
    private View btnAddView;

    @UiThread
    public SetFragmentAdmin_ViewBinding(SetFragmentAdmin target, View source) {
        this.target = target;
        // The findRequired* helpers throw when the ID is missing from the layout or has the wrong
        // type. The error message names the field involved.
        target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.txt_device2, "field 'txtDevice2' and method 'onViewClicked'");
        target.txtDevice2 = Utils.castView(view, R.id.txt_device2, "field 'txtDevice2'", TextView.class);
        this.txtDevice2View = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view2, R.id.btn_add, "field 'btnAdd'", Button.class);
        this.btnAddView = view2;
        // btn_add shares the same handler. onViewClicked tells the two views apart by ID.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
        target.mainCon1 = Utils.findRequiredViewAsType(source, R.id.main_con_1, "field 'mainCon1'", LinearLayout.class);
        target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SetFragmentAdmin target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPtrrv = null;
        target.refreshLayout = null;
        target.txtDevice2 = null;
        target.btnAdd = null;
        target.layoutMain = null;
        target.mainCon1 = null;
        target.lyTopBar = null;
        // Listeners are removed so that the views no longer hold the bound fragment after unbind.
        this.txtDevice2View.setOnClickListener(null);
        this.txtDevice2View = null;
        this.btnAddView.setOnClickListener(null);
        this.btnAddView = null;
    }
}
