/*
 * Wraps a Dialog built from dialog_guide with cancel and confirm buttons and keeps an int count
 * for the caller. Cancel dismisses the dialog. Confirm is passed to the listener set with
 * setOnClickListener, which can read getCount(). The count changes only through setCount.
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevel.bhzy.R;

public class GuideDialog implements View.OnClickListener {
    private ImageView ivDel, ivAdd;
    private TextView tv_cancel, tv_sure,tvNum;
    private Dialog dialog;
    /**
     * Starts at 1, and setCount accepts any int, including zero or negatives, with no bounds
     * check.
     */
    private int count=1;

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public GuideDialog(Context context) {

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_guide);
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }


    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_code:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog stays open after confirm, so the forwarded listener must call dismiss()
            // itself.
            case R.id.tv_sure:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Returns the last value passed to setCount, or 1 if setCount was never called.
     */
    public int getCount() {
        return count;
    }

    /**
     * Stores the value first, then shows it as decimal text when a number view is bound, so 12 displays as "12".
     */
    public void setCount(int count) {
        this.count = count;
        if (tvNum != null) {
            // Concatenating with an empty string turns the int into text; passing the int straight
            // to setText would treat it as a string resource id and fail to resolve.
            tvNum.setText(""+count);
        }
    }
}
