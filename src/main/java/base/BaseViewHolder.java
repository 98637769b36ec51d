/*
 * Adapter base for RecyclerView, extended by BaseAdapter; its inner ItemHolder rows bind
 * themselves by position. onBindViewHolder installs the item and child click listeners for a row,
 * then calls the row's bindData. The attached RecyclerView is tracked from attach to detach and
 * also serves as the parent for inflating rows. A default vertical layout manager is set only when
 * none exists.
 */
package base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base: its holders bind themselves by position, and it reports item and
 * child clicks with the bound position.
 */
public abstract class BaseViewHolder<VH extends BaseViewHolder<?>.ItemHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    /** The RecyclerView this adapter is attached to, null before that */
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    /** Child view id to its listener */
    private SparseArray<OnItemClickListener> mChildClickListeners;

    public BaseViewHolder(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    @ColorInt
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * Listeners are installed before the holder binds, so a holder may replace them in bindData.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mItemClickListener != null) {
            // The reported position is the one given to this bind. The RecyclerView is read when
            // the click happens, so it is null after detach.
            holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(mRecyclerView, view, position));
        }
        if (mChildClickListeners != null) {
            for (int i = 0; i < mChildClickListeners.size(); i++) {
                // A row whose layout lacks the id is skipped.
                View child = holder.findViewById(mChildClickListeners.keyAt(i));
                // Held in a local so each child's lambda keeps the listener for its own id.
                OnItemClickListener listener = mChildClickListeners.valueAt(i);
                if (child != null) {
                    child.setOnClickListener(view -> listener.onItemClick(mRecyclerView, view, position));
                }
            }
        }
        holder.bindData(position);
    }

    /**
     * Installs createLayoutManager's manager only where the RecyclerView has none yet.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            // A layout manager set in XML or code before attaching is kept.
            recyclerView.setLayoutManager(createLayoutManager(mContext));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * 默认为垂直的线性布局
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * Set before rows are bound; rows bound earlier get it when they bind again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Clicks on the child view with this id are reported like item clicks, with the child as view.
     */
    public void setOnChildClickListener(@IdRes int id, OnItemClickListener listener) {
        if (mChildClickListeners == null) {
            // Created on first use, so adapters with no child listeners skip the loop in
            // onBindViewHolder.
            mChildClickListeners = new SparseArray<>();
        }
        // A second call with the same id replaces the earlier listener.
        mChildClickListeners.put(id, listener);
    }

    public abstract class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * Inflates the layout into the attached RecyclerView's layout params, without attaching it.
         */
        public ItemHolder(@LayoutRes int id) {
            // Holders are normally made after onAttachedToRecyclerView has set mRecyclerView. With
            // no RecyclerView yet, the root is inflated without a parent and the layout params in
            // its XML are dropped.
            this(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Searches only this row's views.
            return itemView.findViewById(id);
        }

        public View getItemView() {
            return itemView;
        }

        public abstract void bindData(int position);
    }

    public interface OnItemClickListener {

        /**
         * itemView is the clicked view: the whole row for item clicks, the child for child clicks.
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
