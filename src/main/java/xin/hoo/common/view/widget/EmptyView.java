/*
 * A placeholder view for empty or failed screens, made of an image, a title, a subtitle and a
 * button. Builder collects a type and optional overrides, then build creates the view and applies
 * them through initData. Each type picks its own default image and texts, and a non-zero image id
 * or non-empty string from the caller replaces the matching default. The upgrade, orders,
 * addresses and search types hide the subtitle and button, while network failure and no-data show
 * them. A type matching no constant, including the Builder's default of 0, shows the subtitle and
 * button but sets no content.
 */
package xin.hoo.common.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import xin.hoo.common.R;

public class EmptyView extends LinearLayout {

    /**
     * These constants are plain public static ints compared by value in initData, so they can be
     * reassigned elsewhere.
     */
    public static int TYPE_EMPTY_NETWORK_FAIL = 1;
    public static int TYPE_EMPTY_NO_DATA = 2;
    public static int TYPE_EMPTY_UPGRADE = 3;
    public static int TYPE_EMPTY_NO_ORDERS = 4;
    public static int TYPE_EMPTY_NO_ADDRESES = 5;
    public static int TYPE_EMPTY_NO_SEARCH = 6;

    private ImageView imageView;
    private TextView textView1;
    private TextView textView2;
    private TextView btn;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // The layout is inflated without a parent and then added with explicit full-width,
        // content-height parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        imageView = view.findViewById(R.id.emptyIV);
        textView1 = view.findViewById(R.id.emptyTitle1);
        textView2 = view.findViewById(R.id.emptyTitle2);
        btn = view.findViewById(R.id.emptyBtn);

        btn.setSelected(true);

        addView(view, layoutParams);

    }

    private void initData(int type, int imgId, String values1, String values2, String btnValues, boolean isClick) {
        // The upgrade type is checked first because it uses the smaller layout; every other type
        // starts by showing the subtitle and button again before its own branch.
        if (type == TYPE_EMPTY_UPGRADE) {
            textView2.setVisibility(GONE);
            btn.setVisibility(GONE);

            if (imgId != 0) imageView.setImageResource(imgId);
            else imageView.setImageResource(R.mipmap.empty_ugrade);

            if (TextUtils.isEmpty(values1)) textView1.setText("即将推出敬请期待");
            else textView1.setText(values1);

        } else {
            textView2.setVisibility(VISIBLE);
            btn.setVisibility(VISIBLE);
            if (type == TYPE_EMPTY_NETWORK_FAIL) {
                if (imgId != 0) imageView.setImageResource(imgId);
                else imageView.setImageResource(R.mipmap.empty_network_fail);

                if (TextUtils.isEmpty(values1)) textView1.setText("网络连接失败");
                else textView1.setText(values1);

                if (TextUtils.isEmpty(values2)) textView2.setText("请检查您的网络设置或重新加载");
                else textView2.setText(values2);

                if (TextUtils.isEmpty(btnValues)) btn.setText("重新加载");
                else btn.setText(btnValues);
            } else if (type == TYPE_EMPTY_NO_DATA) {
                if (imgId != 0) imageView.setImageResource(imgId);
                else imageView.setImageResource(R.mipmap.empty_no_shop);

                if (TextUtils.isEmpty(values1)) textView1.setText("您还没有相关的订单");
                else textView1.setText(values1);

                if (TextUtils.isEmpty(values2)) textView2.setText("可以去看看有哪想买的");
                else textView2.setText(values2);

                if (TextUtils.isEmpty(btnValues)) btn.setText("去随便逛逛");
                else btn.setText(btnValues);
            } else if (type == TYPE_EMPTY_NO_ORDERS) {
                // These three types hide again what the outer else just made visible, so only the
                // image and the title remain.
                textView2.setVisibility(GONE);
                btn.setVisibility(GONE);
                if (imgId != 0) imageView.setImageResource(imgId);
                else imageView.setImageResource(R.mipmap.empty_order);
                if (TextUtils.isEmpty(values1)) textView1.setText("您还没有订单");
                else textView1.setText(values1);
            } else if (type == TYPE_EMPTY_NO_ADDRESES) {
                textView2.setVisibility(GONE);
                btn.setVisibility(GONE);
                if (imgId != 0) imageView.setImageResource(imgId);
                else imageView.setImageResource(R.mipmap.empty_no_address);
                if (TextUtils.isEmpty(values1)) textView1.setText("您还没有添加地址");
                else textView1.setText(values1);
            }else if (type == TYPE_EMPTY_NO_SEARCH) {
                textView2.setVisibility(GONE);
                btn.setVisibility(GONE);
                if (imgId != 0) imageView.setImageResource(imgId);
                else imageView.setImageResource(R.mipmap.empty_order);
                if (TextUtils.isEmpty(values1)) textView1.setText("暂无您搜索的内容~");
                else textView1.setText(values1);
            }
        }
    }

    /**
     * Each setter stores one value and returns the same builder for chaining. Any value left unset
     * stays 0, null or false, which makes initData fall back to the type's defaults.
     */
    public static class Builder{

        private Context mContext;
        private int type ;
        private int ImageID ;
        private String values1 ;
        private String values2 ;
        private String btnStr ;
        private boolean isClick ;


        public Builder setContext(Context context){
            this.mContext = context ;
            return this ;
        }

        public Builder setType(int types){
            this.type = types ;
            return this ;
        }

        public Builder setImageView(int imgID){
            this.ImageID = imgID ;
            return this ;
        }


        public Builder setTile1(String str){
            this.values1 =str;
            return this ;
        }

        public Builder setTile2(String str){
            this.values2 =str;
            return this ;
        }

        public Builder setBtnValues(String str){
            this.btnStr =str;
            return this ;
        }

        public Builder setBtnClcik(boolean click){
            this.isClick =click;
            return this ;
        }

        /**
         * setContext must be called first, because the view is constructed with the stored
         * context. initData runs right after construction, so the content is in place before the
         * view is returned.
         */
        public EmptyView build(){
            EmptyView emptyView = new EmptyView(mContext) ;
            emptyView.initData(type,ImageID,values1,values2,btnStr,isClick);
            return  emptyView ;
        }

    }



}
