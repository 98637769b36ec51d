/*
 * Behaves exactly as AppCompatTextView. Its two constructors pass context and attributes unchanged
 * to the superclass, and nothing is overridden.
 */
package com.raldenex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view of the app's layouts.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
