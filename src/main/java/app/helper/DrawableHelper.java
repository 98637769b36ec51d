/*
 * Collects a colour and a corner radius in a Builder and, on applyTo, sets them on a view as a new
 * GradientDrawable background. Edge and gravity are accepted but do not change the result.
 */
package app.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Builds a rounded, single-colour background and sets it on a view.
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    public static final class Builder {

        /**
         * Both start at 0. Without setColor the background is colour 0, fully transparent; without
         * setRadius the corners are square.
         */
        private int mColor;
        private int mRadius;

        public Builder(Context context) {
        }

        /**
         * Edge and gravity place a shadow, which this background does not draw; the calls are
         * accepted and leave the background as it is.
         */
        public Builder setEdge(int edge) {
            return this;
        }

        public Builder setGravity(int gravity) {
            return this;
        }

        /**
         * Corner radius in pixels, for all four corners.
         */
        public Builder setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            mColor = color;
            return this;
        }

        public void applyTo(View view) {
            // A new drawable per call, so one builder can be applied to several views without them
            // sharing a drawable, and later setter calls leave backgrounds already applied
            // unchanged.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(mColor);
            drawable.setCornerRadius(mRadius);
            view.setBackground(drawable);
        }
    }
}
