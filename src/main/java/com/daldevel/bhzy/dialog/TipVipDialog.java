/*
 * Reads the saved main record set, finds entries whose person type is 3, and fills an inner dialog
 * with that person's avatar, name, phone, type, time and device number. It then starts a 60-second
 * countdown that closes the dialog. The class is a Dialog only in type: show and dismiss are
 * redirected to the inner dialog built in the constructor. A Runnable posted on mHandler2 lowers
 * num each second and sends message 100. handleMessage updates the close label and calls
 * closeHandler at zero, the same path used by the title and cancel taps.
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.InOutModel;
import com.daldevel.bhzy.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

public class TipVipDialog extends Dialog implements View.OnClickListener {
    /**
     * Inner dialog that holds the layout; the overridden show() and dismiss() act only on this
     * one, not on the styled superclass window.
     */
    private Dialog dialog;
    private TextView tv_cancel, tv_sure, tvNum;
    private View.OnClickListener onClickListener;
    private ImageView userAvatar,ivDel, ivAdd;
    private TextView  welcomeTit, tvClose,tvName,tvSex,tvPhone,tvType,tvTime,tvAddr;
    /**
     * Seconds left; the runnable decrements it before each tick, and closeHandler resets it to 60
     * so a later timeDown starts full.
     */
    private int num = 60;
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 is the remaining seconds: from a fresh start it goes 59, 58 … 1 updating the
            // label, then 0 closes the dialog.
            if (msg.what == 100) {
                if (msg.arg1 <= 0) {
                    //表示倒数结束，关闭界面
                    closeHandler();
                } else if(msg.arg1<60){
                    if (tvClose != null)
                        tvClose.setText(msg.arg1 + "s后关闭");

                }
            }
        }
    };
    /**
     * The runnable is removed first so no tick arrives after dismissal; then the label, its
     * enabled state and num are restored before hiding.
     */
    private void closeHandler() {
        mHandler2.removeCallbacks(runnable);
        tvClose.setText("关闭");
        tvClose.setEnabled(true);
        num=60;
        dismiss();
    }

    public TipVipDialog(Context context) {
        super(context, R.style.myCorDialog);
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_tip_vip);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        // Width is the stored value under C.Window.SP_HEIGHT (default "200") scaled to 65 percent;
        // the compound assignment truncates to int, so 200 becomes 130, and a non-numeric value
        // makes parseInt throw.
        params.width = Integer.parseInt(SPUtils.get(C.Window.SP_HEIGHT, "200").toString());
        params.width *= 0.65;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));


        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);


        welcomeTit = dialog.findViewById(R.id.welcome_tit);
        tvClose = dialog.findViewById(R.id.tv_close);
        userAvatar = dialog.findViewById(R.id.user_avatar);

        tvName = dialog.findViewById(R.id.tv_name);
        tvSex = dialog.findViewById(R.id.tv_sex);
        tvPhone = dialog.findViewById(R.id.tv_phone);
        tvType = dialog.findViewById(R.id.tv_type);
        tvTime = dialog.findViewById(R.id.tv_time);
        tvAddr = dialog.findViewById(R.id.tv_addr);


        // Data is filled in during construction, so the record set must already be saved when the
        // dialog is created.
        showData();
    }

    public void showData() {
        Log.v("showData", "showData=====1");
        //原始数据展示
        String mainStr = (String) SPUtils.get(C.Situation.SP_MAIN_DATA, "");
        InOutModel inOutModel = (InOutModel) ObjectUtils.getObjData(mainStr,InOutModel.class);

        List<Object> mainDatas = new ArrayList<>();

        //查找贵宾记录并展示
        for(int i=0;i< inOutModel.getData().getBaselist().size();i++){
            Log.v("showData", "showData=====2");

            // Each match overwrites the same views and calls timeDown again, so with several
            // matches the last one stays shown and the count continues from the current num
            // instead of restarting at 60.
            if(inOutModel.getData().getBaselist().get(i).getPerType()==3){
                Log.v("showData", "showData=====3");
                GlideUtils.imageLoader(getContext(), inOutModel.getData().getBaselist().get(i).getOldthumb(), userAvatar, R.mipmap.loading_bg, R.mipmap.loading_bg);
                welcomeTit.setText("欢迎"+ inOutModel.getData().getBaselist().get(i).getName()+"贵宾莅临！");
                tvName.setText(inOutModel.getData().getBaselist().get(i).getName());
                tvPhone.setText(inOutModel.getData().getBaselist().get(i).getPhone());
                tvType.setText(CommonUtil.getPerTypeName(inOutModel.getData().getBaselist().get(i).getPerType()));
                tvTime.setText(inOutModel.getData().getBaselist().get(i).getNowDate());
                tvAddr.setText(inOutModel.getData().getBaselist().get(i).getDevNo());

                timeDown();
            }

        }
        welcomeTit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeHandler();
            }
        });
    }
    private Runnable runnable;
    /**
     * Any earlier runnable is removed before a new one is made, so only one chain of ticks runs at
     * a time.
     */
    public void timeDown(){
        tvClose.setEnabled(false);
        tvClose.setText(num+"s后关闭");
        if (runnable != null)
            mHandler2.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    //这里再次调用此Runnable对象，以实现每秒一次的定时器操作
                    Message message = mHandler2.obtainMessage();
                    num--;
                    message.what = 100;
                    message.arg1 = num;
                    mHandler2.sendMessage(message);
                    // Re-posts itself every second; the chain stops only when closeHandler removes
                    // it.
                    mHandler2.postDelayed(this, 1000);
                }
            };
            mHandler2.postDelayed(runnable, 1000);

    }
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Cancel closes and stops the timer here; iv_code and tv_sure go to the listener from
        // setOnClickListener, which gets the view to tell them apart.
        switch (v.getId()) {
            case R.id.iv_code:
                if (null != onClickListener)
                    onClickListener.onClick(v);
                break;
            case R.id.tv_cancel:
                closeHandler();
                break;
            case R.id.tv_sure:
                if (null != onClickListener)
                    onClickListener.onClick(v);
        }
    }

    public int getCount() {
        return num;
    }

    public void setCount(int num) {
        this.num = num;
        if (tvNum != null)
            tvNum.setText(num + "");
    }
}
