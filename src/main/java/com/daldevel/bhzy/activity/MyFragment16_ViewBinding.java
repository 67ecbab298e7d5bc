/*
 * Connects the views in the inflated layout to the fields of MyFragment16 and routes clicks on
 * five of them to its onClick method. The constructor looks up each id in the source view, checks
 * its type and stores it on the target. For the five clickable views it also keeps its own
 * reference, so that unbind can remove their listeners. unbind clears all fields and listeners and
 * can run only once per binding.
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

import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

public class MyFragment16_ViewBinding implements Unbinder {
  private MyFragment16 target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View btnBackView;
  private View tvLeftAddView;
  private View layLeftView;
  private View tvMenuView;
  private View tvMenuAddView;

  @UiThread
  public MyFragment16_ViewBinding(final MyFragment16 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first has been
    // handled, so a quick double tap calls onClick once.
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
    // Views without click handling are looked up and cast in one step.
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
    // The remaining fields are plain lookups with no listeners.
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.crowdDensity = Utils.findRequiredViewAsType(source, R.id.crowdDensity, "field 'crowdDensity'", TextView.class);
    target.ptrrv1 = Utils.findRequiredViewAsType(source, R.id.ptrrv1, "field 'ptrrv1'", PullToRefreshRecyclerView.class);
    target.queueLength = Utils.findRequiredViewAsType(source, R.id.queueLength, "field 'queueLength'", TextView.class);
    target.ptrrv2 = Utils.findRequiredViewAsType(source, R.id.ptrrv2, "field 'ptrrv2'", PullToRefreshRecyclerView.class);
    target.peopleCountinglist = Utils.findRequiredViewAsType(source, R.id.peopleCountinglist, "field 'peopleCountinglist'", TextView.class);
    target.ptrrv3 = Utils.findRequiredViewAsType(source, R.id.ptrrv3, "field 'ptrrv3'", PullToRefreshRecyclerView.class);
    target.heatMap = Utils.findRequiredViewAsType(source, R.id.heatMap, "field 'heatMap'", TextView.class);
    target.ptrrv4 = Utils.findRequiredViewAsType(source, R.id.ptrrv4, "field 'ptrrv4'", PullToRefreshRecyclerView.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment16 target = this.target;
    // Fails on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call throws instead of clearing again.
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
    target.txt1 = null;
    target.crowdDensity = null;
    target.ptrrv1 = null;
    target.queueLength = null;
    target.ptrrv2 = null;
    target.peopleCountinglist = null;
    target.ptrrv3 = null;
    target.heatMap = null;
    target.ptrrv4 = null;
    target.lyTopBar = null;

    // Listeners are removed so the views no longer hold references to the fragment through the
    // listeners.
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
