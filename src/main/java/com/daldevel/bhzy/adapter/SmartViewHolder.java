/*
 * Holds one RecyclerView row, forwards its taps to an AdapterView.OnItemClickListener and offers
 * chainable setters for its child views. The constructor registers the holder as the row's click
 * listener. If the row has no background, it also applies the theme's selectableItemBackground
 * while keeping the row's padding. onClick reports the live adapter position and falls back to a
 * position stored with setPosition. Each setter finds a view by id, where id 0 means the row
 * itself, skips it if missing or of the wrong type, and returns this.
 */
package com.daldevel.bhzy.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AdapterView.OnItemClickListener mListener;
    /**
     * -1 means no position was stored; onClick only uses values above -1.
     */
    private int mPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);

        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            // Padding is read before the background is set because setting a drawable background
            // can replace the view's padding with the drawable's own; it is written back below.
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int start = itemView.getPaddingLeft();
            int end = itemView.getPaddingRight();
            // If the theme does not define the attribute, no background is applied, but the
            // padding is still restored.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            itemView.setPadding(start, top, end, bottom);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }

        // getAdapterPosition is negative (NO_POSITION) while the holder is unbound or its position
        // is pending layout; then mPosition is used, e.g. -1 with a stored 3 reports 3, and when
        // both are negative the tap is dropped.
        int position = getAdapterPosition();
        if (position >= 0) {
            // The parent argument is always null here, so listeners must rely on the view and
            // position only; getItemId gives NO_ID unless the adapter has stable ids.
            mListener.onItemClick(null, v, position, getItemId());
        } else if (mPosition > -1) {
            mListener.onItemClick(null, v, mPosition, getItemId());
        }
    }

    private View findViewById(int id) {
        // id 0 selects the row view itself instead of searching its children.
        return id == 0 ? this.itemView : this.itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        View v = findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }

        return this;
    }

    public SmartViewHolder text(int id, @StringRes int text) {
        View v = findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }

        return this;
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    public SmartViewHolder textColorId(int id, int color) {
        View v = findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(ContextCompat.getColor(v.getContext(), color));
        }

        return this;
    }

    public SmartViewHolder image(int id, int drawableId) {
        View v = findViewById(id);
        if (v instanceof ImageView) {
            ((ImageView) v).setImageResource(drawableId);
        }
        return this;
    }

    /**
     * Unlike the text and image setters, gone and visible accept any View type and only skip a
     * missing one.
     */
    public SmartViewHolder gone(int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(View.GONE);
        }

        return this;
    }

    public SmartViewHolder visible(int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }

        return this;
    }
}
