/*
 * An ItemDecoration base that holds a header height through setHeight and getHeight; subclasses
 * read it as mHeaderHeight.
 */
package library.header;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHeader extends RecyclerView.ItemDecoration{

    //头部高度
    protected int mHeaderHeight;

    public BaseHeader() {

    }

    public void setHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeight() {
        return mHeaderHeight;
    }

}
