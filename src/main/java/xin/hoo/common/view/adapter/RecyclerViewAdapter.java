package xin.hoo.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one item layout per row and hands each row to fillData.
 * The list given to setDatas is kept, not copied, so the caller's later changes to it show after
 * notifyDataSetChanged.
 */
public abstract class RecyclerViewAdapter<M> extends RecyclerView.Adapter<ViewHolderHelper> {

    /** The RecyclerView's context: the Activity whose layout holds it. */
    protected Context mContext;
    private final int mItemLayoutId;
    private List<M> mDatas = new ArrayList<>();

    public RecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(ViewHolderHelper helper, int position, M model);

    public void setDatas(List<M> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends the rows to the held list. Passing the held list itself (callers hand back the same
     * list they have already grown) adds nothing.
     */
    public void addMoreDatas(List<M> datas) {
        if (datas != mDatas) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderHelper holder, int position) {
        // Subclasses that count rows themselves may announce rows before their data arrives; such
        // rows keep the bare item layout until the data is there.
        if (position < mDatas.size()) {
            fillData(holder, position, mDatas.get(position));
        }
    }
}
