/*
 * Builds a popup that lists text items in a RecyclerView with a white rounded background.
 * ListPopupBuilder creates the list and its ListAdapter and registers itself as the adapter's
 * click listener. On a tap it first dismisses the popup if autoDismiss is set, then hands the
 * position and item to the OnItemSelectListener. Items can be given as objects, string resource
 * ids or plain strings, and each row shows its item's toString().
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BasePopup;
import base.BaseViewHolder;
import base.anim.AnimStyles;
import app.helper.DrawableHelper;
import app.ui.titlebar.BaseAdapter;

import com.raldenex.ksfwdj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListPopup {

    /**
     * Receives the popup, the tapped position and the adapter's item at that position.
     */
    public interface OnItemSelectListener<T> {
        void onItemSelected(BasePopup popup, int position, T item);
    }


    public static final class ListAdapter extends BaseAdapter<Object> {

        private ListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public ListAdapter.ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListViewHolder();
        }

        /**
         * Each row is a bare TextView created in code, with black50 text at 16sp.
         */
        public final class ListViewHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

            private final TextView textView;

            public ListViewHolder() {
                super(new TextView(getContext()));
                this.textView = ((TextView) getItemView());
                this.textView.setTextColor(getColor(R.color.black50));
                this.textView.setTextSize(16f);
            }

            @Override
            public void bindData(int position) {
                textView.setText(getItem(position).toString());
                // Padding is 12dp at start and end and 10dp at the bottom, with 12dp at the top
                // only for row 0, so the list gets space at its top without wider gaps between
                // rows. At density 2.0 the first row's top padding is 24px and every other row's
                // is 0.
                textView.setPaddingRelative(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 12 : 0, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            }
        }
    }


    public static final class ListPopupBuilder extends BasePopup.Builder<ListPopupBuilder> implements BaseViewHolder.OnItemClickListener {

        private final ListAdapter adapter;
        private OnItemSelectListener onItemSelectListener;
        /**
         * True by default, so a tap closes the popup before the listener is called.
         */
        private boolean autoDismiss = true;

        public ListPopupBuilder(Context context) {
            super(context);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(recyclerView);
            adapter = new ListAdapter(getContext());
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // Gives the list a white background with a 10dp corner radius through DrawableHelper.
            new DrawableHelper.Builder(context)
                    .setEdge(Gravity.TOP)
                    .setGravity(Gravity.CENTER)
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))
                    .setColor(Color.WHITE)
                    .applyTo(recyclerView);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (autoDismiss) {
                dismiss();
            }
            if (onItemSelectListener != null) {
                // E.g. after setItemTexts with A and B, tapping the second row passes position 1
                // and item B.
                onItemSelectListener.onItemSelected(getPopup(), position, adapter.getItem(position));
            }
        }

        public ListPopupBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public ListPopupBuilder setGravity(int gravity) {
            // For Gravity.CENTER_VERTICAL and Gravity.CENTER, the center animation replaces any
            // earlier anim style. Other gravities leave the style as it is.
            if (gravity == Gravity.CENTER_VERTICAL
                    || gravity == Gravity.CENTER) {
                setAnimStyle(AnimStyles.CENTER_ANIM);
            }
            return super.setGravity(gravity);
        }

        /**
         * A raw List, so items of any type can be listed, each shown through toString().
         */
        public ListPopupBuilder setItems(List data) {
            adapter.setData(data);
            return this;
        }

        /**
         * Resolves each string resource id right away, keeping the order of the ids.
         */
        public ListPopupBuilder setItemIds(int... ids) {
            List<Object> list = new ArrayList<>(ids.length);
            for (int id : ids) {
                list.add(getString(id));
            }
            return setItems(list);
        }

        public ListPopupBuilder setItemTexts(String... texts) {
            // Arrays.asList gives a fixed-size list backed by the array, so the adapter sees later
            // writes to that array.
            return setItems(Arrays.asList(texts));
        }

        /**
         * Null removes the listener; a tap then only dismisses the popup, and only when
         * autoDismiss is true.
         */
        public ListPopupBuilder setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }
    }
}
