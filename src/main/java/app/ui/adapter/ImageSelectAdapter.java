/*
 * Shows images in a three-column grid, each loaded as a bitmap from its string item, with a
 * checkbox. Images come from BaseAdapter's data, while the checkbox state comes from the separate
 * list passed to the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.okhttp.ImageLoader;
import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

import java.util.List;

/**
 *    desc   : 图片选择 Adapter
 */
public final class ImageSelectAdapter extends BaseAdapter<String> {

    /**
     * Strings whose rows show as checked; each row's item is compared with equals through
     * List.contains.
     */
    private final List<String> items;

    public ImageSelectAdapter(Context context, List<String> list) {
        super(context);
        items = list;
    }

    @NonNull
    @Override
    public ImageSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    public final class ImageSelectHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        private final ImageView image;
        private final CheckBox checkBox;
        private ImageSelectHolder() {
            super(R.layout.image_select_item);
            image = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void bindData(int position) {
            // The item comes by position from the base adapter's data, not from items.
            String item = ImageSelectAdapter.this.getItem(position);
            ImageLoader.with(ImageSelectAdapter.this.getContext())
                    .asBitmap()
                    .load(item)
                    .into(image);
            // contains scans the whole list, so each bind costs time linear in its size.
            checkBox.setChecked(items.contains(item));
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }
}
