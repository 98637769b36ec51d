/*
 * Item storage for the BaseViewHolder adapter: getItemCount and getItem read one list, and each
 * change calls the matching notify method so rows redraw. The last-page flag is only stored here,
 * for callers to set and read.
 */
package app.ui.titlebar;

import android.content.Context;

import base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items. setData keeps the caller's list itself, so rows the caller adds
 * to it show after notifyDataSetChanged, and clearData empties that same list.
 */
public abstract class BaseAdapter<T> extends BaseViewHolder<BaseViewHolder<?>.ItemHolder> {

    private List<T> mDataSet;
    /** 当前是否为最后一页 */
    private boolean mLastPage;

    public BaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // No list yet counts as zero rows.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDataSet != null) {
            mDataSet.clear();
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // position must be below getItemCount; before setData or addItem there is no list.
        return mDataSet.get(position);
    }

    public void addItem(T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.add(item);
        // Only the new last row is announced; adding a third item notifies position 2.
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    public boolean isLastPage() {
        return mLastPage;
    }
}
