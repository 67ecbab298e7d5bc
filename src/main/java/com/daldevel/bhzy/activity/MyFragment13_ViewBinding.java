/*
 * Copies views from an inflated layout into a MyFragment13's fields and sends clicks on five of
 * them to that fragment, then undoes all of it in unbind. The constructor looks up each view by id
 * in source, casts it to the field's type and stores it on target. For the five clickable views it
 * also keeps the View in a private field so that unbind can remove the listener later. Every
 * listener calls target.onClick with the clicked view, so the fragment tells them apart by that
 * view. unbind may run only once per binding, because it clears target and a second call throws.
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

public class MyFragment13_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind, and null afterwards means the bindings
   * are already cleared.
   */
  private MyFragment13 target;

  /**
   * This field and the four View fields below it are kept only so that unbind can detach their
   * click listeners.
   */
  private View btnBackView;

  private View tvLeftAddView;

  private View layLeftView;

  private View tvMenuView;

  private View tvMenuAddView;

  @UiThread
  public MyFragment13_ViewBinding(final MyFragment13 target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onClick only once.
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
    view = Utils.findRequiredView(source, R.id.lay_left, "field 'layLeft' and method 'onClick'");
    target.layLeft = Utils.castView(view, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    layLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only needs the lookup and cast in one call, since it gets no listener and no View
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    MyFragment13 target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment's view is
    // destroyed.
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

    // The listener is removed before the field is cleared, so the view no longer holds the
    // listener that refers to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvLeftAddView.setOnClickListener(null);
    tvLeftAddView = null;
    layLeftView.setOnClickListener(null);
    layLeftView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvMenuAddView.setOnClickListener(null);
    tvMenuAddView = null;
  }
}
