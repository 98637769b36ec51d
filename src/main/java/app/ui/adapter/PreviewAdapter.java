/*
 * Preview list whose rows are zoomable PhotoViews, each loading the string item at its position in
 * BaseAdapter's data through ImageLoader.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.glide.okhttp.ImageLoader;
import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldenex.ksfwdj.R;

/**
 *    desc   : 图片预览 Adapter
 */
public final class PreviewAdapter extends BaseAdapter<String> {

    public PreviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewHolder();
    }

    public final class PreviewHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder  {

        private final PhotoView photoView;

        private PreviewHolder() {
            super(R.layout.image_preview_item);
            // The image_preview_item layout's root must be a PhotoView; any other root makes this
            // cast throw ClassCastException when the holder is made.
            photoView =  (PhotoView)getItemView();
        }

        @Override
        public void bindData(int position) {
            // Uses the adapter's context for the loader and passes the string item to load as it
            // is.
            ImageLoader.with(PreviewAdapter.this.getContext())
                    .load(PreviewAdapter.this.getItem(position))
                    .into(photoView);
        }
    }
}
