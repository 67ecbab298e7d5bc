/*
 * Wires the password screen's views into SetFragmentPwd's fields in the constructor and takes them
 * apart again in unbind. The constructor looks up each view in source by id and fails at once if
 * one is missing or of the wrong type. Taps on the two text buttons go through a debouncing
 * listener to target.onClick. unbind must come after the constructor and only once: it clears
 * target, nulls every bound field and detaches both listeners, and a second call throws.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds SetFragmentPwd's views and sends the clicks of tv_commit and tv_del to target.onClick;
 * unbind releases them again.
 */
public class SetFragmentPwd_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, which is how a repeated unbind is
   * detected.
   */
  private SetFragmentPwd target;

  /**
   * Held only so unbind can remove the listener; target.tvCommit is already null by then.
   */
  private View tvCommitView;

  private View tvDelView;

  @UiThread
  public SetFragmentPwd_ViewBinding(final SetFragmentPwd target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent from source or the
    // view has another class.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgcode = Utils.findRequiredViewAsType(source, R.id.tv_orgcode, "field 'tvOrgcode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Lookup and cast are split here so the same View both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Both buttons call the same target.onClick, so it must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.mainCon1 = Utils.findRequiredViewAsType(source, R.id.main_con_1, "field 'mainCon1'", LinearLayout.class);
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragmentPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.tvName = null;
    target.tvOrgcode = null;
    target.tvPhone = null;
    target.tvCommit = null;
    target.tvDel = null;
    target.lyTopBar = null;
    target.mainCon1 = null;
    target.etOldpwd = null;
    target.etPwd = null;
    target.etPwd2 = null;

    // Detaching the listeners drops the views' reference to target held by the anonymous classes.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
