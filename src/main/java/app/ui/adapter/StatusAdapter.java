/*
 * Simple list of status lines: each row's TextView shows the String item at its position in
 * BaseAdapter's data.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

public final class StatusAdapter extends BaseAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusHolder();
    }

    public final class StatusHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        private final TextView statusText;

        private StatusHolder() {
            super(R.layout.status_item);
            statusText = findViewById(R.id.tv_status_text);

        }

        @Override
        public void bindData(int position) {
            // getItem reads the base adapter's data, so rows show whatever strings were set on it;
            // a null item shows as empty text.
            statusText.setText(StatusAdapter.this.getItem(position));
        }
    }
}
