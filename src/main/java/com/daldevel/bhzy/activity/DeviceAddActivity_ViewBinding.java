/*
 * Binds the views of a DeviceAddActivity layout into the activity's fields by resource id,
 * attaches click handling to seven of them, and undoes both in unbind. Four buttons forward each
 * click to onClick and then onViewClicked, in that order; the two menu items and the avatar image
 * forward only to onClick. Every lookup is required, so the constructor fails if the layout lacks
 * an id or supplies a view of another type. The target field is non-null from construction until
 * the single permitted unbind call.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.Button;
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

import xin.hoo.common.view.widget.CommonEditText;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private DeviceAddActivity target;

  /**
   * The seven ClickView fields keep each listened-to view, so unbind can detach its listener
   * without a fresh lookup.
   */
  private View btn2CancelClickView;

  private View tvMenuClickView;

  private View tvMenuAddClickView;

  private View userAvatarClickView;

  private View btnAddClickView;

  private View btnCancelClickView;

  private View btn2AddClickView;

  @UiThread
  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddActivity_ViewBinding(final DeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view is not an instance
    // of the given class; the quoted text names the field in that message.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.ly_top_bar, "field 'lyTopBar'", RelativeLayout.class);
    target.llayout1 = Utils.findRequiredViewAsType(source, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
    // The message lists the field and both methods because this view feeds all three.
    view = Utils.findRequiredView(source, R.id.btn2_cancel, "field 'btn2Cancel', method 'onClick', and method 'onViewClicked'");
    target.btn2Cancel = Utils.castView(view, R.id.btn2_cancel, "field 'btn2Cancel'", Button.class);
    btn2CancelClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // When it fires, onClick runs first and onViewClicked second, so any state onClick sets is
    // already visible to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.llayout2 = Utils.findRequiredViewAsType(source, R.id.llayout_2, "field 'llayout2'", LinearLayout.class);
    // btnBack and tvLeftAdd are bound as fields but get no listener here, so their clicks reach
    // neither handler through this binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvLeftAdd = Utils.findRequiredViewAsType(source, R.id.tv_leftAdd, "field 'tvLeftAdd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Menu and avatar clicks go only to onClick, without the onViewClicked call the buttons make.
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
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd', method 'onClick', and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel', method 'onClick', and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_add, "field 'btn2Add', method 'onClick', and method 'onViewClicked'");
    target.btn2Add = Utils.castView(view, R.id.btn2_add, "field 'btn2Add'", Button.class);
    btn2AddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // These input fields must be CommonEditText at their ids; a view of another class fails the
    // cast and stops binding.
    target.etDevicename = Utils.findRequiredViewAsType(source, R.id.et_devicename, "field 'etDevicename'", CommonEditText.class);
    target.etNvrmac = Utils.findRequiredViewAsType(source, R.id.et_nvrmac, "field 'etNvrmac'", CommonEditText.class);
    target.etNvrcln = Utils.findRequiredViewAsType(source, R.id.et_nvrcln, "field 'etNvrcln'", CommonEditText.class);
    target.layDevicename = Utils.findRequiredViewAsType(source, R.id.lay_devicename, "field 'layDevicename'", RelativeLayout.class);
    target.etDeviceno = Utils.findRequiredViewAsType(source, R.id.et_deviceno, "field 'etDeviceno'", CommonEditText.class);
    target.layDeviceno = Utils.findRequiredViewAsType(source, R.id.lay_deviceno, "field 'layDeviceno'", RelativeLayout.class);
    target.etDeviceaddr = Utils.findRequiredViewAsType(source, R.id.et_deviceaddr, "field 'etDeviceaddr'", CommonEditText.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", RelativeLayout.class);
    target.layNvrmac = Utils.findRequiredViewAsType(source, R.id.lay_nvrmac, "field 'layNvrmac'", RelativeLayout.class);
    target.layNvrcln = Utils.findRequiredViewAsType(source, R.id.lay_nvrcln, "field 'layNvrcln'", RelativeLayout.class);
    target.layOutin = Utils.findRequiredViewAsType(source, R.id.lay_outin, "field 'layOutin'", RelativeLayout.class);
    target.layWisdomtype = Utils.findRequiredViewAsType(source, R.id.lay_wisdomtype, "field 'layWisdomtype'", RelativeLayout.class);
    target.layLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'layLeft'", LinearLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // The remark field is bound as a plain EditText, unlike the CommonEditText fields above.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddActivity target = this.target;
    // A second unbind throws; the local copy lets the method keep using the activity after the
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views; any use after unbind sees null.
    target.mainContent = null;
    target.lyTopBar = null;
    target.llayout1 = null;
    target.btn2Cancel = null;
    target.llayout2 = null;
    target.btnBack = null;
    target.tvLeftAdd = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvMenuAdd = null;
    target.userAvatar = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btn2Add = null;
    target.mainTitle = null;
    target.headerTitle = null;
    target.tvName = null;
    target.etDevicename = null;
    target.etNvrmac = null;
    target.etNvrcln = null;
    target.layDevicename = null;
    target.etDeviceno = null;
    target.layDeviceno = null;
    target.etDeviceaddr = null;
    target.layAddress = null;
    target.layNvrmac = null;
    target.layNvrcln = null;
    target.layOutin = null;
    target.layWisdomtype = null;
    target.layLeft = null;
    target.layRight = null;
    target.etRemark = null;

    // Removing each listener drops its anonymous class, which holds the activity, and nulling the
    // field lets this binding release the view too.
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
    btn2AddClickView.setOnClickListener(null);
    btn2AddClickView = null;
  }
}
