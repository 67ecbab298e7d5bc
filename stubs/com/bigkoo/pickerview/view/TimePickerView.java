// A small stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
// Shows the app's layout in a bottom dialog and fills the view tagged "timepicker" in it with a
// NumberPicker per enabled field (year, month, day, hour, minute, second). The selection starts at
// setDate (now if not given) and is kept within setRangDate.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Dialog dialog;
    private final OnTimeSelectListener timeSelectListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar selected;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, final String[] labels, Calendar date, Calendar startDate, Calendar endDate) {
        this.timeSelectListener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.selected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp();

        View root = LayoutInflater.from(context).inflate(layoutRes, null);
        ViewGroup container = (ViewGroup) root.findViewWithTag("timepicker");
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final String label = labels[i];
            final boolean year = i == 0;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (year ? String.valueOf(value) : String.format(Locale.CHINA, "%02d", value)) + label;
                }
            });
            picker.setOnValueChangedListener(onChange);
            container.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, year ? 1.4f : 1f));
            pickers[i] = picker;
        }
        updatePickers();
        customListener.customLayout(root);

        // This is always a Dialog here, whereas the library by default adds its view to the
        // Activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the time the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        readPickers();
        // The view argument is always null here, since show() takes no view; the library passes
        // the view that was given to show(View).
        timeSelectListener.onTimeSelect(selected.getTime(), null);
    }

    private void readPickers() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = pickers[i] != null ? toCalendar(i, pickers[i].getValue()) : selected.get(FIELDS[i]);
        }
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, values[0]);
        selected.set(Calendar.MONTH, values[1]);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(values[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.set(Calendar.HOUR_OF_DAY, values[3]);
        selected.set(Calendar.MINUTE, values[4]);
        selected.set(Calendar.SECOND, values[5]);
        clamp();
        updatePickers();
    }

    private void clamp() {
        if (startDate != null && selected.before(startDate)) {
            selected.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && selected.after(endDate)) {
            selected.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private void updatePickers() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int min;
            int max;
            if (i == 0) {
                // With no range set, the stub offers 50 years either side of the selection; the
                // library defaults to the years 1900 through 2100.
                min = startDate != null ? startDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 50;
                max = endDate != null ? endDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 50;
            } else {
                min = selected.getActualMinimum(FIELDS[i]);
                max = selected.getActualMaximum(FIELDS[i]);
                if (i == 1) {
                    min++;
                    max++;
                }
            }
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(i == 1 ? selected.get(FIELDS[i]) + 1 : selected.get(FIELDS[i]));
        }
    }

    /** Months are shown 1-12 and kept 0-11 in the Calendar. */
    private static int toCalendar(int index, int value) {
        return index == 1 ? value - 1 : value;
    }
}
