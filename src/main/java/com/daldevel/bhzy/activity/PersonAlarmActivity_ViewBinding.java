/*
 * Binds PersonAlarmActivity's fields to views of its layout and sends clicks on six of them to the
 * activity's onClick(View). The constructor looks up each view by id under a root view and casts
 * it to the field's class; for clickable views it also keeps the view in a private field and
 * attaches a debouncing listener. unbind() reverses both steps, nulling every field it set on the
 * activity and detaching the six listeners, and it may run only once.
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

import xin.hoo.common.photoviewzoom.PhotoViewZoom;

public class PersonAlarmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() checks it to refuse a second call.
   */
  private PersonAlarmActivity target;

  /**
   * Clickable views are kept so their listeners can be detached in unbind(); because a listener
   * captures the activity, dropping only the field would not free it.
   */
  private View userAvatarClickView;

  private View btnAddClickView;

  private View btnAdd2ClickView;

  private View fullScreenClickView;

  private View tvMenuClickView;

  private View tvMenuAddClickView;

  @UiThread
  public PersonAlarmActivity_ViewBinding(PersonAlarmActivity target) {
    // Binding against the decor view requires the layout to be set already; the activity's
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAlarmActivity_ViewBinding(final PersonAlarmActivity target, View source) {
    this.target = target;

    View view;
    // Every id here must exist in the activity's layout with a matching type; a missing or
    // mismatched view makes binding throw IllegalStateException, so layout edits must keep these
    // ids and classes.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    // findRequiredView fetches the untyped view first so the same instance can be cast into the
    // field, remembered in userAvatarClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarClickView = view;
    // The activity later calls userAvatar.setOnClickListener(this), replacing this listener;
    // userAvatarClickView still points at that view, so unbind() clears whichever listener is on
    // it then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    // Each debounced listener forwards the clicked view to the single onClick(View); the activity
    // tells sources apart by getId(), not by which listener fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add2, "field 'btnAdd2' and method 'onClick'");
    target.btnAdd2 = Utils.castView(view, R.id.btn_add2, "field 'btnAdd2'", Button.class);
    btnAdd2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.layIv = Utils.findRequiredViewAsType(source, R.id.lay_iv, "field 'layIv'", LinearLayout.class);
    target.layTv = Utils.findRequiredViewAsType(source, R.id.lay_tv, "field 'layTv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onClick'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTopPic = Utils.findRequiredViewAsType(source, R.id.ly_top_pic, "field 'lyTopPic'", RelativeLayout.class);
    target.userAvatar1 = Utils.findRequiredViewAsType(source, R.id.user_avatar_1, "field 'userAvatar1'", ImageView.class);
    target.userAvatar2 = Utils.findRequiredViewAsType(source, R.id.user_avatar_2, "field 'userAvatar2'", ImageView.class);
    // The cast accepts PhotoViewZoom or a subclass, since the activity calls setOnPhotoTapListener
    // on it.
    target.electBodyIm = Utils.findRequiredViewAsType(source, R.id.elect_body_im, "field 'electBodyIm'", PhotoViewZoom.class);
    // llayout1 is cast to RelativeLayout here, matching the activity's field type, so the view
    // with this id in the layout must be a RelativeLayout or subclass.
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", RelativeLayout.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else turns a second unbind() into an IllegalStateException
    // rather than a repeat of the cleanup.
    PersonAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is reset, including non-clickable ones, so none of the
    // views stays referenced from the activity.
    target.mainContent = null;
    target.userAvatar = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.btnAdd = null;
    target.btnAdd2 = null;
    target.lyTopBar = null;
    target.layIv = null;
    target.layTv = null;
    target.fullScreen = null;
    target.lyTopPic = null;
    target.userAvatar1 = null;
    target.userAvatar2 = null;
    target.electBodyIm = null;
    target.llayout1 = null;
    target.layLeft = null;
    target.layRight = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mainTitle = null;
    target.headerTitle = null;

    // Listener removal uses the stored views rather than the activity fields, which were just
    // nulled above; each stored view is then dropped as well.
    userAvatarClickView.setOnClickListener(null);
    userAvatarClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnAdd2ClickView.setOnClickListener(null);
    btnAdd2ClickView = null;
    fullScreenClickView.setOnClickListener(null);
    fullScreenClickView = null;
    tvMenuClickView.setOnClickListener(null);
    tvMenuClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
  }
}
