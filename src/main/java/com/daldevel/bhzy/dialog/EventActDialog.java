/*
 * Wraps a Dialog built from dialog_event_act that collects a remark text and a type chosen from a
 * three-button MyRadioGroup. Choosing a button updates the type field at once, and cancel
 * dismisses the dialog. Confirm is forwarded to the listener given to setOnClickListener, which
 * can read getType() and getRemark() and then dismiss. Both type and the remark text persist on
 * the same instance across show and dismiss.
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.utils.MyRadioGroup;

public class EventActDialog implements View.OnClickListener {
    private EditText et_remark;
    private TextView tv_cancel, tv_sure;
    private Dialog dialog;
    /**
     * Starts at 1, so getType() returns 1 if the user confirms without touching the radio group.
     */
    private int type = 1;
    private String remark = "";

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public EventActDialog(Context context) {

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_event_act);

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        et_remark = dialog.findViewById(R.id.et_remark);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        MyRadioGroup radioGroup = dialog.findViewById(R.id.TypeRadio);
        // Maps rdoBtn01, rdoBtn02 and rdoBtn03 to 1, 2 and 3; for example, checking rdoBtn03 and
        // then confirming makes getType() return 3. Any other checked id leaves type at its
        // previous value.
        radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdoBtn01:
                        type = 1;
                        break;
                    case R.id.rdoBtn02:
                        type = 2;
                        break;
                    case R.id.rdoBtn03:
                        type = 3;
                        break;
                }
                // Logs the chosen type at verbose level on every check change.
                Log.v("MyRadioGroup", "1212122222==>" + type);
            }
        });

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
            case R.id.tv_sure:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Returns the live Editable rather than a copy, so call toString() on it if the text must
     * outlive later edits.
     */
    public Editable getRemark() {
        return et_remark.getText();
    }

    /**
     * Replaces the field's content, which is how to clear or preset the remark before show(),
     * since dismiss does not reset it.
     */
    public void setRemark(String remark) {
        et_remark.setText(remark);
    }

    public int getType() {
        return type;
    }
}
