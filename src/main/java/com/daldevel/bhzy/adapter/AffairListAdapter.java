/*
 * Fills each event row of a RecyclerView with a rounded image, the event name, the date, a level
 * label and a viewed marker. As in the admin adapter, the visible row count is whatever setCount
 * last set. A row tap copies twelve fields of the event into a JSON string in SharedPreferences
 * under C.Situation.SP_AFFAIR_DETIL. It then opens AffairInfoActivity for a result, passing the
 * device number as the "Id" extra.
 */
package com.daldevel.bhzy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.activity.AffairInfoActivity;
import com.daldevel.bhzy.bean.AffairListModel;
import com.daldevel.bhzy.utils.CommonUtil;

import java.util.HashMap;

import xin.hoo.common.utils.GlideUtils;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.adapter.RecyclerViewAdapter;
import xin.hoo.common.view.adapter.ViewHolderHelper;

public class AffairListAdapter  extends RecyclerViewAdapter<AffairListModel.DataBean.ListBean>  {
    protected int mCount = 0;
    protected LayoutInflater mInflater;
    public static final int TYPE_HEADER = 0;    //头类型
    public static final int TYPE_HISVIDEO = 1;    //历史视频类型
    public static final int TYPE_MESSAGE = 2;    //留言消息类型


    public AffairListAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    /**
     * Sets the value returned as the item count. Until it is called, the list shows no rows even
     * when data is present.
     */
    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void fillData(ViewHolderHelper helper, int position, final AffairListModel.DataBean.ListBean devModel) {
        //事件图片
        ImageView ivDeviceImg = helper.getView(R.id.iv_avatar);
        GlideUtils.imageRoundLoader(mContext,devModel.getAffairimg(), ivDeviceImg,R.mipmap.loading_bg2,R.mipmap.loading_bg2);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvName.setText(devModel.getAffairname() + "");
        tvTime.setText(devModel.getNowdate() );
        Button btn_act1 = helper.getView(R.id.btn_act1);
        Button btn_act2 = helper.getView(R.id.btn_act3);
        // The level arrives as a String and is parsed on each use. A non-numeric or null value
        // makes Integer.parseInt throw while the row binds.
        btn_act1.setText(CommonUtil.getAffairlevelTypeName(Integer.parseInt(devModel.getAffairlevel())));
        //按事件等级设置标签背景
        if(Integer.parseInt(devModel.getAffairlevel())==1){
            btn_act1.setBackgroundResource(R.drawable.shape_label_red);

        }else if(Integer.parseInt(devModel.getAffairlevel())==2){
            btn_act1.setBackgroundResource(R.drawable.shape_label_yellow);

        }else {
            btn_act1.setBackgroundResource(R.drawable.shape_label_green);

        }
        // Only state 2 shows the "已查看" marker. INVISIBLE rather than GONE keeps the button's
        // space, so rows line up whether or not the marker shows.
        if(Integer.parseInt(devModel.getAffairstate())==2){
            btn_act2.setText("已查看");
            btn_act2.setVisibility(View.VISIBLE);
            btn_act2.setBackgroundResource(R.drawable.shape_label_red);
        }else {
            btn_act2.setVisibility(View.INVISIBLE);
            // Resetting the background also covers recycled rows that last showed a state-2 item.
            btn_act2.setBackgroundResource(R.drawable.shape_label_green);
        }
        //点击事件
        RelativeLayout rel_m_r=helper.getView(R.id.rel_m_r);
        rel_m_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Numeric ids are turned into strings with "" concatenation, so a null id is
                // stored as the text "null".
                HashMap<String,String> devObj = new HashMap<String,String>();
                devObj.put("affairid",""+devModel.getAffairid());
                devObj.put("orgid",""+devModel.getOrgid());
                devObj.put("devno",devModel.getDevno());
                devObj.put("affairtype",devModel.getAffairtype());
                devObj.put("affairname",devModel.getAffairname());
                devObj.put("affairstate",devModel.getAffairstate());
                devObj.put("affairimg",devModel.getAffairimg());
                devObj.put("affairtime",devModel.getNowdate());
                devObj.put("handlepersonno",devModel.getHandlepersonno());
                devObj.put("affairremark",devModel.getAffairremark());
                devObj.put("affairlevel",devModel.getAffairlevel());
                devObj.put("eventno",devModel.getEventno());
                // The detail data is written before the screen starts, so AffairInfoActivity can
                // read it from SharedPreferences as soon as it opens.
                SPUtils.put(C.Situation.SP_AFFAIR_DETIL, ObjectUtils.getJsonStr(devObj));
                skipToDeatil(""+devModel.getDevno());
            }
        });
    }
    /**
     * 跳转
     * @param devNo
     */
    private void skipToDeatil(String devNo){
        // The cast requires mContext to be an Activity. Its onActivityResult receives
        // C.Constance.REQUEST_CODE when the detail screen closes.
        Intent intent=new Intent(mContext, AffairInfoActivity.class);
        intent.putExtra("Id", devNo);
        ((Activity)mContext).startActivityForResult(intent, C.Constance.REQUEST_CODE);
    }
}
