/*
 * A text view that, when its count is positive, draws a filled circle holding that count near its
 * top-right corner on top of the normal text rendering. XML attributes can change the circle
 * color, radius, number color and number size, and can add a right-hand compound drawable. Both
 * paints are built once at construction from those fields, so setNum only changes the count and
 * redraws.
 */
package xin.hoo.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import xin.hoo.common.R;

public class DotView  extends AppCompatTextView {

    private int CIRCLE_COLOR = 0xffff0000;// 圆点的颜色
    private float CIRCLE_WIDTH = 14;// 圆点的半径
    private float TEXT_SIZE = 14;
    private int TEXT_COLOR = 0xffffffff;
    /**
     * The count that is drawn; 0 or any negative value hides the dot.
     */
    private int num = 0 ;

    private Paint mPaint;
    private Paint textPaint;

    public DotView(Context context) {
        this(context,null);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs) ;
    }

    private void init(Context context,AttributeSet attrs){
        // When there are no attributes, as with the one-argument constructor, the field defaults
        // are used unchanged.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.DotView);
            for(int i=0;i<typedArray.getIndexCount();i++){
                int value = typedArray.getIndex(i);
                if(value==R.styleable.DotView_circle_color){
                    CIRCLE_COLOR = typedArray.getColor(value,CIRCLE_COLOR);
                }else if(value==R.styleable.DotView_circle_width){
                    CIRCLE_WIDTH = typedArray.getDimension(value,CIRCLE_WIDTH);
                }else if(value==R.styleable.DotView_num_color){
                    float scale = context.getResources().getDisplayMetrics().scaledDensity;
                    // When the attribute cannot be read as a color, the number falls back to the
                    // circle color rather than to white.
                    TEXT_COLOR = typedArray.getColor(value, CIRCLE_COLOR);
                }else if(value==R.styleable.DotView_num_size){
                    TEXT_SIZE = typedArray.getDimension(value,TEXT_SIZE);
                }else if(value==R.styleable.DotView_dotImageView){
                    int drawableResource =typedArray.getResourceId(value,0);
                    if(drawableResource>0){
                        // The drawable is placed on the right with its own intrinsic size, and a
                        // resource id of 0 is ignored.
                        setCompoundDrawablesWithIntrinsicBounds(0,0,drawableResource,0);
                    }
                }
            }
            typedArray.recycle();
        }
        // The paints capture the field values at this moment, so they must be built after the
        // attributes have been read.
        initPaint();
    }

    private void initPaint(){
        mPaint = new Paint();
        mPaint.setColor(CIRCLE_COLOR);
        mPaint.setAntiAlias(true) ;
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE) ;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setTextAlign(Paint.Align.CENTER);//设置文字居中
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        getHeight();

        if(num>0){
            // The circle is centered one radius in from the right edge, shifted by half the right
            // padding, and one radius down shifted by half the top padding (integer halves). For
            // example, with a width of 100, a radius of 14 and both paddings 10, the center is at
            // (81, 19).
            int circle_x = (int)(w- CIRCLE_WIDTH -(getPaddingRight()/2)) ;
            int circle_y = (int)(CIRCLE_WIDTH +(getPaddingTop()/2)) ;
            canvas.drawCircle(circle_x,circle_y,CIRCLE_WIDTH,mPaint);
            float x = circle_x ;
            // The text is centered horizontally by the paint's alignment. The baseline is moved
            // down by a third of the radius so digits sit roughly in the middle of the circle, for
            // example 19 + 4.67 = 23.67.
            float y = circle_y + CIRCLE_WIDTH/3;
            canvas.drawText(num+"",x,y,textPaint);
        }
    }

    public void setNum(int num){
        this.num = num ;
        invalidate();
    }

}
