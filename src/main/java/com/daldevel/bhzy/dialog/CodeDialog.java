/*
 * Wraps a Dialog built from dialog_code that holds a CommonEditText, an image and cancel and
 * confirm buttons. Cancel dismisses the dialog. Taps on the image and on confirm are both
 * forwarded to the single listener set with setOnClickListener, and they do nothing if no listener
 * is set. The dialog never closes itself on confirm, so the listener decides when to call
 * dismiss().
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

import xin.hoo.common.view.widget.CommonEditText;

public class CodeDialog implements View.OnClickListener {
    private TextView tv_tag, tv_cancel, tv_sure;
    private Dialog dialog;
    private CommonEditText etCode;
    private ImageView ivCode;

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public CodeDialog(Context context) {

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_code);
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        etCode= dialog.findViewById(R.id.etCode);
        ivCode = dialog.findViewById(R.id.iv_code);
        tv_tag = dialog.findViewById(R.id.tv_tag);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);
        // The image gets the same click handler as the buttons, so its taps reach the iv_code
        // branch of onClick.
        ivCode.setOnClickListener(this);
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
                // The listener receives the tapped view itself, so it must branch on v.getId() to
                // tell the two forwarded taps apart: R.id.iv_code for the image, R.id.tv_sure for
                // confirm.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
        }
    }
}
