/*
 * Binds InComeHisActivity's views and click handling in the ButterKnife pattern. The constructor
 * looks up each required view by id in the given root view, checks its type and stores it in the
 * matching activity field. Seven of those views also get a debouncing click listener that forwards
 * to the activity's onClick, and each is kept in its own field. unbind later uses those fields to
 * remove the listeners and clears every activity field it set.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

public class InComeHisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private InComeHisActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners without another lookup.
   */
  private View btnBackClickView;
  private View tvLeftAddClickView;
  private View tvTitleClickView;
  private View tvMenuClickView;
  private View tvMenuAddClickView;
  private View layLeftClickView;
  private View layRightClickView;

  @UiThread
  public InComeHisActivity_ViewBinding(InComeHisActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeHisActivity_ViewBinding(final InComeHisActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing from the layout or the view has another type; the quoted
    // string names the field in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    target.lvCate = Utils.findRequiredViewAsType(source, R.id.lv_cate, "field 'lvCate'", ListView.class);
    // Click targets are found, cast to the field's type, stored, and then given a listener, in
    // that order.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackClickView = view;
    // DebouncingOnClickListener runs doClick for a click and drops further clicks that arrive
    // before it resets, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAdd, "field 'tvLeftAdd' and method 'onClick'");
    target.tvLeftAdd = Utils.castView(view, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    tvLeftAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handling, so only their fields are set.
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextClock.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextClock.class);
    view = Utils.findRequiredView(source, R.id.lay_left, "field 'layLeft' and method 'onClick'");
    target.layLeft = Utils.castView(view, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    layLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onClick'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    layRightClickView = view;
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
    InComeHisActivity target = this.target;
    // A second call throws instead of failing later on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views.
    target.mainTitle = null;
    target.headerTitle = null;
    target.lvCate = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mPtrrv = null;
    target.txtTime = null;
    target.txtDate = null;
    target.layLeft = null;
    target.layRight = null;

    // Removes each listener before dropping the view, so a click after unbinding reaches no
    // handler.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvLeftAddClickView.setOnClickListener(null);
    tvLeftAddClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    tvMenuClickView.setOnClickListener(null);
    tvMenuClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
    layLeftClickView.setOnClickListener(null);
    layLeftClickView = null;
    layRightClickView.setOnClickListener(null);
    layRightClickView = null;
  }
}
