/*
 * Connects a LoginActivity to its layout. The constructor finds the phone and password inputs and
 * four text views, stores them in the activity's fields, and routes clicks on five views to the
 * activity's single onClick through debounced listeners. The clickable views are also kept here so
 * that unbind can detach their listeners. unbind clears both the activity's fields and these
 * listeners, and it can succeed only once per binding.
 */
package com.daldevel.bhzy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevel.bhzy.R;

import xin.hoo.common.view.widget.CommonEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind clears it; a null value here means the binding has already
     * been released.
     */
    private LoginActivity target;
    /**
     * Kept only so unbind can remove each view's click listener. tvServiceClickView has no
     * matching field on the activity.
     */
    private View tvCommitClickView;
    private View tvForgetpwdClickView;
    private View tvRegistClickView;
    private View mainH3TitleClickView;
    private View tvServiceClickView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type fails here with an exception naming the field, rather
        // than leaving the field null for later code.
        target.etTelPhone = Utils.findRequiredViewAsType(source, R.id.etTelPhone, "field 'etTelPhone'", CommonEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", CommonEditText.class);
        // The view is both a field and a click source, so it is looked up once, then cast for the
        // field, and the untyped reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitClickView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener hands the clicked view to the same onClick, which has to tell the
                // views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
        target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
        tvForgetpwdClickView = view;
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
        view = Utils.findRequiredView(source, R.id.main_h3_title, "field 'mainH3Title' and method 'onClick'");
        target.mainH3Title = Utils.castView(view, R.id.main_h3_title, "field 'mainH3Title'", TextView.class);
        mainH3TitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_service is bound for clicks only; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        tvServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here instead of running on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTelPhone = null;
        target.etPwd = null;
        target.tvCommit = null;
        target.tvForgetpwd = null;
        target.tvRegist = null;
        target.mainH3Title = null;

        // Removing the listeners drops their references to the activity, so these views no longer
        // keep it reachable.
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
        tvForgetpwdClickView.setOnClickListener(null);
        tvForgetpwdClickView = null;
        tvRegistClickView.setOnClickListener(null);
        tvRegistClickView = null;
        mainH3TitleClickView.setOnClickListener(null);
        mainH3TitleClickView = null;
        tvServiceClickView.setOnClickListener(null);
        tvServiceClickView = null;
    }
}
