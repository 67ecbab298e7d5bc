/*
 * Wraps a plain Dialog showing agreement text and two buttons, and forwards clicks on the text and
 * on both buttons to one caller-supplied listener. The first constructor uses a fixed layout and
 * fills it with HTML in which the agreement titles are coloured. The second takes any layout id
 * and leaves the text to the caller. Callers set the listener and, if needed, text and button
 * labels, then call show().
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.daldevel.bhzy.R;

public class TreatyDialog implements View.OnClickListener {
    private Dialog dialog;
    private TextView tv_content,tv_left,tv_right;
    private View.OnClickListener onClickListener;

    public TreatyDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_treaty_btn);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside the window do not close it, so a choice has to be made with the buttons.
        dialog.setCanceledOnTouchOutside(false);

        tv_content = dialog.findViewById(R.id.tvContent);
        tv_content.setTextSize(16);
        // Html.fromHtml turns the font tags into coloured spans and the br tags into line breaks.
        tv_content.setText(Html.fromHtml("    感谢您信任并使用示例社区APP!<br/>示例社区非常重视您的信息保护，特就 <font color='#F7B500'>《用户协议》</font>和<font color='#F7B500'>《隐私政策》</font>说明如下：<br/>" +
                "<br/>我们深知个人隐私的重要性，您使用我们的产品和服务时所提供的个人信息仅用于《隐私政策》中说明的用途。为了您更好的使用本APP,请您在使用前仔细阅读并确认您已经充分理解<font color='#F7B500'>《用户协议》</font>和<font color='#F7B500'>《隐私政策》</font>的内容。<br/>" +
                "如您同意<font color='#F7B500'>《用户协议》</font>和<font color='#F7B500'>《隐私政策》</font>，请点击“同意”开始我们的产品和服务。 "));
        tv_content.setOnClickListener(this);

        tv_left = dialog.findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        tv_right = dialog.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
    }

    /**
     * The given layout must contain views with ids tvContent, tv_left and tv_right, since each is
     * looked up and given a click listener; callers fill them with setContent and setBtnValues.
     */
    public TreatyDialog(Context context,int id){
        dialog = new Dialog(context);
        dialog.setContentView(id);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);

        tv_content = dialog.findViewById(R.id.tvContent);
        tv_content.setOnClickListener(this);

        tv_left = dialog.findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        tv_right = dialog.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
    }

    public void setContent(String value){
        tv_content.setText(value);
    }

    public void setBtnValues(String left,String right){
        tv_left.setText(left);
        tv_right.setText(right);
    }

    /**
     * The argument goes to ColorDrawable, so it is read as an ARGB colour value, not a resource
     * id.
     */
    public void setDialogBackground(int id){
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(id));
    }

    public void show() {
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
        // All three views reach the same listener, which must check v.getId() to tell the left
        // button, right button and content text apart.
        switch (v.getId()) {
            case R.id.tvContent:
            case R.id.tv_left:
            case R.id.tv_right:
                if (null != onClickListener)
                    onClickListener.onClick(v);
        }
    }
}
