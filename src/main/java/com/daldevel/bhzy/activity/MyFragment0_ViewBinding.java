/*
 * Connects a MyFragment0 instance to the views of its inflated layout and routes their clicks to
 * it. The constructor looks up each view by resource id under the given root, checks its widget
 * type and stores it in a field on the fragment. For eleven clickable views it also attaches a
 * listener that passes the clicked view to the fragment's single onClick method, and keeps that
 * view in a field here. unbind may run only once after construction: it clears the fragment's view
 * fields, then detaches and forgets the listeners.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevel.bhzy.R;

public class MyFragment0_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already cleared.
   */
  private MyFragment0 target;

  /**
   * Each clickable view is also held in a field here, apart from the fragment's copy, because
   * unbind nulls the fragment's fields first and still needs these references to remove the
   * listeners.
   */
  private View btnBackClickView;

  private View tvLeftAddClickView;

  private View tvTitleClickView;

  private View tvMenuClickView;

  private View tvMenuAddClickView;

  private View rbDeviceClickView;

  private View rbPwdClickView;

  private View rbAboutClickView;

  private View rbAttendanceClickView;

  private View rbMemberClickView;

  private View rbBaseSetClickView;

  /**
   * Must run on the UI thread with source as a root that contains every id below. A missing id or
   * a view of the wrong widget type throws IllegalStateException, so the layout and the fragment's
   * field types have to match.
   */
  @UiThread
  public MyFragment0_ViewBinding(final MyFragment0 target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is absent. view is
    // reused as a scratch variable for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView fails if the view found under btn_back is not a TextView, so the fragment field
    // never holds a view of the wrong type.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackClickView = view;
    // ButterKnife's debouncing base class drops a click that arrives while an earlier one is still
    // being handled, and calls doClick only for accepted clicks. target here is the final
    // constructor parameter, so the listener keeps the fragment reachable until it is removed.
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
    // Views with no click handler are found and type-checked in one call. No reference is kept in
    // this object because unbind only has to null the fragment's field.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_device, "field 'rbDevice' and method 'onClick'");
    target.rbDevice = Utils.castView(view, R.id.rb_device, "field 'rbDevice'", RadioButton.class);
    rbDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pwd, "field 'rbPwd' and method 'onClick'");
    target.rbPwd = Utils.castView(view, R.id.rb_pwd, "field 'rbPwd'", RadioButton.class);
    rbPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_about, "field 'rbAbout' and method 'onClick'");
    target.rbAbout = Utils.castView(view, R.id.rb_about, "field 'rbAbout'", RadioButton.class);
    rbAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the radio group itself is stored; tab clicks are caught by the listeners on each radio
    // button, not on the group.
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_attendance, "field 'rbAttendance' and method 'onClick'");
    target.rbAttendance = Utils.castView(view, R.id.rb_attendance, "field 'rbAttendance'", RadioButton.class);
    rbAttendanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_member, "field 'rbMember' and method 'onClick'");
    target.rbMember = Utils.castView(view, R.id.rb_member, "field 'rbMember'", RadioButton.class);
    rbMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // Both the time and date fields must be TextClock widgets in the layout, or binding fails.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextClock.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextClock.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_base_set, "field 'rbBaseSet' and method 'onClick'");
    target.rbBaseSet = Utils.castView(view, R.id.rb_base_set, "field 'rbBaseSet'", RadioButton.class);
    rbBaseSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local, checked and nulled before anything else, so a second unbind
    // call fails fast instead of repeating the cleanup.
    MyFragment0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references into the view hierarchy. After this
    // the fragment must not use these fields unless a new binding is created.
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mainTitle = null;
    target.headerTitle = null;
    target.rbDevice = null;
    target.rbPwd = null;
    target.rbAbout = null;
    target.rgTabBar = null;
    target.frameLayout = null;
    target.lyTopBar = null;
    target.rbAttendance = null;
    target.rbMember = null;
    target.layRight = null;
    target.txtTime = null;
    target.txtDate = null;
    target.layLeft = null;
    target.rbBaseSet = null;

    // Passing null removes the anonymous listener, which holds the fragment, so the views no
    // longer keep it reachable. Each field is then cleared too. These calls rely on the
    // constructor having finished, which is the only way this object exists.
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
    rbDeviceClickView.setOnClickListener(null);
    rbDeviceClickView = null;
    rbPwdClickView.setOnClickListener(null);
    rbPwdClickView = null;
    rbAboutClickView.setOnClickListener(null);
    rbAboutClickView = null;
    rbAttendanceClickView.setOnClickListener(null);
    rbAttendanceClickView = null;
    rbMemberClickView.setOnClickListener(null);
    rbMemberClickView = null;
    rbBaseSetClickView.setOnClickListener(null);
    rbBaseSetClickView = null;
  }
}
