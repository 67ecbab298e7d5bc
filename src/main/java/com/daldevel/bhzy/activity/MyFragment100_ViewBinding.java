/*
 * Looks up each view of MyFragment100's layout under source, casts it to its field type and stores
 * it in the fragment. Twelve of these views also get a debounced listener that forwards to
 * target.onClick: the five title-bar views and the seven tab radio buttons. The fragment must
 * build this object with its own inflated root, because this class has no constructor that finds
 * the root itself. unbind nulls every field the constructor set, then detaches the listeners
 * through the views kept in the private fields.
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

/**
 * Binds MyFragment100's views and sends the clicks of its top bar and tabs to target.onClick;
 * unbind releases them again.
 */
public class MyFragment100_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private MyFragment100 target;

  /**
   * Each clickable view is kept here as well as in the fragment's field, so unbind can still reach
   * it to remove the listener after the fragment's fields are nulled.
   */
  private View btnBackView;

  private View tvLeftAddView;

  private View tvTitleView;

  private View tvMenuAddView;

  private View tvMenuView;

  private View rbDeviceView;

  private View rbAttendanceView;

  private View rbMemberView;

  private View rbPwdView;

  private View rbAboutView;

  private View rbBaseSetView;

  private View rbAdminView;

  @UiThread
  public MyFragment100_ViewBinding(final MyFragment100 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not a TextView. Each message carries the quoted field description.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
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
    // Unlike in MyFragment10_ViewBinding, the title here is clickable, so it is looked up, cast
    // and given a listener in separate steps.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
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
    // A view without a click handler is found and cast in one findRequiredViewAsType call and is
    // not kept in a private field.
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    // txtDate and txtTime must be TextClock in the layout; a plain TextView there fails the type
    // check.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextClock.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextClock.class);
    // The tab radio buttons get click listeners rather than a RadioGroup checked-change listener,
    // so target.onClick runs on every tap, including a tap on the tab that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_device, "field 'rbDevice' and method 'onClick'");
    target.rbDevice = Utils.castView(view, R.id.rb_device, "field 'rbDevice'", RadioButton.class);
    rbDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_attendance, "field 'rbAttendance' and method 'onClick'");
    target.rbAttendance = Utils.castView(view, R.id.rb_attendance, "field 'rbAttendance'", RadioButton.class);
    rbAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_member, "field 'rbMember' and method 'onClick'");
    target.rbMember = Utils.castView(view, R.id.rb_member, "field 'rbMember'", RadioButton.class);
    rbMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pwd, "field 'rbPwd' and method 'onClick'");
    target.rbPwd = Utils.castView(view, R.id.rb_pwd, "field 'rbPwd'", RadioButton.class);
    rbPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_about, "field 'rbAbout' and method 'onClick'");
    target.rbAbout = Utils.castView(view, R.id.rb_about, "field 'rbAbout'", RadioButton.class);
    rbAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_base_set, "field 'rbBaseSet' and method 'onClick'");
    target.rbBaseSet = Utils.castView(view, R.id.rb_base_set, "field 'rbBaseSet'", RadioButton.class);
    rbBaseSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_admin, "field 'rbAdmin' and method 'onClick'");
    target.rbAdmin = Utils.castView(view, R.id.rb_admin, "field 'rbAdmin'", RadioButton.class);
    rbAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group holding the tab buttons is only stored; its checked state is not read here.
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after the field is
    // cleared. A second call finds the field null and throws.
    MyFragment100 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the fragment is nulled, including those bound without a
    // listener.
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenuAdd = null;
    target.layLeft = null;
    target.headerTitle = null;
    target.tvMenu = null;
    target.layRight = null;
    target.mainTitle = null;
    target.lyTopBar = null;
    target.txtDate = null;
    target.txtTime = null;
    target.rbDevice = null;
    target.rbAttendance = null;
    target.rbMember = null;
    target.rbPwd = null;
    target.rbAbout = null;
    target.rbBaseSet = null;
    target.rbAdmin = null;
    target.rgTabBar = null;
    target.frameLayout = null;

    // Each listener is removed through the kept view before that reference is dropped. In the
    // other order, setOnClickListener would be called on null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvLeftAddView.setOnClickListener(null);
    tvLeftAddView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvMenuAddView.setOnClickListener(null);
    tvMenuAddView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    rbDeviceView.setOnClickListener(null);
    rbDeviceView = null;
    rbAttendanceView.setOnClickListener(null);
    rbAttendanceView = null;
    rbMemberView.setOnClickListener(null);
    rbMemberView = null;
    rbPwdView.setOnClickListener(null);
    rbPwdView = null;
    rbAboutView.setOnClickListener(null);
    rbAboutView = null;
    rbBaseSetView.setOnClickListener(null);
    rbBaseSetView = null;
    rbAdminView.setOnClickListener(null);
    rbAdminView = null;
  }
}
