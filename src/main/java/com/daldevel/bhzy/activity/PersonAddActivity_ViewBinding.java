/*
 * Binds the views of a PersonAddActivity layout into the activity's fields and routes clicks on
 * seven of them to the activity's onClick(View). The constructor looks up each view by id under a
 * root view and casts it to the field's class. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind() later nulls every activity field it
 * set and detaches those listeners; binding needs the layout to exist, and unbind() may run only
 * once per instance.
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

public class PersonAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); a null here is how unbind()
   * recognises a repeated call.
   */
  private PersonAddActivity target;

  /**
   * Each *ClickView field keeps one clickable view so unbind() can detach its listener later;
   * those anonymous listeners capture the activity, so the views would otherwise keep referencing
   * it.
   */
  private View btn2AddClickView;

  private View btn2CancelClickView;

  private View tvMenuClickView;

  private View tvMenuAddClickView;

  private View userAvatarClickView;

  private View btnAddClickView;

  private View btnCancelClickView;

  @UiThread
  public PersonAddActivity_ViewBinding(PersonAddActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAddActivity_ViewBinding(final PersonAddActivity target, View source) {
    this.target = target;

    // Scratch slot for clickable views: it holds the found view before the cast so the same
    // instance can receive the listener and be stored in its *ClickView field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted text only names the field in that message.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn2_add, "field 'btn2Add' and method 'onClick'");
    target.btn2Add = Utils.castView(view, R.id.btn2_add, "field 'btn2Add'", Button.class);
    btn2AddClickView = view;
    // The debouncing listener suppresses clicks that arrive before it re-enables itself, so a
    // quick double tap does not run onClick twice; doClick passes the tapped view on so the
    // activity can branch on its id.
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
    // Plain fields are only looked up and cast; no listener is attached, so clicks on them never
    // reach onClick through this class.
    target.llayout2 = Utils.findRequiredViewAsType(source, R.id.llayout_2, "field 'llayout2'", LinearLayout.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.etIdCardID = Utils.findRequiredViewAsType(source, R.id.et_idCardID, "field 'etIdCardID'", CommonEditText.class);
    target.pertype1 = Utils.findRequiredViewAsType(source, R.id.pertype1, "field 'pertype1'", TextView.class);
    target.pertype2 = Utils.findRequiredViewAsType(source, R.id.pertype2, "field 'pertype2'", TextView.class);
    target.pertype3 = Utils.findRequiredViewAsType(source, R.id.pertype3, "field 'pertype3'", TextView.class);
    target.pertype4 = Utils.findRequiredViewAsType(source, R.id.pertype4, "field 'pertype4'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    // userAvatar is an ImageView, yet it is wired for clicks exactly like the buttons.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CommonEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CommonEditText.class);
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
    PersonAddActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind() throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so activity code that uses them after
    // unbind() throws NullPointerException.
    target.mainContent = null;
    target.lyTopBar = null;
    target.llayout1 = null;
    target.btn2Add = null;
    target.btn2Cancel = null;
    target.llayout2 = null;
    target.layLeft = null;
    target.layRight = null;
    target.etIdCardID = null;
    target.pertype1 = null;
    target.pertype2 = null;
    target.pertype3 = null;
    target.pertype4 = null;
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

    // Each listener is removed before its field is dropped because the listener holds the activity
    // and the view itself may stay alive; this relies on the constructor having stored every
    // *ClickView field.
    btn2AddClickView.setOnClickListener(null);
    btn2AddClickView = null;
    btn2CancelClickView.setOnClickListener(null);
    btn2CancelClickView = null;
    tvMenuClickView.setOnClickListener(null);
    tvMenuClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
    userAvatarClickView.setOnClickListener(null);
    userAvatarClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
