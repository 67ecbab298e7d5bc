/*
 * Binds the attendance fragment's two time TextViews and btn_add by ID. It installs one debounced
 * listener on btn_add that calls both onClick methods, the View variant first. unbind nulls the
 * fields and removes that listener, and a second call throws.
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

import com.daldevel.bhzy.R;

public class SetFragmentAttendance_ViewBinding implements Unbinder {
    private SetFragmentAttendance target;
    private View btnAddView;

    @UiThread
    public SetFragmentAttendance_ViewBinding(SetFragmentAttendance target, View source) {
        this.target = target;
        target.attendancebegintime = Utils.findRequiredViewAsType(source, R.id.attendancebegintime, "field 'attendancebegintime'", TextView.class);
        target.attendanceendtime = Utils.findRequiredViewAsType(source, R.id.attendanceendtime, "field 'attendanceendtime'", TextView.class);
        // One lookup serves the field and both @OnClick methods, so a missing btn_add fails with a
        // message naming all three.
        View view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd', method 'onClick', and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        this.btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Runs in a fixed order: onClick(View) performs the validation and save, then
                // onClick() runs.
                target.onClick(v);
                target.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SetFragmentAttendance target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;
        target.attendancebegintime = null;
        target.attendanceendtime = null;
        target.btnAdd = null;
        // The time TextViews' listeners were installed by the fragment itself, so only btn_add's
        // listener is removed here.
        this.btnAddView.setOnClickListener(null);
        this.btnAddView = null;
    }
}
