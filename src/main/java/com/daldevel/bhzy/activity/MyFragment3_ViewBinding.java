/*
 * Binds MyFragment3's views into its bound fields and sends clicks on eight views to its onClick.
 * The constructor looks up each id in the given root view and casts it to the field's type.
 * btn_back, tv_leftAdd, lay_left, tv_title, tv_menu, tv_menuAdd, main_title and btn_add each get a
 * debouncing listener that passes the clicked view to target.onClick. Those views are kept in this
 * object so unbind can detach them; unbind nulls every bound field and may be called only once.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldevel.bhzy.R;

import library.PullToRefreshRecyclerView;

public class MyFragment3_ViewBinding implements Unbinder {
  /**
   * Target fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyFragment3 target;

  private View btnBackView;

  private View tvLeftAddView;

  private View layLeftView;

  private View tvTitleView;

  private View tvMenuView;

  private View tvMenuAddView;

  private View mainTitleView;

  /**
   * btn_add has a listener but no field in the fragment, so this is the only reference to it the
   * binding keeps.
   */
  private View btnAddView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id, or a view of another
   * class, throws here with the field or method named in the message. The fragment's layout must
   * therefore contain all of these ids.
   */
  @UiThread
  public MyFragment3_ViewBinding(final MyFragment3 target, View source) {
    this.target = target;

    View view;
    // The list is bound first and takes no click listener.
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // All listeners call the same onClick, and the fragment picks the action by view id; rapid
    // repeated clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAdd, "field 'tvLeftAdd' and method 'onClick'");
    target.tvLeftAdd = Utils.castView(view, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    tvLeftAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_left, "field 'layLeft' and method 'onClick'");
    target.layLeft = Utils.castView(view, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    layLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menuAdd, "field 'tvMenuAdd' and method 'onClick'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menuAdd, "field 'tvMenuAdd'", TextView.class);
    tvMenuAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_title, "field 'mainTitle' and method 'onClick'");
    target.mainTitle = Utils.castView(view, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    mainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    // The fragment also looks up this same WebView itself in initWebView.
    target.echarts1 = Utils.findRequiredViewAsType(source, R.id.echarts_1, "field 'echarts1'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mainCon1 = Utils.findRequiredViewAsType(source, R.id.main_con_1, "field 'mainCon1'", LinearLayout.class);
    // Only the method is bound for btn_add, so the view is looked up just to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, since target is cleared at the start of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the destroyed view tree.
    target.mPtrrv = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.layLeft = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.layRight = null;
    target.mainTitle = null;
    target.headerTitle = null;
    target.echarts1 = null;
    target.refreshLayout = null;
    target.mainCon1 = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvLeftAddView.setOnClickListener(null);
    tvLeftAddView = null;
    layLeftView.setOnClickListener(null);
    layLeftView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvMenuAddView.setOnClickListener(null);
    tvMenuAddView = null;
    mainTitleView.setOnClickListener(null);
    mainTitleView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
