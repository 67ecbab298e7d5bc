/*
 * A single input row that inflates a layout holding a left label, a left icon, a ClearableEditText
 * and a right icon, then configures it from XML attributes. Focus changes swap the row's underline
 * background and, when the left icon is marked visible, swap it between its default and focused
 * images. A tap on the right icon toggles the field between masked and plain text and swaps that
 * icon's image to match. Each edit reports to one optional listener whether the field now holds
 * any text. The constructor's order matters: the children are looked up before attributes are
 * applied to them, and listeners are attached last.
 */
package xin.hoo.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import xin.hoo.common.R;

public class CommonEditText extends LinearLayout {

    private Context mContext;

    private LinearLayout edit_layout;
    private TextView leftTextView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private ClearableEditText editText;

    /**
     * True only when the matching visibility attribute equals the visible integer resource;
     * setLeftImageView and the right icon's click handler check these flags before acting.
     */
    private boolean isLeftIvVisible = false;
    private boolean isrightIvVisible = false;
    /**
     * Tracks whether the text is currently shown plain; it starts false, matching a masked or
     * normal field.
     */
    private boolean isOpenPwd = false;

    /**
     * Image resource ids read from attributes; each stays 0 when its attribute is absent or not a
     * positive id. leftIvId is shown while focused and leftDefaultIvId while unfocused; rightIvId
     * is shown while the password is revealed and rightDefaultIvId while it is masked.
     */
    private int rightIvId;
    private int leftIvId;
    private int rightDefaultIvId;
    private int leftDefaultIvId;

    private OnTextChangeListener listener ;

    public CommonEditText(Context context) {
        this(context, null);
    }


    public CommonEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initTypedArray, because attribute handling writes straight into the
     * child views it finds.
     */
    public CommonEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context ;
        initView();
        initTypedArray(attrs);
        initData();
    }

    private void initView() {
        // The layout is inflated without a parent, so the width and height are given here instead:
        // full width, content height.
        addView(LayoutInflater.from(mContext).inflate(R.layout.view_edit, null, false), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        edit_layout = findViewById(R.id.edit_layout);
        leftTextView = findViewById(R.id.edit_leftTv);
        leftImageView = findViewById(R.id.edit_leftIv);
        editText = findViewById(R.id.edit);
        rightImageView = findViewById(R.id.edit_rightIv);
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen extract editor in
        // landscape.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Starts with the gray underline, the same background setLeftImageView restores when focus
        // is lost.
        edit_layout.setBackground(getResources().getDrawable(R.drawable.bg_bottom_gray_line));
    }

    private void initTypedArray(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonEditText);
        // Only attributes actually present are visited, so any attribute left out keeps the value
        // from the inflated layout.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int value = typedArray.getIndex(i);
            if (value == R.styleable.CommonEditText_leftIvVisibility) {
                // The value is compared against two integer resources; a value that matches
                // neither hides the icon with GONE rather than INVISIBLE.
                int isVisible = typedArray.getInteger(value, 0);
                if (getResources().getInteger(R.integer.visible) == isVisible) {
                    leftImageView.setVisibility(VISIBLE);
                    isLeftIvVisible = true ;
                } else if (getResources().getInteger(R.integer.inVisible) == isVisible) {
                    leftImageView.setVisibility(INVISIBLE);
                    isLeftIvVisible = false ;
                } else {
                    leftImageView.setVisibility(GONE);
                    isLeftIvVisible = false ;
                }
            } else if (value == R.styleable.CommonEditText_leftDefaultIv) {
                // The default image is applied at once, while the focused image read in the next
                // branch is only stored until focus arrives.
                int isLeftImagID = typedArray.getResourceId(value, 0);
                if (isLeftImagID > 0) {
                    leftDefaultIvId = isLeftImagID ;
                    leftImageView.setImageResource(isLeftImagID);
                }
            } else if (value == R.styleable.CommonEditText_leftIv) {
                int isLeftImagID = typedArray.getResourceId(value, 0);
                if (isLeftImagID > 0) {
                    leftIvId = isLeftImagID ;
                }
            } else if (value == R.styleable.CommonEditText_rightIvVisibility) {
                int isVisible = typedArray.getInteger(value, 0);
                if (getResources().getInteger(R.integer.visible) == isVisible) {
                    rightImageView.setVisibility(VISIBLE);
                    isrightIvVisible = true ;
                } else if (getResources().getInteger(R.integer.inVisible) == isVisible) {
                    rightImageView.setVisibility(INVISIBLE);
                    isrightIvVisible = false ;
                } else {
                    rightImageView.setVisibility(GONE);
                    isrightIvVisible = false ;
                }
            } else if (value == R.styleable.CommonEditText_rightDefaultIv) {
                int isRightImagID = typedArray.getResourceId(value, 0);
                if (isRightImagID > 0) {
                    rightDefaultIvId = isRightImagID ;
                    rightImageView.setImageResource(rightDefaultIvId);
                }
            } else if (value == R.styleable.CommonEditText_rightIv) {
                int isRightImagID = typedArray.getResourceId(value, 0);
                if (isRightImagID > 0) {
                    rightIvId = isRightImagID ;
                }
            } else if (value == R.styleable.CommonEditText_leftTvText) {
                String leftTvText = typedArray.getString(value);
                // An empty or missing label text hides the label entirely.
                if (!TextUtils.isEmpty(leftTvText) && (leftTvText.length() > 0)) {
                    leftTextView.setText(leftTvText);
                    leftTextView.setVisibility(VISIBLE);
                } else {
                    leftTextView.setVisibility(GONE);
                }
            }else if (value == R.styleable.CommonEditText_leftTvColor) {
                int leftTvColor = typedArray.getColor(value,0);
                leftTextView.setTextColor(leftTvColor);
            } else if (value == R.styleable.CommonEditText_leftTvSize) {
                if(typedArray.getDimension(value,0)>0){
                    // getDimension returns pixels, but setTextSize(float) reads its argument as
                    // sp, so the value is divided by scaledDensity and rounded. For example, 44px
                    // at a scaledDensity of 3.0 gives 14.67, plus 0.5 is 15.17, truncated to 15sp.
                    float scale = mContext.getResources().getDisplayMetrics().scaledDensity ;
                    leftTextView.setTextSize((int)(typedArray.getDimension(value, 0)/scale + 0.5f));
                }
            } else if (value == R.styleable.CommonEditText_editHint) {
                String editHint = typedArray.getString(value);
                if (!TextUtils.isEmpty(editHint) && (editHint.length() > 0)) {
                    editText.setHint(editHint);
                }
            } else if (value == R.styleable.CommonEditText_editColor) {
                int editColor = typedArray.getColor(value,0);
                editText.setTextColor(editColor);
            } else if (value == R.styleable.CommonEditText_editHintColor) {
                int editHintColor = typedArray.getColor(value,0);
                editText.setHintTextColor(editHintColor);
            } else if (value == R.styleable.CommonEditText_editTitleSize) {
                if(typedArray.getDimension(value,0)>0){
                    float scale = mContext.getResources().getDisplayMetrics().scaledDensity ;
                    editText.setTextSize((int)(typedArray.getDimension(value, 0)/scale + 0.5f));
                }
            } else if (value == R.styleable.CommonEditText_edit_inputType) {
                // A value of 0 leaves the input type alone. The checks are separate ifs against 1
                // and three integer resources, so if one value matched several, the later call
                // would win. The PWD case only masks the text and does not change the input class.
                int inputType = typedArray.getInteger(value,0);
                if(inputType!=0){
                    if(inputType==1){
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    if(inputType==getResources().getInteger(R.integer.NUM)){
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    if(inputType==getResources().getInteger(R.integer.TEL)){
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    }
                    if(inputType==getResources().getInteger(R.integer.PWD)){
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            } else if (value == R.styleable.CommonEditText_edit_maxLength) {
                // The length is read as a string and parsed. setFilters replaces the edit text's
                // whole filter array with this single length filter.
                String len =  typedArray.getString(value);
                Log.i("bm","len:"+len);
                if(!TextUtils.isEmpty(len)){
                    int maxLen = Integer.parseInt(len);
                    InputFilter[] filters = {new InputFilter.LengthFilter(maxLen)};
                    editText.setFilters(filters);
                }
            }  else if (value == R.styleable.CommonEditText_leftIvSize) {
                if(typedArray.getDimension(value,0)>0){
                    // The same pixel size is used for both width and height, so the icon stays
                    // square.
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) leftImageView.getLayoutParams();
                    // The pixel dimension is rounded to the nearest whole value and applied as
                    // pixels. For example, 72px gives 72.
                    layoutParams.height = (int)(typedArray.getDimension(value, 0) + 0.5f);
                    layoutParams.width = (int)(typedArray.getDimension(value, 0) + 0.5f);
                    leftImageView.setLayoutParams(layoutParams);
                }
            }
        }
        // Returns the array to the system pool; it must not be read after this line.
        typedArray.recycle();

    }

    private void initData() {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLeftImageView(hasFocus);
            }
        });

        rightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the right icon was marked visible. Because isOpenPwd
                // starts false, the first tap reveals the text and shows rightIvId, and the second
                // tap masks it again and shows rightDefaultIvId.
                if (isrightIvVisible) {
                    if (isOpenPwd) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isOpenPwd = false ;
                        rightImageView.setImageResource(rightDefaultIvId);
                    } else {
                        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isOpenPwd = true ;
                        rightImageView.setImageResource(rightIvId);
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is called after every edit, not only when the field moves between
                // empty and non-empty, and it receives the inner edit text's id rather than this
                // view's id.
                if(s.length()>0){
                    if(null!=listener){
                        listener.onChange(editText.getId(),true);
                    }
                }else{
                    if(null!=listener){
                        listener.onChange(editText.getId(),false);
                    }
                }
            }
        });
    }

    /**
     * A focused field gets the green underline and leftIvId, and an unfocused one gets the gray
     * underline and leftDefaultIvId. If an image id was never set it is still 0 when passed to
     * setImageResource.
     */
    private void setLeftImageView(boolean isFocus){
        if(isFocus){
            edit_layout.setBackground(getResources().getDrawable(R.drawable.bg_bottom_green_line));
            if(isLeftIvVisible){
                leftImageView.setImageResource(leftIvId);
            }
        }else{
            edit_layout.setBackground(getResources().getDrawable(R.drawable.bg_bottom_gray_line));
            if(isLeftIvVisible){
                leftImageView.setImageResource(leftDefaultIvId);
            }
        }
    }

    public void setLeftTextView(String text){
        leftTextView.setText(text);
    }

    /**
     * Leading and trailing whitespace is trimmed, so input made only of spaces returns an empty
     * string.
     */
    public String getEditTextValues(){
        return editText.getText().toString().trim();
    }

    public void setEditTextValues(String values){
        // setText fires the text watcher, so the listener also hears about changes made through
        // code.
        editText.setText(values);
        // Puts the cursor after the new text.
        editText.setSelection(editText.getText().length());
    }


    public void setOnTextChangeListener(OnTextChangeListener listener){
        this.listener = listener ;
    }

    /**
     * Receives the inner edit text's id, so one listener can tell several of these rows apart.
     */
    public interface OnTextChangeListener{
        /**
         * hasText is true when the field holds at least one character, and false when it is
         * empty.
         */
        void onChange(int id,boolean hasText);
    }

}
