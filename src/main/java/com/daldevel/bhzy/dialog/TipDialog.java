/*
 * Builds a loading dialog, styled by myCorDialog, from dialog_loading with a SpinKit spinner and
 * an optional message line. The content view is set once in the constructor and cannot be replaced
 * from outside.
 */
package com.daldevel.bhzy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldevel.bhzy.R;

import spinkit.SpinKitView;
import spinkit.SpriteFactory;
import spinkit.Style;
import spinkit.sprite.Sprite;

public class TipDialog extends Dialog {
    private TextView loading_tips_show;
    public SpinKitView mLoadingProgress;

    public TipDialog(Context context) {
        super(context, R.style.myCorDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);

        loading_tips_show = mView.findViewById(R.id.loading_tips_show);
        mLoadingProgress = mView.findViewById(R.id.loading_progress);
        // Picks the sprite by position 7 of the Style enum, so reordering that enum changes the
        // animation, and an enum with fewer than eight constants would throw
        // ArrayIndexOutOfBoundsException.
        Sprite ballSpinFadeLoader = SpriteFactory.create(Style.values()[7]);
        ballSpinFadeLoader.setColor(getContext().getResources().getColor(R.color.C23));
        mLoadingProgress.setIndeterminateDrawable(ballSpinFadeLoader);

        // Calls the superclass directly because this class's own setContentView overrides do
        // nothing.
        super.setContentView(mView);
    }
    public void setLoadingText(String message){
        // A null or empty message hides the text line entirely instead of showing a blank one.
        if(TextUtils.isEmpty(message)){
            loading_tips_show.setVisibility(View.GONE);
        }else{
            loading_tips_show.setVisibility(View.VISIBLE);
            loading_tips_show.setText(message);
        }
    }

    // The content view is fixed by setCustomDialog; outside calls are ignored.
    @Override
    public void setContentView(int layoutResID) {}
    @Override
    public void setContentView(View view) {}
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {}
}
