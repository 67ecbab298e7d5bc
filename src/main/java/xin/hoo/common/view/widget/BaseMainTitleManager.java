/*
 * Drives a shared toolbar in an activity: it finds the back, title and menu views, resets them,
 * and lets subclasses choose what appears for each page state. initTitle must run first, since the
 * other methods use the views and context it stores; setTitle then hides everything, builds fresh
 * layout params, calls the setMainTitle hook and sets the status bar mode. setTitleBg and
 * setTitleColor change the views only while the state is 0.
 */
package xin.hoo.common.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import xin.hoo.common.R;
import xin.hoo.common.utils.DensityUtil;
import xin.hoo.common.view.widget.statusbar.StatusBarFontHelper;

/**
 * Toolbar 的 title 管理器
 */
public abstract class BaseMainTitleManager implements View.OnClickListener {

    protected Activity activity;
    protected String city;
    protected Context context;
    protected int currentState;
    protected RelativeLayout toolbar;
    protected TextView btn_left, btn_center, btn_right, btn_rightAdd;
    protected int alpha, color_2;
    protected RelativeLayout.LayoutParams lp;
    protected Drawable drawable;
    protected RelativeLayout bottom_layout;
    //标识是否 有 消息
    protected boolean haveMessage;
    protected int mineAlpha = 255;
    protected int titleTVColor;
    protected int mineColor;
    private int statusType;

    public BaseMainTitleManager() {
    }

    /**
     * The toolbar and the four text views are looked up by id in the activity's layout and
     * dereferenced later, so all must exist there. Back and menu clicks both arrive at onClick.
     */
    public void initTitle(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        toolbar = activity.findViewById(R.id.main_title);
        bottom_layout = activity.findViewById(R.id.bottom_layout);
        btn_left = activity.findViewById(R.id.btn_back);
        btn_center = activity.findViewById(R.id.tv_title);
        btn_right = activity.findViewById(R.id.tv_menu);
        btn_rightAdd = activity.findViewById(R.id.tv_menuAdd);

        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    /**
     * currentState is stored before the hook runs, so setTitleBg and setTitleColor branch on it
     * later. The statusType returned by StatusBarFontHelper is passed straight to setLightMode.
     */
    public void setTitle(int currentState) {
        this.currentState = currentState;
        Log.d("mainTitle", "设置标题");
        hideAll();
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
        lp.setMargins(0, 0, 0, DensityUtil.px2dip(context, 40));
        lp.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
        setMainTitle(currentState);
        statusType = StatusBarFontHelper.setStatusBarMode(activity, true);
        StatusBarFontHelper.setLightMode(activity, statusType);
    }

    public void setMainTitle(int position) {
    }

    /**
     * Uses lp, so it must run after setTitle has created it; called earlier it throws a
     * NullPointerException.
     */
    protected void setTitleOne() {
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        toolbar.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.C21));
        btn_center.setVisibility(View.VISIBLE);
        btn_center.setTextColor(context.getResources().getColor(R.color.bg_white));
        btn_center.setText("智能垃圾桶");
    }


    /**
     * Clears visibility, icons and text so each state starts from the same blank toolbar;
     * btn_rightAdd is hidden but keeps its text and icons.
     */
    private void hideAll() {
        toolbar.setVisibility(View.GONE);
        btn_left.setVisibility(View.GONE);
        btn_center.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_rightAdd.setVisibility(View.GONE);
        btn_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btn_center.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btn_left.setText("");
        btn_center.setText("");
        btn_right.setText("");
    }

    /**
     * Like setTitleOne this needs lp from setTitle; it re-shows the toolbar with white title text
     * but leaves the text as is.
     */
    public void refreshMine() {
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        toolbar.setVisibility(View.VISIBLE);
        btn_center.setVisibility(View.VISIBLE);
        btn_center.setTextColor(Color.argb(255, 255, 255, 255));
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.C21));
        btn_right.setVisibility(View.VISIBLE);
    }

    protected void startActivity(Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * 设置 状态栏
     */
    protected void setStatus() {
        // setTranslucentStatus uses a KitKat window flag, so it runs only from API 19 up; the tint
        // manager is set up on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit, leaving other window flags as they
            // were; setAttributes applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * alpha runs from 0 (clear) to 255 (opaque) and is applied to the background after the colour,
     * e.g. (128, Color.WHITE) gives a half-transparent white bar in state 0; in any other state it
     * is only stored in mineAlpha.
     */
    public void setTitleBg(int alpha, int color) {
        if (currentState == 0) {
            this.alpha = alpha;
            this.color_2 = color;
            toolbar.setBackgroundColor(this.color_2);
            toolbar.getBackground().setAlpha(this.alpha);
        } else {
            mineAlpha = alpha;
        }
    }

    /**
     * In state 0 the title is white with the given alpha, e.g. 0 hides it and 255 shows it fully;
     * other states leave the text unchanged.
     */
    public void setTitleColor(int alpha) {
        if (currentState == 0) {
            this.alpha = alpha;
            btn_center.setTextColor(Color.argb(alpha, 255, 255, 255));
        } else {
            int i = currentState;
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setHaveMessage(boolean haveMessage) {
        this.haveMessage = haveMessage;
    }
}
