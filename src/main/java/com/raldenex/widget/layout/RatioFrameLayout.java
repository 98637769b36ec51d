/*
 * Reads sizeRatio once at construction and applies it in onMeasure by replacing the height spec
 * with an exact one derived from the width.
 */
package com.raldenex.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldenex.ksfwdj.R;

/**
 * The frame of a grid cell: its height follows its width at the ratio width / height (attribute
 * sizeRatio; 0, the default, measures as a plain FrameLayout).
 */
public class RatioFrameLayout extends FrameLayout {

    private final float mSizeRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        mSizeRatio = array.getFloat(R.styleable.RatioFrameLayout_sizeRatio, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSizeRatio > 0) {
            // Example: a width of 300 px and a sizeRatio of 1.5 give an exact height of 200 px,
            // and the cast truncates fractions; a negative ratio fails the check and measures
            // normally.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) / mSizeRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
