/*
 * Shows videos in a two-column grid, each cell with a thumbnail loaded from the video's path, a
 * checkbox, a formatted duration and a formatted file size. Video data comes from BaseAdapter's
 * items, while the checkbox reflects membership, by VideoBean's equals, in the list passed to the
 * constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.okhttp.ImageLoader;
import app.ui.titlebar.BaseAdapter;
import app.util.FileSizeUtils;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.ui.activity.UnifiedVideoSelectActivity;
import com.raldenex.ksfwdj.widget.PlayerView;

import java.util.List;

/**
 *    desc   : 视频选择 Adapter
 */
public final class VideoSelectAdapter extends BaseAdapter<UnifiedVideoSelectActivity.VideoBean> {

    /**
     * Videos whose cells show as checked; the grid's contents come from the base adapter instead.
     */
    private final List<UnifiedVideoSelectActivity.VideoBean> items;

    public VideoSelectAdapter(Context context,List<UnifiedVideoSelectActivity.VideoBean> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public VideoSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoSelectHolder();
    }

    public final class VideoSelectHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        private final ImageView thumbnail;
        private final CheckBox checkBox;
        private final TextView duration;

        private final  TextView size;

        private VideoSelectHolder() {
            super(R.layout.video_select_item);
            thumbnail = findViewById(R.id.iv_video_select_image);
            checkBox = findViewById(R.id.iv_video_select_check);
            duration = findViewById(R.id.tv_video_select_duration);
            size = findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void bindData(int position) {
            UnifiedVideoSelectActivity.VideoBean item = VideoSelectAdapter.this.getItem(position);
            ImageLoader.with(VideoSelectAdapter.this.getContext())
                    .load(item.getPath())
                    .into(thumbnail);
            // Checked when the constructor's list contains this item by equals; the lookup is
            // linear in that list's size.
            checkBox.setChecked(items.contains(VideoSelectAdapter.this.getItem(position)));
            // The duration is narrowed to int for PlayerView.formatTime.
            duration.setText(PlayerView.formatTime((int) item.getDuration()));
            // The size is passed unchanged to FileSizeUtils to get a readable string.
            size.setText(FileSizeUtils.formatFileSize(item.getSize()));
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Two columns per row, so each cell takes half the grid's width.
        return new GridLayoutManager(context, 2);
    }
}
