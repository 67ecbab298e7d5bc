/*
 * String helpers for an Android UI: building coloured, sized or styled spans over a text, trimming
 * and padding decimal strings, cutting an address before its province or city character, and
 * replacing an EditText's text or moving its cursor. The methods keep no state and none calls
 * another. Those taking a Context use its application context to turn colour resource ids into
 * colours, except the three-argument setColor, whose colour is already a colour value.
 */
package xin.hoo.common.utils;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;

import java.math.BigDecimal;

import xin.hoo.common.R;

public class StringUtil {

    /**
     * Colours the characters from dotIndex1 up to but not including dotIndex2 with the colour
     * resource color; flags picks how the span grows when text is inserted at its edges, while
     * getCustomSpanString always uses exclusive-exclusive.
     */
    public static SpannableString getSpanString(Context view, int color, int dotIndex1, int dotIndex2, String string, int flags) {
        SpannableString spanString = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(view.getApplicationContext().getResources().getColor(color));
        spanString.setSpan(span, dotIndex1, dotIndex2, flags);
        return spanString;
    }

    /**
     * @param view
     * @param string
     * @param color
     * @param dip    设置文本的大小
     * @return
     */
    public static SpannableString getCustomSpanString(Context view, String string, int color, int dip, int dotIndex1, int dotIndex2, int fontStyle) {
        // Size, optional style and colour all cover the same range [dotIndex1, dotIndex2), and dip
        // is turned into pixels before the size span is built.
        SpannableString spanString = new SpannableString(string);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.dip2px(view.getApplicationContext(), dip));
        spanString.setSpan(span, dotIndex1, dotIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fontStyle of 0 adds no StyleSpan, so only non-zero style values change the text.
        if (fontStyle != 0) {
            StyleSpan styleSpan = new StyleSpan(fontStyle);
            spanString.setSpan(styleSpan, dotIndex1, dotIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(view.getApplicationContext().getResources().getColor(color));
        spanString.setSpan(foregroundColorSpan, dotIndex1, dotIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Works only when the dot is not the first character; "1.500" becomes "1.5", "2.000" becomes
     * "2", and "10.0" becomes "10" because the dot stops the run of trailing zeros.
     */
    public static String getDelZero(String number) {
        // 删除小数点后的数字，条件是 小数零一位开始
        if (number.indexOf(".") > 0) {
            // 去掉多余的0
            number = number.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            number = number.replaceAll("[.]$", "");
            return number;
        }
        // Text without a dot, or starting with one, gives an empty string rather than the input,
        // so "100" and ".50" both return "".
        return "";
    }

    /**
     * Null, empty and "0" all give "0", and text without a dot comes back unchanged, so "3" stays
     * "3" rather than "3.00".
     */
    public static String keepStringNum(String originNum, int decimals) {
        if (originNum == null) {
            return "0";
        }
        if ("0".equals(originNum)) {
            return "0";
        }
        if (TextUtils.isEmpty(originNum)) {
            return "0";
        }
        int index = -1;
        if (originNum.contains(".")) {
            index = originNum.indexOf(".");
            // The substring starts at the dot and drops the last character, so its length equals
            // the count of digits after the dot: for "1.25" it is ".2", length 2. A trailing dot
            // as in "1." gives length 0 and the input is returned as it is.
            String endNum = originNum.substring(index, originNum.length() - 1);
            if (endNum.length() > 0) {
                // Only this branch parses the text, so non-numeric text with too many characters
                // after the dot makes new BigDecimal throw NumberFormatException.
                if (endNum.length() > decimals) {
                    // 超过的小数不要(四舍五入)
                    BigDecimal b = new BigDecimal(originNum);
                    // Rounds half up, but the text comes from Double.toString. So "1.999" with
                    // decimals 2 gives "2.0", not "2.00".
                    double rounded = b.setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
                    return rounded + "";
                }
                // 位数不够，补全位数
                int surplus = (decimals - endNum.length());
                // "1.5" with decimals 2 leaves surplus 1 and becomes "1.50"; "1.25" already has
                // two digits and is returned unchanged.
                if (surplus == 0) {
                    return originNum;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(originNum);
                for (int i = 0; i < surplus; i++) {
                    stringBuilder.append("0");
                }
                originNum = stringBuilder.toString();

                return originNum;
            }
            return originNum;
        }
        return originNum;
    }

    /**
     * 获取监管地，取地级市前面
     *
     * @param address
     * @return
     */
    public static String getSubLastString(String address) {
        // Returns the text before the first 省, or failing that before the first 市: "广东省广州市" gives
        // "广东" and "北京市朝阳区" gives "北京". Text with neither character is returned whole, and null or
        // empty gives "".
        String regulator = "";
        if (TextUtils.isEmpty(address)) {
            return regulator;
        }
        if (address.contains("省")) {
            regulator = address.substring(address.indexOf("省"), address.length());
            regulator = address.replace(regulator, "");
        } else if (address.contains("市")) {
            regulator = address.substring(address.indexOf("市"), address.length());
            regulator = address.replace(regulator, "");
        } else {
            regulator = address;
        }
        return regulator;
    }

    /**
     * The watcher is detached first and added back last, so it sees none of these changes. If tw
     * or et is null nothing is set. Empty content clears the field and shows hintStr when one is
     * given; the cursor then goes to the end.
     */
    public static void setEditTextNoListener(TextWatcher tw, EditText et, String content, String hintStr){
        if (tw == null || et == null){
            return;
        }
        et.removeTextChangedListener(tw);
        if (TextUtils.isEmpty(content)){
            et.setText("");
            if (!TextUtils.isEmpty(hintStr)){
                et.setHint(hintStr);
            }
        }else{
            et.setText(content);
        }
        et.setSelection(et.getText().length());
        et.addTextChangedListener(tw);
    }

    /**
     * Returns the replacement for a number input after leading zeros are dropped, or an empty
     * builder when no change is needed: "05" gives "5", "00.5" gives "0.5", "00" gives "0", while
     * "12", "0.5" and "5" give "". A lone "." gives "0". The builder is reused and cleared, or
     * made new when null; number must not be null.
     */
    public static StringBuilder character(StringBuilder stringBuilder, String number) {
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.setLength(0);
        if (number.length() <= 1) {
            if (".".equals(number)) {
                return stringBuilder.append("0");
            }
            return stringBuilder;
        }
        for (int i = 0; i < number.length(); i++) {
            if ("0.0".equals(number) || "0.".equals(number) || ".0".equals(number) || "0.00".equals(number)) {
                return stringBuilder;
            }
            // Values already in "0.x" form keep the zero before their dot.
            if (number.length() >= 3 && "0.".equals(number.substring(0, 2))) {
                return stringBuilder;
            }
            if ("0".equals(number.substring(i, i + 1))) {
                stringBuilder.setLength(0);
                stringBuilder.append(number.substring(i + 1, number.length()));
                // When the rest starts with a dot, one zero is put back, giving "0.5" rather than
                // ".5".
                if (stringBuilder.length() > 0 && ".".equals(stringBuilder.substring(0, 1))) {
                    stringBuilder.setLength(0);
                    stringBuilder.append("0" + number.substring(i + 1, number.length()));
                    return stringBuilder;
                } else if (stringBuilder.length() == 0) {
                    stringBuilder.setLength(0);
                    stringBuilder.append("0");
                    return stringBuilder;
                }
            } else {
                // At i = 0 the builder is still empty; after leading zeros it holds the text from
                // this character on, so "012" returns "12".
                return stringBuilder;
            }
        }
        return stringBuilder;
    }

    /**
     * Same trimming as the StringBuilder overload but returns a String, and any one-character
     * input, including ".", gives "" instead of "0".
     */
    public static String character(String number) {
        if (number.length() > 1) {
            StringBuffer stringBuilder = new StringBuffer();
            for (int i = 0; i < number.length(); i++) {
                if ("0.0".equals(number) || "0.".equals(number) || ".0".equals(number) || "0.00".equals(number)) {
                    return "";
                }
                if (number.length() >= 3 && "0.".equals(number.substring(0, 2))) {
                    return "";
                }
                if ("0".equals(number.substring(i, i + 1))) {
                    stringBuilder.setLength(0);
                    stringBuilder.append(number.substring(i + 1, number.length()));
                    if (stringBuilder.length() > 0 && ".".equals(stringBuilder.substring(0, 1))) {
                        stringBuilder.setLength(0);
                        return stringBuilder.append("0" + number.substring(i + 1, number.length())).toString();
                    } else if (stringBuilder.length() == 0) {
                        stringBuilder.setLength(0);
                        return stringBuilder.append("0").toString();
                    }
                } else {
                    return stringBuilder.toString();
                }
            }
            return stringBuilder.toString();
        }

        return "";
    }

    /**
     * "abcd" becomes "ab..."; strings of up to two characters are returned as they are.
     */
    public static String getLengthStr(String string) {
        if (string.length() > 2) {
            return string.substring(0, 2) + "...";
        }
        return string;
    }

    /**
     * 设置模板的文字颜色
     *
     * @param str
     * @return
     */
    public static CharSequence setColor(Context context, String str, int color) {
        // A string ending in "*" gets the asterisk in the C03 resource colour and the rest, minus
        // the character before the asterisk, in color: "Name *" colours "Name", leaves the space
        // and paints the star. Strings of two characters or fewer colour only the asterisk, and an
        // empty string gets no span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        if (!TextUtils.isEmpty(str)) {
            if (str.substring(str.length() - 1, str.length()).equals("*")) {
                if (str.length() > 2) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(R.color.C03)), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 设置字符串的多种颜色
     *
     * @param context
     * @param str
     * @param index
     * @param colorType
     * @param color
     * @return
     */
    public static CharSequence setColor(Context context, String str, int index, int length, int colorType, int color) {
        // colorType and color are resource ids; the first covers [0, index - 1) and the second
        // [index, length), so the character at index - 1 gets neither: for "Total:42" with index 6
        // and length 8, ":" keeps its default. index must be at least 1 and length within the
        // string, or setSpan throws.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        if (!TextUtils.isEmpty(str)) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(colorType)), 0, index - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(color)), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 移动光标
     *
     * @param editText
     */
    public static void moveEditTextSelection(EditText editText){
        // Text that is not a Spannable keeps its selection; otherwise the cursor moves after the
        // last character.
        editText.postInvalidate();
        CharSequence charSequence = editText.getText();
        if(charSequence instanceof Spannable) {
            Spannable spanText = (Spannable)charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
}
