/*
 * Binds the views of the device-authorization screen into fields of AuthDeviceActivity and routes
 * clicks on five of them to its onClick. The two-argument constructor does every lookup against a
 * source view, and the one-argument form uses the activity window's decor view as that source.
 * Each clickable view is also kept in a private field so unbind can detach its listener. unbind
 * clears the activity's fields and works once per binding, because a second call finds target
 * already null and throws.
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

import com.daldevel.bhzy.R;

public class AuthDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private AuthDeviceActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same object is also stored in
   * target.btnAll.
   */
  private View btnAllClickView;

  private View btnSyncClickView;

  private View tvMenuAddClickView;

  private View btnAddClickView;

  private View btnCancelClickView;

  @UiThread
  public AuthDeviceActivity_ViewBinding(AuthDeviceActivity target) {
    // The decor view covers the whole window, so every id in the activity's content view is
    // reachable; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDeviceActivity_ViewBinding(final AuthDeviceActivity target, View source) {
    this.target = target;

    // Reused holder, so each clickable view is looked up once and then both cast into its field
    // and given its listener.
    View view;
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
    // A required lookup: a missing id fails here, with the quoted description in the error,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
    btnAllClickView = view;
    // The debouncing listener drops rapid repeat clicks. Every listener in this constructor
    // forwards to the same target.onClick, so that method must tell the buttons apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.begintime = Utils.findRequiredViewAsType(source, R.id.begintime, "field 'begintime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.layAct = Utils.findRequiredViewAsType(source, R.id.lay_act, "field 'layAct'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // btn_sync has no field in the activity; this view is held only for its listener.
    view = Utils.findRequiredView(source, R.id.btn_sync, "method 'onClick'");
    btnSyncClickView = view;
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
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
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
    AuthDeviceActivity target = this.target;
    // Copying target to a local lets this.target be cleared before the fields are, so a second
    // call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.lyTopBar = null;
    target.llayout1 = null;
    target.btnAll = null;
    target.layLeft = null;
    target.layRight = null;
    target.begintime = null;
    target.endtime = null;
    target.layAct = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mainTitle = null;
    target.headerTitle = null;
    target.btnAdd = null;
    target.btnCancel = null;

    // The anonymous listeners capture the activity, so leaving them set would keep it reachable
    // from the views and let clicks reach it after unbinding.
    btnAllClickView.setOnClickListener(null);
    btnAllClickView = null;
    btnSyncClickView.setOnClickListener(null);
    btnSyncClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
