/*
 * Keeps two ViewAdapter instances for fixed rows and wraps every adapter passed to setAdapter
 * between them in a ConcatAdapter. addHeaderView and addFooterView inflate a layout, append it to
 * the matching ViewAdapter and notify an insert, so the rows appear whether they are added before
 * or after setAdapter. The same two ViewAdapter instances are reused for every adapter that is
 * set.
 */
package com.raldenex.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header and footer rows around the adapter's rows. The adapter is joined
 * to them through a ConcatAdapter, so it still binds and reports its own positions, and its
 * notify calls reach the list.
 */
public class WrapRecyclerView extends RecyclerView {

    private final ViewAdapter headerAdapter = new ViewAdapter();
    private final ViewAdapter footerAdapter = new ViewAdapter();

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Null clears the list rather than showing the headers and footers alone.
        super.setAdapter(adapter == null ? null : new ConcatAdapter(headerAdapter, adapter, footerAdapter));
    }

    /**
     * Inflates the layout as a row above the adapter's rows and returns it.
     */
    public View addHeaderView(@LayoutRes int layoutId) {
        // With attachToRoot false the RecyclerView attaches the row itself; this list as parent
        // only resolves the layout params.
        return headerAdapter.add(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    /**
     * Inflates the layout as a row below the adapter's rows and returns it.
     */
    public View addFooterView(@LayoutRes int layoutId) {
        return footerAdapter.add(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    /**
     * Shows fixed views, one view type per view.
     */
    private static final class ViewAdapter extends Adapter<ViewHolder> {

        private final List<View> views = new ArrayList<>();

        View add(View view) {
            views.add(view);
            // Announces the new last position, so an attached list shows the row without a full
            // refresh.
            notifyItemInserted(views.size() - 1);
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            // Each view gets its own type, so onCreateViewHolder can look the view up by type: the
            // second header has type 1 and is built from views.get(1). ConcatAdapter's default
            // isolated view types keep the header's type 0 apart from the footer's type 0.
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder wraps the stored view itself, so no view is inflated twice; the anonymous
            // subclass is needed because ViewHolder is abstract.
            return new ViewHolder(views.get(viewType)) {
            };
        }

        /**
         * There is nothing to bind: whoever added the view fills it, for example through the View
         * returned by addHeaderView.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
