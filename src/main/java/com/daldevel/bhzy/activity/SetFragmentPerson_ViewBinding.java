/*
 * Looks up each bound view of SetFragmentPerson in the inflated layout, assigns it to the matching
 * fragment field, and routes clicks on btn_add and layout_title to onViewClicked. unbind reverses
 * all of this and can be called only once.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

public class SetFragmentPerson_ViewBinding implements Unbinder {
  private SetFragmentPerson target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBtnAdd;

  private View viewLayoutTitle;

  @UiThread
  public SetFragmentPerson_ViewBinding(final SetFragmentPerson target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the ID is absent or the view has the wrong type, so the layout
    // must contain every one of these views.
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one just handled, so a
    // double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle' and method 'onViewClicked'");
    target.layoutTitle = Utils.castView(view, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    viewLayoutTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainCon1 = Utils.findRequiredViewAsType(source, R.id.main_con_1, "field 'mainCon1'", LinearLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragmentPerson target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrrv = null;
    target.refreshLayout = null;
    target.layoutMain = null;
    target.btnAdd = null;
    target.layoutTitle = null;
    target.mainCon1 = null;
    target.lyTopBar = null;

    // Removing the listeners drops the inner classes' references to the fragment held by the
    // views.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewLayoutTitle.setOnClickListener(null);
    viewLayoutTitle = null;
  }
}
