package library;

import android.content.Context;

/**
 * Divider lines between rows (VERTICAL_LIST) or columns, drawn with the theme's list divider.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public static final int VERTICAL_LIST = VERTICAL;

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
