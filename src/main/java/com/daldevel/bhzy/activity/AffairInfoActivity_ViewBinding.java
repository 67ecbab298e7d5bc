/*
 * Connects AffairInfoActivity's annotated fields and its click method to the inflated layout. The
 * constructor finds each view under the given root, casts it to the field's type and assigns it to
 * the activity. Each view listed in @OnClick is also kept in a ...ClickView field and gets a
 * debouncing listener that forwards to target.onClick. unbind reverses all of this: it clears
 * every field and listener, and a second call throws.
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

/**
 * Holds the activity only between construction and unbind; the nine click-view fields keep the
 * views whose listeners unbind must remove.
 */
public class AffairInfoActivity_ViewBinding implements Unbinder {
  private AffairInfoActivity target;

  private View userAvatarClickView;

  private View btnAddClickView;

  private View btnAdd2ClickView;

  private View btnCancelClickView;

  private View fullScreenClickView;

  private View btnEditClickView;

  private View layRightClickView;

  private View tvMenuClickView;

  private View tvMenuAddClickView;

  @UiThread
  public AffairInfoActivity_ViewBinding(AffairInfoActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffairInfoActivity_ViewBinding(final AffairInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the text names the
    // field and method for that message; castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarClickView = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, then
    // calls doClick, which hands over the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in one step, and no extra reference is
    // kept, since unbind has no listener to remove from them.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view under elect_body_im must be a PhotoViewZoom, otherwise binding throws here.
    target.electBodyIm = Utils.findRequiredViewAsType(source, R.id.elect_body_im, "field 'electBodyIm'", PhotoViewZoom.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    // lay_right, tv_menu and tv_menuAdd follow the same pattern, so every id in the @OnClick list
    // gets a forwarding listener and a kept reference.
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onClick'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    layRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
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

  /**
   * Overrides must call this method, since only it clears the fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AffairInfoActivity target = this.target;
    // A second call finds target already null and fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding itself no longer references the activity.
    this.target = null;

    // Any later use of these fields in the activity throws NullPointerException.
    target.userAvatar = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.btnAdd = null;
    target.btnAdd2 = null;
    target.btnCancel = null;
    target.llayout1 = null;
    target.lyTopBar = null;
    target.layIv = null;
    target.layTv = null;
    target.fullScreen = null;
    target.lyTopPic = null;
    target.btnEdit = null;
    target.electBodyIm = null;
    target.layLeft = null;
    target.layRight = null;
    target.mainContent = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mainTitle = null;
    target.headerTitle = null;

    // Each listener keeps a reference to the activity through target, so removing the listeners
    // ends that link from the views; the kept view references are then dropped.
    userAvatarClickView.setOnClickListener(null);
    userAvatarClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnAdd2ClickView.setOnClickListener(null);
    btnAdd2ClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    fullScreenClickView.setOnClickListener(null);
    fullScreenClickView = null;
    btnEditClickView.setOnClickListener(null);
    btnEditClickView = null;
    layRightClickView.setOnClickListener(null);
    layRightClickView = null;
    tvMenuClickView.setOnClickListener(null);
    tvMenuClickView = null;
    tvMenuAddClickView.setOnClickListener(null);
    tvMenuAddClickView = null;
  }
}
