/*
 * Binds alarm records to list rows that have quick actions: a colour-coded level label, plus an
 * extra false-alarm button for records without level 1, 2 or 3. Tapping the thumbnail saves a JSON
 * snapshot of the record to shared preferences and then opens AlarmActivity for a result. The
 * level button opens one dialog that all rows share. When the user confirms, the chosen level and
 * remark are posted through ApiClient.affairAdd. The false-alarm button posts a fixed level-3
 * record with no dialog. Only a C.SUCCESS reply reaches the listener. The dialog path also updates
 * the matching ALARM_COLLECT row in the local database.
 */
package com.daldevel.bhzy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.activity.AlarmActivity;
import com.daldevel.bhzy.activity.MyFragment9;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.dialog.EventActDialog;
import com.daldevel.bhzy.interfaces.OnAddActClickListener;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class AlarmAdapter1 extends RecyclerViewAdapter<AlarmCollect> {

    private MyFragment9 frm;
    /**
     * Gets the row position and the level string, and only after a C.SUCCESS reply. When it is
     * null, the request and the toast still happen, but there is no callback and, in the dialog
     * path, no local database update.
     */
    private OnAddActClickListener onAddActClickListener;


    public void setOnAddActClickListener(OnAddActClickListener onAddActClickListener) {
        this.onAddActClickListener = onAddActClickListener;
    }

    protected LayoutInflater mInflater;
    protected int mCount = 0;

    public static final int TYPE_HEADER = 0;

    public static final int TYPE_HISVIDEO = 1;
    public static final int TYPE_MESSAGE = 2;

    /**
     * The RecyclerView and the row layout id go straight to the base adapter, and all binding
     * happens in fillData.
     */
    public AlarmAdapter1(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }


    /**
     * A single dialog for the whole adapter, reused by every row. As a field initializer it runs
     * after super(recyclerView, layoutId) returns, so it gets whatever mContext the base
     * constructor left.
     */
    private EventActDialog numberDialog = new EventActDialog(mContext);


    public void setCount(int count) {
        mCount = count;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void fillData(ViewHolderHelper helper, int position, AlarmCollect dataBean) {
        // Rows are recycled, so every bind must set each state it changes. Each level branch below
        // sets the label text, both backgrounds and btn_act3 visibility, so nothing from an
        // earlier record stays behind.
        RelativeLayout rel_m_r = helper.getView(R.id.rel_m_r);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.imageRoundLoader(mContext, dataBean.getThumb(), iv_avatar,
                R.mipmap.loading_bg2, R.mipmap.loading_bg2);
        Button btn_act1 = helper.getView(R.id.btn_act1);
        Button btn_act2 = helper.getView(R.id.btn_act2);
        Button btn_act3 = helper.getView(R.id.btn_act3);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);


        // String concatenation turns a null device name or date into the text "null" instead of
        // throwing.
        tv_name.setText("" + dataBean.getDevName());
        tv_time.setText("" + dataBean.getNowDate());
        // For example, level 2 shows "一般" on a yellow button and a yellow row background and hides
        // btn_act3. Levels 1 and 3 work the same way with red and green.
        if (dataBean.getLevel() == 1) {
            btn_act2.setText("紧急");
            btn_act2.setBackgroundResource(R.drawable.selector_btn_red);
            rel_m_r.setBackgroundResource(R.drawable.selector_btn_red);
            btn_act3.setVisibility(View.GONE);
        } else if (dataBean.getLevel() == 2) {
            btn_act2.setText("一般");
            btn_act2.setBackgroundResource(R.drawable.selector_btn_yellow);
            rel_m_r.setBackgroundResource(R.drawable.selector_btn_yellow);
            btn_act3.setVisibility(View.GONE);
        } else if (dataBean.getLevel() == 3) {
            btn_act2.setText("误报");
            btn_act2.setBackgroundResource(R.drawable.selector_btn_green);
            rel_m_r.setBackgroundResource(R.drawable.selector_btn_green);
            btn_act3.setVisibility(View.GONE);
        } else {
            // Any other level, such as 0 or an unexpected value, shows a blue "待处理" label and
            // reveals btn_act3 as a one-tap "误报" action.
            btn_act2.setText("待处理");
            btn_act2.setBackgroundResource(R.drawable.selector_btn_blue);
            rel_m_r.setBackgroundResource(R.drawable.shape_label_blue_bg);
            btn_act3.setText("误报");
            btn_act3.setVisibility(View.VISIBLE);
        }

        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh snapshot. Values read through + "" become "null" when
                // absent, while the plain getters may put real nulls into the map.
                HashMap<String, String> map = new HashMap<>();
                map.put("eventNo", dataBean.getEventNo());
                map.put("name", dataBean.getName());
                map.put("thumb", dataBean.getThumb());
                map.put("devNo", dataBean.getDevNo());
                map.put("devName", dataBean.getDevName());
                map.put("nowDate", dataBean.getNowDate() + "");
                map.put("orgname", dataBean.getOrgname() + "");
                map.put("type", ObjectUtils.ReplaceBlank(dataBean.getType()));
                map.put("status", dataBean.getStatus() + "");
                // Written under one fixed key before the activity starts, so each tap on any row
                // replaces the snapshot from the previous tap.
                SPUtils.put(C.Situation.SP_ALARM_DETIL, ObjectUtils.getJsonStr(map));
                skipToDeatil(dataBean.getEventNo() + "");
            }
        });
        btn_act2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event number and the request map are captured for this tap. The dialog
                // callbacks and the response then use these values, not whatever the dialog holds
                // later.
                final String EVENT_NO = dataBean.getEventNo();
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("eventNo", dataBean.getEventNo());
                // Clears the remark before showing, so text typed for another row is not carried
                // into this one.
                numberDialog.setRemark("");
                numberDialog.show();
                numberDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog reports which of its views was tapped. Cancel only closes it,
                        // sure sends the request, and any other id is ignored.
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                numberDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // The remark and the level both become strings here. A null remark
                                // is sent as "null", and the level is whatever
                                // numberDialog.getType() returns, in text form.
                                hashMap.put("remark", numberDialog.getRemark() + "");
                                hashMap.put("level", numberDialog.getType() + "");
                                // This path sends state "1", while the btn_act3 path sends "2".
                                hashMap.put("state", "1");
                                // The dialog is dismissed before the request. onNext reads the
                                // remark and level captured in hashMap above, so the shared
                                // dialog may be reused before the response arrives.
                                numberDialog.dismiss();
                                /* 准备接口 */
                                RetrofitHelper.create(UrlHelper.HTTP_URL,
                                        ApiClient.class).affairAdd(ObjectUtils.getRequestBody(hashMap))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<CommModel>() {
                                            @Override
                                            public void onCompleted() {
                                                Log.e("bm", "提交  onCompleted");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Network or parsing failures end up here. The
                                                // listener is not called and the local row is not
                                                // touched, so the list keeps showing the old level.
                                                numberDialog.dismiss();
                                                Log.e("bm", "提交   onError===》：" + e.toString());
                                                ToastUtils.showCustomMessage("服务器异常");

                                            }

                                            @Override
                                            public void onNext(CommModel model) {
                                                // This runs for any server code, but the listener and
                                                // local update below happen only when the code is
                                                // C.SUCCESS.
                                                numberDialog.dismiss();
                                                if (onAddActClickListener != null && model.getCode() == C.SUCCESS) {
                                                    // The position is the index this row had when it was
                                                    // bound, captured in the closure, and not its index
                                                    // when the reply arrives.
                                                    onAddActClickListener.onActForType(position,
                                                            hashMap.get("level"));
                                                    // Status is always set to '2'. The remark, level and
                                                    // event number are bound to the three placeholders
                                                    // in that order, and this statement runs on the main
                                                    // thread because of observeOn(mainThread()).
                                                    String sql2 = "UPDATE   ALARM_COLLECT SET  status ='2' , REMARK =? , LEVEL =? " +
                                                            "   where EVENT_NO =? ";
                                                    Log.e("sql=======>>>", sql2);
                                                    MyApplication.getDaoInstant().getAlarmCollectDao().getDatabase().execSQL(sql2,
                                                            new Object[]{hashMap.get("remark"), hashMap.get("level"), "" + EVENT_NO});
                                                }
                                                Log.e("onNext", "onNext 提交  onCompleted");

                                                // The server message is toasted in both cases. A
                                                // code other than C.SUCCESS is first passed to
                                                // BaseService.actCustom.
                                                if (model.getCode() == C.SUCCESS) {
                                                    ToastUtils.showCustomMessage(model.getMsg());
                                                } else {
                                                    BaseService.actCustom(model.getCode());
                                                    ToastUtils.showCustomMessage(model.getMsg());
                                                }
                                            }
                                        });

                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        // One-tap false-alarm action, shown only for records without level 1, 2 or 3. It sends the
        // request straight away with no dialog.
        btn_act3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("eventNo", dataBean.getEventNo());
                // Fixed payload: a preset remark, level "3" and state "2". Nothing is taken from
                // the dialog.
                hashMap.put("remark", "误报，清除");
                hashMap.put("level", "3");
                hashMap.put("state", "2");
                numberDialog.dismiss();
                /* 准备接口 */
                RetrofitHelper.create(UrlHelper.HTTP_URL,
                        ApiClient.class).affairAdd(ObjectUtils.getRequestBody(hashMap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CommModel>() {
                            @Override
                            public void onCompleted() {
                                Log.e("bm", "提交  onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                numberDialog.dismiss();
                                Log.e("bm", "提交   onError===》：" + e.toString());
                                ToastUtils.showCustomMessage("服务器异常");

                            }

                            @Override
                            public void onNext(CommModel model) {
                                numberDialog.dismiss();
                                // The listener always receives "3" here. Unlike the dialog path,
                                // this branch runs no local ALARM_COLLECT update.
                                if (onAddActClickListener != null && model.getCode() == C.SUCCESS)
                                    onAddActClickListener.onActForType(position, "3");
                                Log.e("onNext", "onNext 提交  onCompleted");

                                if (model.getCode() == C.SUCCESS) {
                                    ToastUtils.showCustomMessage(model.getMsg());
                                } else {
                                    BaseService.actCustom(model.getCode());
                                    ToastUtils.showCustomMessage(model.getMsg());
                                }
                            }
                        });
            }
        });


    }


    /**
     * The cast needs mContext to be an Activity, otherwise it throws ClassCastException. The
     * result comes back to that Activity with C.Constance.REQUEST_CODE.
     */
    private void skipToDeatil(String id) {
        Intent intent = new Intent(mContext, AlarmActivity.class);
        // The event number goes in as a string under "Id". A null event number becomes "null"
        // because of the + "" at the call sites.
        intent.putExtra("Id", id);
        ((Activity) mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }


}
