/*
 * Looks up every view PersonAlarmAddActivity uses, either under a given root or under the
 * activity's window, casts each to its field type and stores it on the activity. Seven of these
 * views also get a debounced listener that calls target.onClick. The one-argument constructor
 * searches the decor view, so it can only run after the activity has set its content view. After
 * unbind, the activity's view fields are null, so code that reads them later gets null.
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

/**
 * Connects the views in PersonAlarmAddActivity's layout to its fields. It also routes seven
 * clickable views to target.onClick, and unbind undoes both.
 */
public class PersonAlarmAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. The listeners capture the constructor parameter instead, so
   * clearing this field alone does not release them.
   */
  private PersonAlarmAddActivity target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener.
   */
  private View userAvatarClickView;

  private View btnAddClickView;

  private View btnCancelClickView;

  private View btn2AddClickView;

  private View btn2CancelClickView;

  private View tvMenuAddClickView;

  private View tvMenuClickView;

  @UiThread
  public PersonAlarmAddActivity_ViewBinding(PersonAlarmAddActivity target) {
    // The decor view is the window's root and holds the content set by setContentView, so every id
    // below is searched within the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  @UiThread
  public PersonAlarmAddActivity_ViewBinding(final PersonAlarmAddActivity target, View source) {
    this.target = target;

    View view;
    // The avatar image is clickable, so it is found and cast in two steps and kept for unbind.
    // Plain views use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and phone inputs must be CommonEditText in the layout; they get no listener here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CommonEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CommonEditText.class);
    // Two add/cancel button pairs are bound, btnAdd/btnCancel and btn2Add/btn2Cancel. All four
    // call the same target.onClick, which receives the clicked view as its argument and must tell
    // them apart by it.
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
    view = Utils.findRequiredView(source, R.id.btn2_add, "field 'btn2Add' and method 'onClick'");
    target.btn2Add = Utils.castView(view, R.id.btn2_add, "field 'btn2Add'", Button.class);
    btn2AddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_cancel, "field 'btn2Cancel' and method 'onClick'");
    target.btn2Cancel = Utils.castView(view, R.id.btn2_cancel, "field 'btn2Cancel'", Button.class);
    btn2CancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llayout1 and llayout2 are only stored. They must be LinearLayouts here, while
    // PersonInfoActivity's binding casts its llayout_1 to RelativeLayout.
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
    target.llayout2 = Utils.findRequiredViewAsType(source, R.id.llayout_2, "field 'llayout2'", LinearLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    // btnBack is bound without a listener here, unlike in MyFragment100_ViewBinding. In this
    // screen's title bar, only tvMenuAdd and tvMenu are clickable.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddClickView = view;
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // This is the last lookup. A missing id anywhere above throws before it is reached, and the
    // fields set before the failure stay set.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  /**
   * Can run only once. target is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the nulling below run after the field is cleared.
    PersonAlarmAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including the plain views without a listener.
    target.userAvatar = null;
    target.etName = null;
    target.etPhone = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btn2Add = null;
    target.btn2Cancel = null;
    target.llayout1 = null;
    target.llayout2 = null;
    target.mainTitle = null;
    target.lyTopBar = null;
    target.layLeft = null;
    target.tvLeftAdd = null;
    target.btnBack = null;
    target.headerTitle = null;
    target.tvMenuAdd = null;
    target.tvMenu = null;
    target.tvTitle = null;
    target.layRight = null;
    target.mainContent = null;

    // Removing the listeners drops the captured target, so the views no longer hold the activity.
    userAvatarClickView.setOnClickListener(null);
    // The view reference is dropped only after its listener is removed. In the other order,
    // setOnClickListener would run on null.
    userAvatarClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btn2AddClickView.setOnClickListener(null);
    btn2AddClickView = null;
    btn2CancelClickView.setOnClickListener(null);
    btn2CancelClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
    tvMenuClickView.setOnClickListener(null);
    tvMenuClickView = null;
  }
}
