/*
 * Builds the home screen's button list from a list of titles: each row shows its title text and,
 * for two known titles, a matching icon. Both the row count and the titles come from the list
 * passed to the two-argument constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import com.raldenex.ksfwdj.R;

import java.util.List;

public final class HomeButtonAdapter extends BaseAdapter<String> {

    private List<String> items;

    public HomeButtonAdapter(Context context) {
        super(context);
    }

    public HomeButtonAdapter(@NotNull Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public HomeButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeButtonHolder();
    }

    @Override
    public int getItemCount() {
        // The count comes from the constructor's list, not from data held by BaseAdapter.
        return items.size();
    }

    public final class HomeButtonHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        private AppCompatTextView title;
        private AppCompatImageView icon;

        private HomeButtonHolder() {
            super(R.layout.item_home_buttons);

            title = findViewById(R.id.title);
            icon = findViewById(R.id.icon);
        }

        @Override
        public void bindData(int position) {
            String text = items.get(position);
            title.setText(text);
            // Icons are chosen by exact title match; a title matching neither case sets no icon,
            // so the icon keeps whatever the layout or an earlier binding left there.
            switch (text) {
                case "开锁服务登记":
                    icon.setImageResource(R.mipmap.ic_unlock);
                    break;
                case "员工备案管理":
                    icon.setImageResource(R.mipmap.ic_employee);
                    break;
            }
        }
    }
}
