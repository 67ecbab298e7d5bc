/*
 * Binds PersonInfoActivity's views to its fields, searching under the window or a given root and
 * checking each view's type. Some views also get a debounced listener that forwards to
 * target.onViewClicked. That handler name differs from the onClick used by
 * PersonAlarmAddActivity_ViewBinding, so renaming onViewClicked in the activity means changing
 * every listener here. The one-argument constructor reads the decor view, so it must run after
 * setContentView. unbind first nulls each field the constructor set, then detaches the listeners
 * through the views kept in the private fields.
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
import com.daldevel.bhzy.utils.MyRadioGroup;

/**
 * Connects the views in PersonInfoActivity's layout to its fields. It also routes eight
 * clickable views to target.onViewClicked, and unbind undoes both.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. The listeners capture the constructor parameter, so they are
   * released by removing them from the views, not by clearing this field.
   */
  private PersonInfoActivity target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener.
   */
  private View tvDelClickView;

  private View tvAuthClickView;

  private View btnAddAuthClickView;

  private View tvMenuAddClickView;

  private View btnCancelClickView;

  private View btnAddClickView;

  private View tvAddClickView;

  private View tvEditClickView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the window's root, so the lookups below search every view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The delete and auth texts and the add-auth button are looked up first. If a later lookup
    // fails, the fields set before it stay in place.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    tvAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_auth, "field 'btnAddAuth' and method 'onViewClicked'");
    target.btnAddAuth = Utils.castView(view, R.id.btn_add_auth, "field 'btnAddAuth'", Button.class);
    btnAddAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMenuAdd is clickable here, but tvMenu is bound below with no listener, unlike in
    // PersonAlarmAddActivity_ViewBinding, where both get one.
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onViewClicked'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining title-bar views are plain fields, found and cast in one step and not kept for
    // unbind.
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.layAct = Utils.findRequiredViewAsType(source, R.id.lay_act, "field 'layAct'", LinearLayout.class);
    // btnCancel and btnAdd share onViewClicked with the other clickable views. The handler
    // receives the clicked view and must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myRadiogroup must be the app's MyRadioGroup class in the layout, or the cast check fails. No
    // checked-change listener is set here.
    target.myRadiogroup = Utils.findRequiredViewAsType(source, R.id.my_radiogroup, "field 'myRadiogroup'", MyRadioGroup.class);
    // begintime and endtime are plain TextViews with no listener, so any tap handling on them lies
    // outside this binding.
    target.begintime = Utils.findRequiredViewAsType(source, R.id.begintime, "field 'begintime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.layReason = Utils.findRequiredViewAsType(source, R.id.lay_reason, "field 'layReason'", RelativeLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // llayout_1 is cast to RelativeLayout here, while PersonAlarmAddActivity's binding expects a
    // LinearLayout under the same id, so each screen's layout must use the matching class.
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", RelativeLayout.class);
    // tv0 through tv7 are stored without listeners. Each id must still be present, because a
    // missing one throws.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // tvAdd and tvEdit come after the detail fields but are clickable, so they are also kept in
    // private fields for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookups fill the time, name and phone texts and the info container; none of them
    // takes clicks.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", LinearLayout.class);
  }

  /**
   * Can run only once. target is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not read its bound
    // views after unbind.
    target.tvDel = null;
    target.tvAuth = null;
    target.btnAddAuth = null;
    target.tvMenuAdd = null;
    target.tvLeftAdd = null;
    target.btnBack = null;
    target.tvMenu = null;
    target.tvTitle = null;
    target.mainTitle = null;
    target.layAct = null;
    target.btnCancel = null;
    target.btnAdd = null;
    target.myRadiogroup = null;
    target.begintime = null;
    target.endtime = null;
    target.layReason = null;
    target.lyTopBar = null;
    target.userAvatar = null;
    target.headerTitle = null;
    target.layLeft = null;
    target.layRight = null;
    target.llayout1 = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvMark = null;
    target.tv5 = null;
    target.tvAddr = null;
    target.tv6 = null;
    target.tvType = null;
    target.tv7 = null;
    target.tvCard = null;
    target.tvSex = null;
    target.tvAdd = null;
    target.mainContent = null;
    target.tvEdit = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.layInfo = null;

    // Removing the listeners drops the captured target, so the views no longer hold the activity.
    tvDelClickView.setOnClickListener(null);
    // Each kept view is dropped only after its listener is removed. In the opposite order,
    // setOnClickListener would be called on null.
    tvDelClickView = null;
    tvAuthClickView.setOnClickListener(null);
    tvAuthClickView = null;
    btnAddAuthClickView.setOnClickListener(null);
    btnAddAuthClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
  }
}
