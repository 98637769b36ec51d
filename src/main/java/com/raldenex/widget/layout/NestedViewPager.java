/*
 * Extends ViewPager with only the code and XML constructors; touch, scrolling and paging stay
 * those of ViewPager.
 */
package com.raldenex.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager placed inside a scrolling layout.
 */
public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
