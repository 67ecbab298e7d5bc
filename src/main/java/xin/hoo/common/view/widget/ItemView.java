/*
 * A reusable list-row widget: a LinearLayout that inflates one row layout (icons, two titles, up
 * to three right-hand texts, two edit fields and divider lines) and exposes setters and getters
 * over those children. The constructor first inflates the row and looks up each child, then
 * applies the XML attributes of the ItemView styleable, which write into those children. A
 * separate "TianAn" mode keeps one TextView, either rightTv or rightEdit1, as the target that
 * getTianAnText and setTianAnText read and write. setTianAnViewStatus and the edit1Visibility
 * attribute can change that target. onMeasure lets the row grow to the full height of its content.
 */
package xin.hoo.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import xin.hoo.common.R;
import xin.hoo.common.utils.DensityUtil;

/**
 * Child views sit in package-private fields, so code in the same package can reach them directly
 * as well as through the accessors below.
 */
public class ItemView extends LinearLayout {

    /**
     * Codes for setOnRightClickListener(int, OnClickListener): IMAGELEFT routes to right2Iv and
     * IMAGERIGHT to rightIv. They are compared by value, and any other code is ignored.
     */
    public static int IMAGELEFT = 1;
    public static int IMAGERIGHT = 2;

    /**
     * Context given to the constructor, used for inflation, for reading styled attributes and for
     * resource lookups.
     */
    private Context mContext;
    /**
     * Set once in initView from view_item and used by the methods below without null checks, so
     * view_item must contain each of these ids.
     */
    ImageView leftIv, rightIv, right2Iv;
    TextView titleTv, titleTv2, rightTv, right2Tv, right3Tv;
    EditText rightEdit1, righteEdit2;
    TextView rightEdit1Tv, rightEdit2Tv;
    LinearLayout rightEditLayout, outLin;
    View bottomLine, bottomLine2, rightLine;
    LinearLayout ll_root;

    //  天安view的类型 ，从1开始
    public static final int TIANAN_CHOICE = 1;          //选择的view   TextView
    public static final int TIANAN_SHOW = 2;        	//只显示的view  TextView
    public static final int TIANAN_EDIT = 3;        	//输入信息的view EditText
    //  当前用于读写文本的天安view
    TextView tianAnVisibleView;

    /**
     * Null is ignored, so once a target exists it can only be replaced, never cleared.
     * tianAnVisibleView starts as rightTv in initView.
     */
    private void setTianAnVisibleView(TextView mView){
        if(mView == null){
            return;
        }
        tianAnVisibleView = mView;
    }
    private TextView getTianAnVisibleView(){
        return tianAnVisibleView;
    }
    /**
     * Reads whichever target is current, rightTv or rightEdit1. It returns null only while no
     * target has ever been set, for example if rightTv was not found in the layout.
     */
    public String getTianAnText(){
        TextView mView = getTianAnVisibleView();
        if(mView == null){
            return null;
        }
        // toString drops any spans, so styled text comes back as plain characters.
        return mView.getText().toString();
    }
    /**
     * Does nothing while there is no target.
     */
    public void setTianAnText(String text){
        TextView mView = getTianAnVisibleView();
        if(mView == null){
            return;
        }
        mView.setText(text);
    }
    /**
     * Each mode changes only the views named in its case, and views shown by an earlier mode keep
     * their visibility. For example, going from TIANAN_EDIT to TIANAN_SHOW leaves rightEditLayout
     * visible but moves text access back to rightTv. An unknown status changes nothing.
     */
    public final void setTianAnViewStatus(int tianAnViewStatus){
        switch (tianAnViewStatus) {
            case TIANAN_CHOICE:
                bottomLine.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.VISIBLE);
                setTianAnVisibleView(rightTv);
                rightTv.setTextSize(DensityUtil.dip2px(getContext(), 4.0F));
                rightTv.setTextColor(getResources().getColor(R.color.C4));
                break;
            case TIANAN_SHOW:
                // The divider and right image are removed with GONE, so they take no space in the
                // read-only row.
                bottomLine.setVisibility(View.GONE);
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                // Horizontal padding comes from dimen_10dp and bottom padding from dimen_8dp. The
                // bottomPadding attribute sets the same horizontal padding.
                outLin.setPadding(DensityUtil.getSize(R.dimen.dimen_10dp), 0, DensityUtil.getSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp));
                setTianAnVisibleView(rightTv);
                rightTv.setTextSize(DensityUtil.dip2px(getContext(), 4.0F));
                rightTv.setTextColor(getResources().getColor(R.color.C4));
                break;
            case TIANAN_EDIT:
                bottomLine.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.GONE);
                // From here on getTianAnText and setTianAnText go to the edit field instead of
                // rightTv.
                setTianAnVisibleView(rightEdit1);
                rightEdit1.setVisibility(View.VISIBLE);
                rightEditLayout.setVisibility(View.VISIBLE);
                // Keeps the current left padding and zeroes the top, right and bottom padding.
                rightEdit1.setPadding(rightEdit1.getPaddingLeft(), 0, 0, 0);
                rightEdit1.setTextSize(DensityUtil.dip2px(getContext(), 4.0F));
                rightEdit1.setTextColor(getResources().getColor(R.color.C4));
                rightEdit1.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }
    /**
     * initView must run before initTypedArray, because every attribute branch writes into child
     * views that initView looks up. Reversing the two calls would dereference null fields.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initTypedArray(attrs);
    }

    /**
     * The "left" listeners attach to the title texts, not to leftIv.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        titleTv.setOnClickListener(listener);
    }

    public void setOnLeftClickListener2(OnClickListener listener) {
        titleTv2.setOnClickListener(listener);
    }

    /**
     * Targets only rightIv. The overload that takes an int code can target right2Iv instead.
     */
    public void setOnRightClickListener(OnClickListener listener) {
        rightIv.setOnClickListener(listener);
    }

    public void setOnRightImage2ClickListener(OnClickListener listener) {
        right2Iv.setOnClickListener(listener);
    }

    public void setOnRightClickListener(int code, OnClickListener listener) {
        if (code == IMAGELEFT) {
            right2Iv.setOnClickListener(listener);
        } else if (code == IMAGERIGHT) {
            rightIv.setOnClickListener(listener);
        }
    }

    /**
     * One listener serves both rightTv and right3Tv, so it must check the clicked view if it needs
     * to tell them apart.
     */
    public void setOnRightTextClickListener(OnClickListener listener) {
        rightTv.setOnClickListener(listener);
        right3Tv.setOnClickListener(listener);
    }


    /**
     * Attaches to both right images, replacing any listener set earlier on either one.
     */
    public void setRightAllClickListener(OnClickListener listener) {
        rightIv.setOnClickListener(listener);
        right2Iv.setOnClickListener(listener);
    }

    /**
     * 获取右侧imageView
     *
     * @return imageView
     */
    public ImageView getRightIv() {
        return rightIv;
    }

    /**
     * Watchers accumulate on rightEdit1. Pass the same instance to
     * removeEdit1AddTextChangedListener to detach it.
     */
    public void setEdit1AddTextChangedListener(TextWatcher textWatcher) {
        rightEdit1.addTextChangedListener(textWatcher);
    }

    public void removeEdit1AddTextChangedListener(TextWatcher textWatcher){
        rightEdit1.removeTextChangedListener(textWatcher);
    }

    private void initView() {
        // With a null root, the layout_ params of the inflated top view are not applied. The
        // params given to addView decide the size instead: MATCH_PARENT width and WRAP_CONTENT
        // height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item, null, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // findViewById on this widget searches the child tree that was just added.
        leftIv = findViewById(R.id.leftIv);
        rightIv = findViewById(R.id.rightIv);
        right2Iv = findViewById(R.id.right2Iv);
        titleTv = findViewById(R.id.titleTv);
        titleTv2 = findViewById(R.id.titleTv2);
        rightTv = findViewById(R.id.rightTv);
        right2Tv = findViewById(R.id.right2Tv);
        right3Tv = findViewById(R.id.right3Tv);
        bottomLine = findViewById(R.id.bottomLine);
        bottomLine2 = findViewById(R.id.bottomLine2);
        rightEdit1 = findViewById(R.id.rightEdit1);
        righteEdit2 = findViewById(R.id.righteEdit2);
        rightEdit1Tv = findViewById(R.id.rightEdit1Tv);
        rightEdit2Tv = findViewById(R.id.rightEdit2Tv);
        rightEditLayout = findViewById(R.id.rightEditLayout);
        outLin = findViewById(R.id.outLin);
        rightLine = findViewById(R.id.rightSpaceLine);
        ll_root = findViewById(R.id.ll_root);
        // Default text target for the TianAn accessors, kept until an attribute or
        // setTianAnViewStatus changes it.
        setTianAnVisibleView(rightTv);
    }

    private void initTypedArray(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // getIndexCount and getIndex walk only the attributes that actually have values, so
        // anything not set keeps its default from view_item. Several attributes touch the same
        // view (edit1Visibility and edit1Hint both set rightEdit1's visibility), so when both are
        // present the one handled later wins.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // The image is applied and the icon forced visible. A leftImageVisibility attribute
            // handled later in the same loop can hide it again.
            if (attr == R.styleable.ItemView_leftImageView) {
                int resId = ta.getResourceId(attr, 0);
                leftIv.setImageResource(resId);
                leftIv.setVisibility(VISIBLE);
            } else if (attr == R.styleable.ItemView_rightImageView) {
                int resId = ta.getResourceId(attr, 0);
                rightIv.setImageResource(resId);
                rightIv.setVisibility(VISIBLE);
            } else if (attr == R.styleable.ItemView_titleText) {
                String text = ta.getString(attr);
                titleTv.setText(text);
                titleTv.setVisibility(VISIBLE);
            } else if (attr == R.styleable.ItemView_titleText2) {
                String text = ta.getString(attr);
                titleTv2.setText(text);
                titleTv2.setVisibility(VISIBLE);
            } else if (attr == R.styleable.ItemView_rightText) {
                String text = ta.getString(attr);
                rightTv.setText(text);
                rightTv.setVisibility(VISIBLE);
            } else if (attr == R.styleable.ItemView_rightText2) {
                String text = ta.getString(attr);
                right2Tv.setText(text);
                right2Tv.setVisibility(VISIBLE);
            } else if (attr == R.styleable.ItemView_rightTvGravity2) {
                int gravity2 = ta.getInteger(attr, 3);
                right2Tv.setGravity(gravity2);
            } else if (attr == R.styleable.ItemView_rightTvGravity) {
                int gravity = ta.getInteger(attr, 3);
                rightTv.setGravity(gravity);
            } else if (attr == R.styleable.ItemView_leftImageVisibility) {
                // Visibility attributes are matched against the R.integer.visible and
                // R.integer.inVisible resources. Any other value gives GONE.
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    leftIv.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    leftIv.setVisibility(INVISIBLE);
                } else {
                    leftIv.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_rightImageVisibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    rightIv.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    rightIv.setVisibility(INVISIBLE);
                } else {
                    rightIv.setVisibility(GONE);
                }
            }else if (attr == R.styleable.ItemView_view_bg) {
                // The colour goes to ll_root's background; the outer LinearLayout keeps its own.
                ll_root.setBackgroundColor(ta.getColor(attr, 0));
            }
            else if (attr == R.styleable.ItemView_rightColor) {
                rightTv.setTextColor(ta.getColor(attr, 0));
            }else if (attr == R.styleable.ItemView_rightColor2) {
                right2Tv.setTextColor(ta.getColor(attr, 0));
            } else if (attr == R.styleable.ItemView_titleColor) {
                titleTv.setTextColor(ta.getColor(attr, 0));
            } else if (attr == R.styleable.ItemView_titleColor2) {
                titleTv2.setTextColor(ta.getColor(attr, 0));
            } else if (attr == R.styleable.ItemView_titleSize) {
                // The dimension arrives in pixels and is turned back into sp for setTextSize,
                // rounded to the nearest whole sp. For example, 32px at a scaledDensity of 2.0
                // gives 32 / 2 + 0.5 = 16.5, truncated to 16 sp, and 33px gives 17 sp. Zero or
                // negative values are ignored.
                if (ta.getDimension(attr, 0) > 0) {
                    float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                    int titleSize = (int) (ta.getDimension(attr, 0) / scaledDensity + 0.5f);
                    titleTv.setTextSize(titleSize);
                }
            } else if (attr == R.styleable.ItemView_titleSize2) {
                // Same pixel-to-sp rounding as titleSize, applied to titleTv2.
                if (ta.getDimension(attr, 0) > 0) {
                    float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                    int titleSize = (int) (ta.getDimension(attr, 0) / scaledDensity + 0.5f);
                    titleTv2.setTextSize(titleSize);
                }
            } else if (attr == R.styleable.ItemView_rightSize) {
                // Same pixel-to-sp rounding, applied to rightTv.
                if (ta.getDimension(attr, 0) > 0) {
                    float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                    int rightTvSize = (int) (ta.getDimension(attr, 0) / scaledDensity + 0.5f);
                    rightTv.setTextSize(rightTvSize);
                }
            } else if (attr == R.styleable.ItemView_rightSize2) {
                // Same pixel-to-sp rounding, applied to right2Tv.
                if (ta.getDimension(attr, 0) > 0) {
                    float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                    int rightTvSize = (int) (ta.getDimension(attr, 0) / scaledDensity + 0.5f);
                    right2Tv.setTextSize(rightTvSize);
                }
            } else if (attr == R.styleable.ItemView_bottomLineVisibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    bottomLine.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    bottomLine.setVisibility(INVISIBLE);
                } else {
                    bottomLine.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_bottomLine2Visibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    bottomLine2.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    bottomLine2.setVisibility(INVISIBLE);
                } else {
                    bottomLine2.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_titleImage) {
                // The drawable is sized to its minimum width and height and placed on the right of
                // the title. setCompoundDrawables draws using the bounds already on the drawable,
                // so they must be set first.
                Drawable drawable = ta.getDrawable(attr);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, drawable, null);
            } else if (attr == R.styleable.ItemView_titleImage2) {
                Drawable drawable = ta.getDrawable(attr);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleTv2.setCompoundDrawables(null, null, drawable, null);
            } else if (attr == R.styleable.ItemView_edit1Visibility) {
                // Besides showing the field, VISIBLE here makes rightEdit1 the TianAn text target.
                // INVISIBLE or GONE leave the target unchanged.
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    rightEdit1.setVisibility(VISIBLE);
                    setTianAnVisibleView(rightEdit1);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    rightEdit1.setVisibility(INVISIBLE);
                } else {
                    rightEdit1.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_edit2Visibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    righteEdit2.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    righteEdit2.setVisibility(INVISIBLE);
                } else {
                    righteEdit2.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_rightEditLayoutVisibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    rightEditLayout.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    rightEditLayout.setVisibility(INVISIBLE);
                } else {
                    rightEditLayout.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_edit1Hint) {
                // Only a non-empty hint is applied, and applying it also shows rightEdit1,
                // overriding an edit1Visibility that was handled earlier.
                String edit1Hint = ta.getString(attr);
                if (!TextUtils.isEmpty(edit1Hint) && edit1Hint.length() > 0) {
                    rightEdit1.setHint(edit1Hint);
                    rightEdit1.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.ItemView_edit1HintColor) {
                rightEdit1.setHintTextColor(ta.getColor(attr, 0));
            } else if (attr == R.styleable.ItemView_edit2Hint) {
                // Same rule as edit1Hint, applied to righteEdit2.
                String edit2Hint = ta.getString(attr);
                if (!TextUtils.isEmpty(edit2Hint) && edit2Hint.length() > 0) {
                    righteEdit2.setHint(edit2Hint);
                    righteEdit2.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.ItemView_edit2HintColor) {
                righteEdit2.setHintTextColor(ta.getColor(attr, 0));
            } else if (attr == R.styleable.ItemView_rightEdit1TvVisibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    rightEdit1Tv.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    rightEdit1Tv.setVisibility(INVISIBLE);
                } else {
                    rightEdit1Tv.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_rightEdit2TvVisibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    rightEdit2Tv.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    rightEdit2Tv.setVisibility(INVISIBLE);
                } else {
                    rightEdit2Tv.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ItemView_rightEdit1TvText) {
                // A non-empty label is applied and also makes rightEdit1Tv visible.
                String text = ta.getString(attr);
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    rightEdit1Tv.setText(text);
                    rightEdit1Tv.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.ItemView_rightEdit2TvText) {
                String text = ta.getString(attr);
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    rightEdit2Tv.setText(text);
                    rightEdit2Tv.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.ItemView_rightSpaceLineVisibility) {
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == config_showMap) {
                    rightLine.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == config_showMap) {
                    rightLine.setVisibility(INVISIBLE);
                } else {
                    rightLine.setVisibility(GONE);
                }
            }else if (attr == R.styleable.ItemView_edit1TitleSize) {
                // One size, rounded from pixels to sp like titleSize, is given to both rightEdit1
                // and its label rightEdit1Tv.
                if (ta.getDimension(attr, 0) > 0) {
                    float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                    int titleSize = (int) (ta.getDimension(attr, 0) / scaledDensity + 0.5f);
                    rightEdit1.setTextSize(titleSize);
                    rightEdit1Tv.setTextSize(titleSize);
                }
            } else if (attr == R.styleable.ItemView_edit1TextColor) {
                rightEdit1.setTextColor(ta.getColor(attr, 0x010101));
            } else if (attr == R.styleable.ItemView_edit1BackgroundColor) {
                // A colour of 0, which is fully transparent, is skipped, so the layout's own
                // background stays.
                if(ta.getColor(attr, 0) != 0) {
                    rightEdit1.setBackgroundColor(ta.getColor(attr, 0));
                }
            } else if (attr == R.styleable.ItemView_edit2BackgroundColor) {
                if(ta.getColor(attr, 0) != 0) {
                    righteEdit2.setBackgroundColor(ta.getColor(attr, 0));
                }
            } else if (attr == R.styleable.ItemView_edit1InputType) {
                int config_showMap = ta.getInteger(attr, 0);
                // The integer is matched against the TEL, NAME, NUM and NUMBERDECIMAL resources,
                // and an unmatched value leaves the input type from the layout. NUMBERDECIMAL
                // combines the number class with the decimal flag so that a decimal point can be
                // typed.
                if (getResources().getInteger(R.integer.TEL) == config_showMap) {
                    //电话号码
                    rightEdit1.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (getResources().getInteger(R.integer.NAME) == config_showMap) {
                    //名字
                    rightEdit1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getResources().getInteger(R.integer.NUM) == config_showMap) {
                    //数字
                    rightEdit1.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (getResources().getInteger(R.integer.NUMBERDECIMAL) == config_showMap) {
                    //小数
                    rightEdit1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            } else if (attr == R.styleable.ItemView_edit2InputType) {
                // Same mapping as edit1InputType, applied to righteEdit2.
                int config_showMap = ta.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.TEL) == config_showMap) {
                    //电话号码
                    righteEdit2.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (getResources().getInteger(R.integer.NAME) == config_showMap) {
                    //名字
                    righteEdit2.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getResources().getInteger(R.integer.NUM) == config_showMap) {
                    //数字
                    righteEdit2.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (getResources().getInteger(R.integer.NUMBERDECIMAL) == config_showMap) {
                    //小数
                    righteEdit2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            } else if (attr == R.styleable.ItemView_right2IvImageView) {
                int resId = ta.getResourceId(attr, 0);
                // Only a positive resource id is applied. Otherwise right2Iv keeps its image and
                // visibility.
                if (resId > 0) {
                    right2Iv.setImageResource(resId);
                    right2Iv.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.ItemView_bottomPadding) {
                if(ta.getDimension(attr, 0) > 0) {
                    // Top padding is 0, and the bottom takes the attribute in pixels, truncated
                    // toward zero: 12.7px becomes 12.
                    outLin.setPadding(DensityUtil.getSize(R.dimen.dimen_10dp),0,DensityUtil.getSize(R.dimen.dimen_10dp),(int) ta.getDimension(attr, 0));
                }
            } else if (attr == R.styleable.ItemView_rightEdit1TvColor) {
                rightEdit1Tv.setTextColor(ta.getColor(attr, 0x010101));
            } else if (attr == R.styleable.ItemView_rightEdit1TvSize) {
                // If edit1TitleSize is also set, whichever of the two is handled later decides
                // rightEdit1Tv's size.
                if(ta.getDimension(attr, 0) > 0) {
                    float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                    int titleSize = (int) (ta.getDimension(attr, 0) / scaledDensity + 0.5f);
                    rightEdit1Tv.setTextSize(titleSize);
                }
            }
        }
        // Returns the TypedArray to the framework for reuse. It must not be read after this.
        ta.recycle();
    }

    /**
     * Compares against the children's ids, so only rightTv or rightIv can come back. Any other id
     * gives null.
     */
    public View getView(int id) {
        if (id == rightTv.getId()) {
            return rightTv;
        } else if (id == rightIv.getId()) {
            return rightIv;
        }
        return null;
    }

    /**
     * id is a colour resource resolved through getResources().getColor, not a colour value.
     */
    public void setbackground(int id) {
        ll_root.setBackgroundColor(getResources().getColor(id));
    }

    public void setLeftImageVisibility(int visibility) {
        leftIv.setVisibility(visibility);
    }

    public void setLeftImage(int id) {
        leftIv.setVisibility(VISIBLE);
        leftIv.setImageResource(id);
    }

    /**
     * Always shows titleTv, even for null or empty text.
     */
    public void setTitleText(String title) {
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(title);
    }

    public void setTitleText2(String title) {
        titleTv2.setVisibility(VISIBLE);
        titleTv2.setText(title);
    }

    public void setTitleColor(int color) {
        titleTv.setTextColor(color);
    }

    public void setTitleColor2(int color) {
        titleTv2.setTextColor(color);
    }

    /**
     * The drawable is inset by padding on each side of its intrinsic size. For example, a 48x48
     * icon with padding 4 gets bounds (4, 4, 44, 44) and is drawn 40x40. A resource that cannot be
     * loaded is caught and logged, and every compound drawable on titleTv is cleared.
     */
    public void setTitle1Image(int id, int padding) {
        Drawable drawable = null;
        try {
            drawable = getResources().getDrawable(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawable == null) {
            titleTv.setCompoundDrawables(null, null, null, null);
            return;
        }
        //设置宽高
        drawable.setBounds(padding, padding, drawable.getIntrinsicWidth() - padding, drawable.getIntrinsicHeight() - padding);
        //放在右边
        titleTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Same as setTitle1Image, but for titleTv2.
     */
    public void setTitle2Image(int id, int padding) {
        Drawable drawable = null;
        try {
            drawable = getResources().getDrawable(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawable == null) {
            titleTv2.setCompoundDrawables(null, null, null, null);
            return;
        }
        //设置宽高
        drawable.setBounds(padding, padding, drawable.getIntrinsicWidth() - padding, drawable.getIntrinsicHeight() - padding);
        //放在右边
        titleTv2.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Removes all compound drawables of titleTv2, not only the right one.
     */
    public void setTitle2HideImage() {
        titleTv2.setCompoundDrawables(null, null, null, null);
    }

    /**
     * rightTv is always shown, but null or empty text keeps its previous content, so this method
     * cannot clear it.
     */
    public void setRightText(String text) {
        rightTv.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            rightTv.setText(text);
        }

    }

    public void setRightSpanText(SpannableString span) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(span);

    }

    /**
     * Same rule as setRightText: right2Tv is shown even when empty text leaves its old content in
     * place.
     */
    public void setRightText2(String text) {
        right2Tv.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            right2Tv.setText(text);
        }

    }

    /**
     * Same rule for right3Tv: shown always, text changed only when non-empty.
     */
    public void setRightText3(String text) {
        right3Tv.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            right3Tv.setText(text);
        }

    }

    public void setRightText(StringBuilder info) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(info);
    }

    /**
     * distance is in dp and is converted by DensityUtil.dip2px into extra spacing, with the
     * multiplier kept at 1.
     */
    public void setrightTvLineSpacing(int distance){
        rightTv.setLineSpacing(DensityUtil.dip2px(mContext, distance), 1f);
    }
    /**
     * Unlike setRightText2, right2Tv is shown only when the text is non-empty. Null or empty
     * changes nothing.
     */
    public void setRight2Text(String text) {
        if (!TextUtils.isEmpty(text)) {
            right2Tv.setVisibility(VISIBLE);
            right2Tv.setText(text);
        }
    }

    /**
     * Takes a resolved colour value, unlike setRightTextColor1, which takes a resource id.
     */
    public void setRightTextColor(int color) {
        rightTv.setTextColor(color);
    }
    /**
     * color is a colour resource id. Context.getColor exists only from API 23 (M), so older
     * versions fall back to Resources.getColor.
     */
    public void setRightTextColor1(int color) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            rightTv.setTextColor(mContext.getColor(color));
        }else{
            rightTv.setTextColor(mContext.getResources().getColor(color));
        }
    }

    public void setRightTextColor2(int color) {
        right2Tv.setTextColor(color);
    }
    public void setRight2TextColor(int color) {
        right2Tv.setTextColor(color);
    }

    public void setRightImage(int resId) {
        rightIv.setVisibility(VISIBLE);
        rightIv.setImageResource(resId);
    }

    public void setRightEdit1Background(int resId){
        rightEdit1.setBackgroundResource(resId);
    }

    /**
     * 设置edittext是否可以修改
     * @param value false不可以修改
     */
    public void setRightEdit1Enabled(boolean value){
        rightEdit1.setEnabled(value);
    }
    public void setRightTvGravity(int gravity){
        rightTv.setGravity(gravity);
    }

    public void setBottomLineVisibility(int visibilty) {
        bottomLine.setVisibility(visibilty);
    }
    public void setBottomLine2Visibility(int visibilty) {
        bottomLine2.setVisibility(visibilty);
    }

    public void setRightTvVisibility(int visibility) {
        rightTv.setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        titleTv.setVisibility(visibility);
    }

    public void setTitleVisibility2(int visibility) {
        titleTv2.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility) {
        rightIv.setVisibility(visibility);
    }

    public void setEditHint(String editHint){
        rightEdit1.setHint(editHint);
    }
    /**
     * Replaces all of rightEdit1's filters with the given array, including any length limit set by
     * setEdit1Length.
     */
    public void setEdit1InputType(InputFilter[] inputType){
        rightEdit1.setFilters(inputType);
    }
    /**
     * Also replaces every existing filter, here with a single length limit. After
     * setEdit1Length(11), input beyond 11 characters is dropped, and any filters from
     * setEdit1InputType are gone.
     */
    public void setEdit1Length(int editLength){
        rightEdit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editLength)});
    }

    /**
     * 设置rightEdit1Tv的行间距
     */
    public void setEdit1Spacing(int  value){
        rightEdit1Tv.setLineSpacing(DensityUtil.dip2px(mContext, value), 0f);
    }

    /**
     * 设置EditText的输入类型
     * 限制输入内容
     */
    public void setEdit1KeyListener(final int editKeylistener){
        rightEdit1.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return getStringData(editKeylistener).toCharArray();
            }
        });
    }

    /**
     * Resolves a string resource. An unknown id makes getString throw Resources.NotFoundException.
     */
    private String getStringData(int resId){
        return getResources().getString(resId);
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    public TextView getTitleTextView() {
        return titleTv;
    }

    public TextView getTitleTextView2() {
        return titleTv2;
    }

    public void setEdit1Text(String edit1Text) {
        rightEdit1.setText(edit1Text);
    }
    /**
     * Both selection setters move the cursor to the given index, which must lie within the current
     * text length or setSelection throws.
     */
    public void setEdit1Selection(int end) {
        rightEdit1.setSelection(end);
    }
    public void setEdit1TextSelection(int position){
        rightEdit1.setSelection(position);
    }

    public void setEdit2Text(String edit2Text) {
        righteEdit2.setText(edit2Text);
    }

    public String getEdit1Text() {
        return rightEdit1.getText().toString();
    }

    public String getEdit2Text() {
        return righteEdit2.getText().toString();
    }

    public void showRightSpace(int visibile) {
        rightLine.setVisibility(visibile);
    }

    /**
     * Focusability and the enabled state change together, so false both blocks focus and disables
     * the field.
     */
    public void setEditText1Focus(boolean value){
        rightEdit1.setFocusable(value);
        rightEdit1.setEnabled(value);
    }

    /**
     * 以AT_MOST最大高度测量，展开全部内容
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, small enough to fit the size bits of a MeasureSpec.
        // With AT_MOST, the height is bounded only by the content, whatever height spec the parent
        // passed. The width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    /**
     * Shows rightTv and fills it with the two-coloured text built by setColor.
     */
    public void setRightTelTextColor(String phone, String tel) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(setColor(phone, tel));
    }

    /**
     * Despite its name, this returns styled text and changes no view. It joins phone and tel with
     * "、": phone "123" and tel "45" give "123、45", with C4 on indices 0 to 4 (phone plus
     * separator) and C1 on 4 to 6. With only a phone, C4 covers the phone. With an empty or null
     * phone the text stays uncoloured, e.g. "、45".
     */
    public CharSequence setColor(String phone, String tel) {
        String getText = phone == null ? "" : phone;
        if (!TextUtils.isEmpty(tel)) {
            getText += "、" + tel;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(getText);
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(tel)) {
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.C4));
                builder.setSpan(greenSpan, 0, phone.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.C1));
                builder.setSpan(redSpan, phone.length() + 1, tel.length() + phone.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.C4));
                builder.setSpan(greenSpan, 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return builder;

    }
    /**
     * An id of 0 clears every compound drawable on right3Tv. Any other id is drawn at its minimum
     * size on the right, and getDrawable throws for an unknown id instead of being caught as in
     * setTitle1Image.
     */
    public void setRightEditImage(int id){
        if(id == 0){
            right3Tv.setCompoundDrawables(null, null, null, null);
        }else {
            Drawable drawable = getResources().getDrawable(id);
            //设置宽高
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            right3Tv.setCompoundDrawables(null, null, drawable, null);
        }
    }
    /**
     * Exposes rightEdit1 itself, so callers can configure it beyond what the setters cover.
     */
    public EditText getRightEdit1(){
        return rightEdit1;
    }


}
