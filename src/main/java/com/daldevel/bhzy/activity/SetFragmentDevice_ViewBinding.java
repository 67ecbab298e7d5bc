/*
 * Connects SetFragmentDevice to its layout. The constructor looks up four views by id, assigns
 * them to the fragment's fields and sends clicks on btn_add and txt_device to onViewClicked.
 * unbind undoes this once, clearing the fields and listeners so the fragment no longer holds the
 * views.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

public class SetFragmentDevice_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private SetFragmentDevice target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnAddView;

  private View txtDeviceView;

  @UiThread
  public SetFragmentDevice_ViewBinding(final SetFragmentDevice target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type;
    // the text names the field in that error.
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_device, "field 'txtDevice' and method 'onViewClicked'");
    target.txtDevice = Utils.castView(view, R.id.txt_device, "field 'txtDevice'", TextView.class);
    txtDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragmentDevice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.mPtrrv = null;
    target.refreshLayout = null;
    target.btnAdd = null;
    target.txtDevice = null;

    // Removing the listeners drops the callbacks that hold the fragment.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    txtDeviceView.setOnClickListener(null);
    txtDeviceView = null;
  }
}
