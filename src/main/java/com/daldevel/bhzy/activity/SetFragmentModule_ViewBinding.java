/*
 * Connects SetFragmentModule to its layout. The constructor binds btnAdd and layList and sends
 * each btn_add click to both onClick methods. unbind, allowed once, clears those fields and the
 * listener.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevel.bhzy.R;

public class SetFragmentModule_ViewBinding implements Unbinder {
  private SetFragmentModule target;

  private View btnAddView;

  @UiThread
  public SetFragmentModule_ViewBinding(final SetFragmentModule target, View source) {
    this.target = target;

    View view;
    // The error text names both onClick methods because both are bound to this button.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd', method 'onClick', and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick(View) does the saving; the no-argument overload runs after it.
        target.onClick(p0);
        target.onClick();
      }
    });
    // layList is filled with module rows once the module list arrives.
    target.layList = Utils.findRequiredViewAsType(source, R.id.lay_list, "field 'layList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragmentModule target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    // With layList null, onNext ignores any module response that arrives later.
    target.layList = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
