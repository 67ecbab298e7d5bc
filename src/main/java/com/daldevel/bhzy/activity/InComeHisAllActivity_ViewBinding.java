/*
 * Connects InComeHisAllActivity's view fields and click handler to its layout, and undoes that on
 * unbind. The constructor looks up each view by id under a root view and casts it to the field's
 * type. Seven of those views also get a click listener that forwards to the activity's onClick,
 * and each of those views is kept in a field. unbind clears the activity's view fields, removes
 * the listeners through the kept views, and drops the target.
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

public class InComeHisAllActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private InComeHisAllActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove listeners after those fields
   * are set to null.
   */
  private View btnBackClickView;
  private View tvLeftAddClickView;
  private View tvTitleClickView;
  private View tvMenuClickView;
  private View tvMenuAddClickView;
  private View layLeftClickView;
  private View layRightClickView;

  @UiThread
  public InComeHisAllActivity_ViewBinding(InComeHisAllActivity target) {
    // Without a root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeHisAllActivity_ViewBinding(final InComeHisAllActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail with an exception naming the
    // field in the description string.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    target.lvCate = Utils.findRequiredViewAsType(source, R.id.lv_cate, "field 'lvCate'", ListView.class);
    View view;
    // Views that also take clicks are found first as plain Views, then cast, so the same reference
    // can hold the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackClickView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAdd, "field 'tvLeftAdd' and method 'onClick'");
    target.tvLeftAdd = Utils.castView(view, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    tvLeftAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextClock.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextClock.class);
    // Both side layouts forward clicks to onClick the same way as the text views above.
    view = Utils.findRequiredView(source, R.id.lay_left, "field 'layLeft' and method 'onClick'");
    target.layLeft = Utils.castView(view, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    layLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onClick'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    layRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called only once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    InComeHisAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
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

    // Each listener holds the activity as target, so removing it stops a view from reaching the
    // activity.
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
