/*
 * Edits the attendance start and end times. On view creation it loads the current pair from the
 * server into two TextViews. Tapping either TextView opens a 24-hour time picker seeded from its
 * "HH:mm" text. The add button sends both values, but only after checking that the end time is not
 * earlier than the start.
 */
package com.daldevel.bhzy.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.SetAttendModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.BaseService;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.DateUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class SetFragmentAttendance extends Fragment {

    /**
     * Declared but never used for logging. The calls here use literal tags instead.
     */
    private static final String TAG = "SetFragmentAttendance";
    @BindView(R.id.attendancebegintime)
    TextView attendancebegintime;
    @BindView(R.id.attendanceendtime)
    TextView attendanceendtime;
    @BindView(R.id.btn_add)
    Button btnAdd;
    Unbinder unbinder;
    /**
     * Only the initial load is tracked so that onDestroyView can cancel it. Save requests are not
     * stored.
     */
    private Subscription attendSubscription;

    /**
     * Handles the save response on the main thread. On success it shows the server message, and
     * any other code goes through BaseService.actCustom first.
     */
    class EditAttendanceSubscriber extends Subscriber<CommModel> {
        EditAttendanceSubscriber() {
        }

        @Override // rx.Observer
        public void onCompleted() {
            Log.e("bm", "提交  onCompleted");
        }

        @Override // rx.Observer
        public void onError(Throwable e) {
            Log.e("bm", "提交   onError===》：" + e.toString());
            ToastUtils.showCustomMessage("服务器异常");
        }

        @Override // rx.Observer
        public void onNext(CommModel commModel) {
            if (commModel.getCode() == C.SUCCESS) {
                ToastUtils.showCustomMessage(commModel.getMsg());
            } else {
                BaseService.actCustom(commModel.getCode());
                ToastUtils.showCustomMessage(commModel.getMsg());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.activity_set_attendance, viewGroup, false);
        // The request starts before ButterKnife binds the views. Its result is delivered through
        // the main thread, so onNext cannot run until this method has returned and the fields are
        // set.
        initData();
        this.unbinder = ButterKnife.bind(this, view);
        this.attendancebegintime.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SetFragmentAttendance.this.showDialogPick((TextView) v);
            }
        });
        this.attendanceendtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SetFragmentAttendance.this.showDialogPick((TextView) v);
            }
        });
        return view;
    }

    /**
     * The text must be "hour:minute" with integer parts. Anything else makes parseInt throw or
     * leaves parts too short, which happens before the dialog opens.
     */
    private void showDialogPick(final TextView textView) {
        Log.v("timeText==::", "" + textView.getText());
        String[] parts = textView.getText().toString().split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        new TimePickerDialog(getActivity(), 3, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                // The chosen time is written back as zero-padded 24-hour text, so 9 and 5 become
                // "09:05". That keeps it parseable by the next showDialogPick.
                textView.setText(String.format("%02d:%02d", Integer.valueOf(hourOfDay), Integer.valueOf(minuteOfHour)));
            }
        }, hour, minute, true).show();
    }

    public void initData() {
        // "aa" is passed as the only argument. The returned Subscription is stored so the load can
        // be cancelled when the view is destroyed.
        this.attendSubscription = RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).orgAttendanceGetent("aa").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SetAttendModel>() {
            @Override
            public void onCompleted() {
                Log.e("bm", "提交  onCompleted");
            }

            @Override // rx.Observer
            public void onError(Throwable e) {
                Log.e("bm", "提交   onError===》：" + e.toString());
                ToastUtils.showCustomMessage("服务器异常");
            }

            @Override
            public void onNext(SetAttendModel setAttendModelEntity) {
                if (setAttendModelEntity.getCode() == C.SUCCESS) {
                    // Fills both fields straight from the response. These strings later seed the
                    // time picker, so they need the "HH:mm" form.
                    SetFragmentAttendance.this.attendancebegintime.setText(setAttendModelEntity.getData().getAttendancebegintime());
                    SetFragmentAttendance.this.attendanceendtime.setText(setAttendModelEntity.getData().getAttendanceendtime());
                } else {
                    BaseService.actCustom(setAttendModelEntity.getCode());
                    ToastUtils.showCustomMessage(setAttendModelEntity.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            // Both values are read from the TextViews at click time, including any edits made
            // through the time picker.
            HashMap map = new HashMap<>();
            map.put("attendancebegintime", this.attendancebegintime.getText().toString());
            map.put("attendanceendtime", this.attendanceendtime.getText().toString());
            setAttendanceTime(map);
        }
    }

    private void setAttendanceTime(HashMap map) {
        // Both times are turned into full timestamps on one fixed day with ":00" seconds appended.
        // The end timestamp is the first argument to compareDate and the start is the second.
        Long compareResult = DateUtils.compareDate("2020-10-12 " + ((String) map.get("attendanceendtime")) + ":00", "2020-10-12 " + ((String) map.get("attendancebegintime")) + ":00");
        Log.v("=====>>::", "" + compareResult);
        // A negative result blocks the request and shows a message. Zero or positive, for example
        // "09:00" to "18:00", sends both times as the request body.
        if (compareResult.longValue() < 0) {
            ToastUtils.showCustomMessage("上班时间不能晚于下班时间");
        } else {
            RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).editAttendanceTime(ObjectUtils.getRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditAttendanceSubscriber());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the load prevents onNext from calling setText on views that unbind is about
        // to null.
        if (this.attendSubscription != null) {
            this.attendSubscription.unsubscribe();
        }
        this.unbinder.unbind();
    }

    @OnClick({R.id.btn_add})
    public void onClick() {
    }
}
