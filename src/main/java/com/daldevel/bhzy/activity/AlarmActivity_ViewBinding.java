/*
 * Connects AlarmActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id in the source view, assigns the typed view to the matching field,
 * and for the seven clickable ids installs a listener that forwards to target.onClick. unbind
 * undoes this once: it nulls every field on the activity, removes the listeners and drops its own
 * references. A second unbind throws, since the target is cleared on the first call.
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

public class AlarmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AlarmActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View userAvatarView;
  private View btnAddView;
  private View btnAdd2View;
  private View btnCancelView;
  private View fullScreenView;
  private View btnEditView;
  private View tvMenuAddView;

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // The decor view is the window's root, so the activity's content must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the description
    // string is used in that error message.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    // The lookup and the cast are split because the untyped view is also needed to attach the
    // listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick,
    // which passes the clicked view so onClick can switch on its id.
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
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add2, "field 'btnAdd2' and method 'onClick'");
    target.btnAdd2 = Utils.castView(view, R.id.btn_add2, "field 'btnAdd2'", Button.class);
    btnAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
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
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTopPic = Utils.findRequiredViewAsType(source, R.id.ly_top_pic, "field 'lyTopPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.electBodyIm = Utils.findRequiredViewAsType(source, R.id.elect_body_im, "field 'electBodyIm'", PhotoViewZoom.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // Guards against a second unbind or an unbind after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the object no longer holds the activity.
    this.target = null;

    target.mainContent = null;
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
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.mainTitle = null;
    target.headerTitle = null;

    // Listeners are removed because each anonymous listener holds a reference to the activity.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnAdd2View.setOnClickListener(null);
    btnAdd2View = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvMenuAddView.setOnClickListener(null);
    tvMenuAddView = null;
  }
}
