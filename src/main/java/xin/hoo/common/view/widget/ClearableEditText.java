/*
 * An edit field that shows a clear icon at its right end while it has focus and holds text; a tap
 * on the icon empties it. The view registers itself as its own touch, focus and text listener, so
 * the public touch and focus setters only store a second listener called after its own handling.
 * Every edit also tells an optional listener, by view id, whether the field now has text.
 */
package xin.hoo.common.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import xin.hoo.common.R;

public class ClearableEditText extends AppCompatEditText implements
        View.OnTouchListener,
        View.OnFocusChangeListener,
        TextWatcher {

    private Drawable mClearTextIcon;
    private View.OnTouchListener mOnTouchListener;
    private View.OnFocusChangeListener mOnFocusChangeListener;
    private CommonEditText.OnTextChangeListener listener;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stored rather than passed to super, because super's slot holds this view; onFocusChange
     * forwards to it after updating the icon.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mOnFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    /**
     * Sets up the clear icon shown at the end of the field and the listeners
     * that let the user clear the current text with a tap on it.
     */
    private void init(Context context) {
        Drawable x = ContextCompat.getDrawable(context, R.drawable.edittext_clear_selector);
        x = DrawableCompat.wrap(x);
        // Tinted with the current hint colour so it matches the hint text; it starts hidden until
        // the field is focused and non-empty.
        DrawableCompat.setTint(x, getCurrentHintTextColor());
        mClearTextIcon = x;
        //Get the delete icon, and use its height as the width.
        mClearTextIcon.setBounds(0, 0, mClearTextIcon.getIntrinsicHeight(), mClearTextIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // super is called directly because the overrides above only store a listener and would not
        // register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view     The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int x = (int) motionEvent.getX();
        // Hit test on the right strip, e.g. width 600, right padding 20 and icon width 48 make any
        // x above 532 count. Every event there is consumed so the field's own touch handling does
        // not run, but the text is cleared only on ACTION_UP.
        if (mClearTextIcon.isVisible() && x > getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            return true;
        }
        // Outside the icon, returning false when no listener is set lets normal EditText touch
        // handling proceed.
        return mOnTouchListener != null && mOnTouchListener.onTouch(view, motionEvent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unfocused fields keep the icon hidden, matching onFocusChange.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reports on every edit, so the same value can repeat; clearing through the icon reports
        // false.
        if (editable.length() > 0) {
            if (null != listener) {
                listener.onChange(getId(), true);
            }
        } else {
            if (null != listener) {
                listener.onChange(getId(), false);
            }
        }
    }

    public void setOnTextChangeListener(CommonEditText.OnTextChangeListener listener) {
        this.listener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        mClearTextIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Index 2 is the right drawable; the left, top and bottom ones are kept as set.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? mClearTextIcon : null, compoundDrawables[3]);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Also reached from the clear tap; the cursor then moves to the end, e.g. "abc" leaves it
        // at 3.
        super.setText(text, type);
        // null text is shown as empty, so the cursor goes to 0
        setSelection(getText() == null ? 0 : getText().length());
    }

    public interface OnTextChangeListener {
        void onChange(int id, boolean haveText);
    }
}
