/*
 * Shows a list of menu labels, one text row per string, taken by position from the list given to
 * the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter<String> {

    /**
     * Read directly in bindData while the row count is left to BaseAdapter, so every bound
     * position must be valid here.
     */
    private List<String> items;


    public MenuAdapter(@NonNull Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public MenuAdapter.MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder();
    }


    public final class MenuHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        public AppCompatTextView menuText;

        private MenuHolder() {
            super(R.layout.menu_item);
            // Looked up once when the holder is made, so binding only sets text.
            menuText = findViewById(R.id.tv_menu_text);
        }

        @Override
        public void bindData(int position) {
            menuText.setText(items.get(position));

        }
    }

}
