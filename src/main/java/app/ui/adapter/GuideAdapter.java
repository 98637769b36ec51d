/*
 * Guide pager adapter whose items are drawable resource IDs; each page is the layout's root
 * ImageView showing the resource at its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

/**
 *    desc   : 图片导航 Adapter
 */
public final class GuideAdapter extends BaseAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideHolder();
    }

    public final class GuideHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        private final ImageView guideImage;

        private GuideHolder() {
            super(R.layout.guide_item);
            // The guide_item layout's root view is cast to ImageView, so that layout needs an
            // ImageView as its root or making a holder throws ClassCastException.
            guideImage = (ImageView) getItemView();
        }

        @Override
        public void bindData(int position) {
            guideImage.setImageResource(GuideAdapter.this.getItem(position));
        }
    }
}
