/*
 * Reserves mHeaderHeight of empty space above the item at position 0 only; every other item gets
 * no offset.
 */
package library.header;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class Header extends BaseHeader {

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if(itemPosition==0){
            outRect.set(0, mHeaderHeight, 0, 0);
        }
    }
}
