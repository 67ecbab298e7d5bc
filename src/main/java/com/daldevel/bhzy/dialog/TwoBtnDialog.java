/*
 * Wraps an Android Dialog built from R.layout.dialog_two_btn with a transparent window; the caller
 * sets the text with setContent and the listener with setOnClickListener, then calls show. The
 * listener gets the tapped view and tells the buttons apart by its id, R.id.tv_left or
 * R.id.tv_right.
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.daldevel.bhzy.R;

/**
 * Confirm dialog with a message and two buttons. Both buttons only go to the listener, so the
 * listener decides when to close.
 */
public class TwoBtnDialog implements View.OnClickListener {
    private Dialog dialog;
    private TextView tv_content, tv_left, tv_right;
    private View.OnClickListener onClickListener;

    public TwoBtnDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_two_btn);

        // getWindow can return null; the transparent background lets the layout's own shape show
        // instead of the dialog frame.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_content = dialog.findViewById(R.id.tvContent);
        tv_left = dialog.findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        tv_right = dialog.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
    }

    public void setContent(String value) {
        tv_content.setText(value);
    }

    public void show() {
        // The isShowing check makes a second show call do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // tv_left falls through to tv_right, so both share one path; with no listener set, a tap
        // does nothing and the dialog stays open.
        switch (v.getId()) {
            case R.id.tv_left:
            case R.id.tv_right:
                if (null != onClickListener)
                    onClickListener.onClick(v);
        }
    }
}
