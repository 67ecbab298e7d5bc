package com.daldevel.bhzy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daldevel.bhzy.R;

/**
 * Bottom popup offering 相册 (gallery) and 拍照 (camera) for a picture, plus 取消. The two listeners
 * come from the caller, which dismisses the popup once it goes ahead; 取消 and a tap outside
 * dismiss it here.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity context, View.OnClickListener galleryListener, View.OnClickListener cameraListener) {
        // Built on the activity, so a detached anchor view still gets the activity window's token.
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_photo, null);
        view.findViewById(R.id.tv_photo_album).setOnClickListener(galleryListener);
        view.findViewById(R.id.tv_photo_camera).setOnClickListener(cameraListener);
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
