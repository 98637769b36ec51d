/*
 * Shows a list of images full screen in a swipeable pager, reusing the guide layout with its
 * finish button hidden. openImagePreview copies the list into the intent with the start index.
 * initData builds a PreviewAdapter over it, jumps to that index without animation and links the
 * dot indicator, and a tap on any image closes the screen.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.PreviewAdapter;
import app.ui.titlebar.BaseActivity;

import com.raldenex.ksfwdj.R;

import me.relex.circleindicator.CircleIndicator3;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 查看大图
 */
public final class UnifiedImagePreviewActivity extends BaseActivity {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;

    public static void start(Context context, List<String> images, int index) {
        openImagePreview(context, images, index, null);
    }

    /**
     * Opens the images (paths or URLs) at the given index.
     */
    public static void openImagePreview(Context context, List<String> images, int index, JoinPoint joinPoint) {
        Intent intent = new Intent(context, UnifiedImagePreviewActivity.class);
        // Copied into an ArrayList because the extra needs one; later changes to the caller's list
        // do not reach the screen.
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(images));
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, index);
        // A non-Activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // A pager with a page indicator, as the guide pages use.
        return R.layout.guide_activity;
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.vp_guide_pager);
        indicator = findViewById(R.id.cv_guide_indicator);
        // The guide's finish button has no role here.
        findViewById(R.id.btn_guide_complete).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        // Started without images (e.g. from the test menu): nothing to show.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        PreviewAdapter adapter = new PreviewAdapter(this);
        adapter.setData(images);
        // A tap on the image closes the preview.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> finish());
        viewPager.setAdapter(adapter);
        // false skips the scroll animation; ViewPager2 clamps an index past the end to the last
        // page.
        viewPager.setCurrentItem(getIntent().getIntExtra(INTENT_KEY_IN_IMAGE_INDEX, 0), false);
        // Linked after the adapter is set so the indicator counts the right number of pages.
        indicator.setViewPager(viewPager);
    }
}
