/*
 * Wraps a plain Dialog built from dialog_account that shows one text field with cancel and confirm
 * buttons. Cancel closes the dialog itself. Confirm is only passed on to the listener given to
 * setOnClickListener, so that listener reads getRemark() and calls dismiss() when it is done.
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldevel.bhzy.R;

public class AccountDialog implements View.OnClickListener {
    private EditText et_oldpwd;
    private TextView tv_cancel, tv_sure;
    private Dialog dialog;
    private int type = 1;
    private String remark = "";

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AccountDialog(Context context) {

        dialog = new Dialog(context);
        // The content view must be set before the findViewById calls below; otherwise they return
        // null and the setOnClickListener calls throw.
        dialog.setContentView(R.layout.dialog_account);

        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default window background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        et_oldpwd = dialog.findViewById(R.id.et_oldpwd);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }


    /**
     * The isShowing checks make repeated show() or dismiss() calls no-ops.
     */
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
            case R.id.tv_sure:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Returns the field's live Editable, so it reflects edits made after the call; call toString()
     * on it to keep a snapshot.
     */
    public Editable getRemark() {
        return et_oldpwd.getText();
    }

    public void setRemark(String remark) {
        et_oldpwd.setText(remark);
    }

    /**
     * Always 1 here, since nothing in this class assigns type.
     */
    public int getType() {
        return type;
    }
}
