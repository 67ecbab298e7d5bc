/*
 * Connects the views of AdminAddActivity to its fields and click handler. The constructor finds
 * each required view by id under a root view, casts it to its declared type and stores it on the
 * activity. Seven clickable views also get a debouncing listener that forwards to target.onClick,
 * and the binding keeps those views. unbind then removes the listeners and nulls every field. A
 * second unbind call throws.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevel.bhzy.R;

import xin.hoo.common.view.widget.CommonEditText;

public class AdminAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private AdminAddActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first but still needs these
   * views to remove their listeners.
   */
  private View btn2AddListenerView;
  private View btn2CancelListenerView;
  private View tvMenuListenerView;
  private View tvMenuAddListenerView;
  private View userAvatarListenerView;
  private View btnAddListenerView;
  private View btnCancelListenerView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs, or the required lookups fail.
   */
  @UiThread
  public AdminAddActivity_ViewBinding(AdminAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails on a missing id or a wrong view type, and its message names the
   * field, so a layout change shows up here at bind time.
   */
  @UiThread
  public AdminAddActivity_ViewBinding(final AdminAddActivity target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
    // One local is reused for each clickable view: it is found, cast into the field, remembered
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn2_add, "field 'btn2Add' and method 'onClick'");
    target.btn2Add = Utils.castView(view, R.id.btn2_add, "field 'btn2Add'", Button.class);
    btn2AddListenerView = view;
    // All seven listeners call the same target.onClick with the clicked view, so that method must
    // tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_cancel, "field 'btn2Cancel' and method 'onClick'");
    target.btn2Cancel = Utils.castView(view, R.id.btn2_cancel, "field 'btn2Cancel'", Button.class);
    btn2CancelListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not remembered for
    // unbind.
    target.llayout2 = Utils.findRequiredViewAsType(source, R.id.llayout_2, "field 'llayout2'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", CommonEditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", CommonEditText.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two title layouts are plain bindings; only the avatar below them is clickable.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and phone inputs are the same CommonEditText type as the two password fields bound
    // above.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CommonEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the seven clickable views; unbind removes the listeners in the same order they were
    // set here.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelListenerView = view;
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
    AdminAddActivity target = this.target;
    // Makes a second unbind fail at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
    target.mainContent = null;
    target.lyTopBar = null;
    target.llayout1 = null;
    target.btn2Add = null;
    target.btn2Cancel = null;
    target.llayout2 = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.layLeft = null;
    target.layRight = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mainTitle = null;
    target.headerTitle = null;
    target.userAvatar = null;
    target.etName = null;
    target.etPhone = null;
    target.btnAdd = null;
    target.btnCancel = null;

    // Each anonymous listener captures the activity, so clearing it removes the view's path back
    // to the activity.
    btn2AddListenerView.setOnClickListener(null);
    btn2AddListenerView = null;
    btn2CancelListenerView.setOnClickListener(null);
    btn2CancelListenerView = null;
    tvMenuListenerView.setOnClickListener(null);
    tvMenuListenerView = null;
    tvMenuAddListenerView.setOnClickListener(null);
    tvMenuAddListenerView = null;
    userAvatarListenerView.setOnClickListener(null);
    userAvatarListenerView = null;
    btnAddListenerView.setOnClickListener(null);
    btnAddListenerView = null;
    btnCancelListenerView.setOnClickListener(null);
    btnCancelListenerView = null;
  }
}
