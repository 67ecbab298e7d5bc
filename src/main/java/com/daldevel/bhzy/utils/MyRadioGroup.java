/*
 * Keeps at most one RadioButton checked among the RadioButtons nested at any depth below this
 * layout. After inflation, bindRadioButtons walks the view tree, gives id-less buttons generated
 * ids, records the checked one and hooks each button to the shared mChildListener. A user tap or
 * check() unchecks the button in mCheckedId, stores the new id and notifies the
 * OnCheckedChangeListener. Unchecking done by the group itself is wrapped in
 * mProtectFromCheckedChange so the child listener ignores it.
 */
package com.daldevel.bhzy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组: 与 RadioGroup 相同, 但 RadioButton 可以放在任意层的子布局里.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * NO_ID while nothing is checked; findViewById finds no view for NO_ID, so unchecking it then
     * does nothing.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Two kinds of change are ignored: the button the group unchecks arrives here with the
            // flag set, and a plain uncheck is no new pick.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedStateForView(mCheckedId, false);
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when inflation finishes get an id and the listener.
        bindRadioButtons(this);
    }

    private void bindRadioButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                if (button.isChecked()) {
                    // With several buttons checked in the XML, each later one unchecks the
                    // earlier, so the last one wins.
                    setCheckedStateForView(mCheckedId, false);
                    mCheckedId = button.getId();
                }
                button.setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        if (id == mCheckedId) {
            return;
        }
        setCheckedStateForView(mCheckedId, false);
        setCheckedStateForView(id, true);
        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
