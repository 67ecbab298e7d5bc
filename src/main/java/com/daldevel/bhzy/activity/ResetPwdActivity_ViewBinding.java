/*
 * Connects ResetPwdActivity to its layout: each view field is looked up by id under a root view
 * and cast to its type. The six clickable views get a listener that forwards to target.onClick.
 * The clickable views are also kept here, so unbind can later detach their listeners and null both
 * the activity's fields and this object's references.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevel.bhzy.R;

import xin.hoo.common.view.widget.CommonEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private ResetPwdActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View btnBackClickView;

  private View sendCodeClickView;

  private View tvCommitClickView;

  private View tvRegistClickView;

  private View tvLoginClickView;

  private View imageClickView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and the method
    // being bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the tapped view to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.etTelPhone = Utils.findRequiredViewAsType(source, R.id.etTelPhone, "field 'etTelPhone'", CommonEditText.class);
    target.etTelCode = Utils.findRequiredViewAsType(source, R.id.etTelCode, "field 'etTelCode'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_code, "field 'sendCode'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    tvRegistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etCode is bound last; it has no click handler.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", CommonEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Guards against a second call, since the fields below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.mainTitle = null;
    target.etTelPhone = null;
    target.etTelCode = null;
    target.sendCode = null;
    target.etPwd = null;
    target.tvCommit = null;
    target.tvRegist = null;
    target.tvLogin = null;
    target.image = null;
    target.etCode = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    tvRegistClickView.setOnClickListener(null);
    tvRegistClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
