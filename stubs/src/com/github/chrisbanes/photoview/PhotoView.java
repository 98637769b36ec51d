// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView), which Maven Central does not serve:
// an image view that fits the image in its bounds and zooms it with a pinch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image and zooms between 1x and 3x with a pinch.
 */
public class PhotoView extends AppCompatImageView {

    private final ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Unlike PhotoView, which zooms the image around the pinch point and adds
                        // dragging and double-tap zoom, this stub scales the whole view about its
                        // pivot.
                        float scale = Math.max(1f, Math.min(3f, getScaleX() * detector.getScaleFactor()));
                        setScaleX(scale);
                        setScaleY(scale);
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        return mScaleDetector.onTouchEvent(event) || handled;
    }
}
