/*
 * Binds MyFragment11 to its inflated layout. The constructor fills fourteen view fields from
 * source by id and type, and three of them (btn_back, tv_menu, tv_menuAdd) also get debouncing
 * listeners that forward to MyFragment11.onClick. unbind may run only once: it nulls all fourteen
 * fields and detaches the three listeners.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class MyFragment11_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call is detected.
   */
  private MyFragment11 target;

  /**
   * Only the three clickable views are kept, for removing their listeners in unbind.
   */
  private View btnBackView;
  private View tvMenuView;
  private View tvMenuAddView;

  @UiThread
  public MyFragment11_ViewBinding(final MyFragment11 target, View source) {
    this.target = target;

    View view;
    // The list view here uses the id ptrrv and the field mPtrrv; a missing id throws during
    // binding.
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_leftAdd and lay_left are bound without listeners in this class, so taps on them never
    // reach onClick.
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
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
    // Both clocks are required views; a layout without txt_time or txt_date fails binding.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextClock.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextClock.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment11 target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrrv = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.layLeft = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.layRight = null;
    target.mainTitle = null;
    target.headerTitle = null;
    target.txtTime = null;
    target.txtDate = null;
    target.refreshLayout = null;
    target.lyTopBar = null;

    // Only the three clickable views received listeners, so only they are cleared here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvMenuAddView.setOnClickListener(null);
    tvMenuAddView = null;
  }
}
