/*
 * Runs a three-page image guide: initViews binds the pager, indicator and completion button, and
 * initData fills a GuideAdapter with three drawables and connects it to the pager and indicator. A
 * page-change callback swaps the indicator for the completion button whenever the pager rests on
 * the last page, and tapping that button finishes the activity. The callback is registered in
 * initData and removed in onDestroy.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import app.ui.adapter.GuideAdapter;
import com.raldenex.ksfwdj.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 *    desc   : 引导页
 */
public final class UnifiedGuideActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;
    private View completeButton;
    private GuideAdapter guideAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public void initData() {
        guideAdapter = new GuideAdapter(this);
        guideAdapter.addItem(R.drawable.guide_1_bg);
        guideAdapter.addItem(R.drawable.guide_2_bg);
        guideAdapter.addItem(R.drawable.guide_3_bg);
        viewPager.setAdapter(guideAdapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.vp_guide_pager);
        indicator = findViewById(R.id.cv_guide_indicator);
        // The button is stored in the field in the same statement that registers it, so onClick
        // and the page callback can compare views against it.
        setOnClickListener(completeButton = findViewById(R.id.btn_guide_complete));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == completeButton) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // The decision waits until scrolling settles. With three items the last index is 2, so
            // resting on page 2 hides the indicator and shows the button, and any other page does
            // the reverse.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                boolean isLastPage = viewPager.getCurrentItem() == guideAdapter.getItemCount() - 1;
                indicator.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
                completeButton.setVisibility(isLastPage ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While the current item is still the last page, a positive pixel offset means a drag
            // back toward the previous page has begun. The button hides at once instead of waiting
            // for SCROLL_STATE_IDLE.
            if (viewPager.getCurrentItem() == guideAdapter.getItemCount() - 1 && positionOffsetPixels > 0) {
                indicator.setVisibility(View.VISIBLE);
                completeButton.setVisibility(View.INVISIBLE);
            }
        }
    };
}
