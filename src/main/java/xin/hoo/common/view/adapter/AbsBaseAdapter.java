/*
 * Backs a ListView or GridView with a list of items. getView inflates the row layout only when the
 * list view offers no view to recycle, stores a ViewHodler in that view's tag, and hands the
 * holder, the item and its position to the subclass's bindDatas. ViewHodler caches each
 * findViewById result by id, so rebinding a recycled row skips the lookup. getCount and getItem
 * read whichever list setDatas last installed.
 */
package xin.hoo.common.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter that inflates one layout per row and hands each row to bindDatas.
 * The list given to setDatas is kept, not copied.
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    /**
     * Starts empty, so getCount is 0 and getView is never asked for a row until setDatas supplies
     * items.
     */
    private List<T> datas = new ArrayList<>();

    public AbsBaseAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public abstract void bindDatas(ViewHodler hodler, T data, int position);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // The tag set in this branch is what the else branch reads back, so each view this adapter
        // inflates carries its own holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        bindDatas(hodler, getItem(position), position);
        return convertView;
    }

    /**
     * One row's views, found by id and cached.
     */
    public static class ViewHodler {

        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHodler(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            // SparseArray returns null both for an id never cached and for one cached as null, so
            // an id missing from the row is looked up again on every call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
