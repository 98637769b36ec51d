/*
 * Sample list adapter whose row count is fixed at ten, each row inflating the copy_item layout;
 * the String data type is never read, and binding leaves the inflated layout as it is.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

/**
 *    desc   : 使用例子
 */
public final class CopyItemAdapter extends BaseAdapter<String> {

    public CopyItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CopyItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CopyItemHolder();
    }

    @Override
    public int getItemCount() {
        // The count ignores any data set on the base adapter, so exactly ten rows show even when
        // that data is empty.
        return 10;
    }

    public final class CopyItemHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        private CopyItemHolder() {
            super(R.layout.copy_item);
        }

        @Override
        public void bindData(int position) {

        }
    }
}
