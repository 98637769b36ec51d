/*
 * Subclasses CollapsingToolbarLayout with only the constructors for code and XML inflation, so it
 * behaves exactly like its parent.
 */
package com.raldenex.ksfwdj.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The collapsing title area of the list screens.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
