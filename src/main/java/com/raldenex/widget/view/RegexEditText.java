/*
 * Extends AppCompatEditText with nothing of its own. The one-argument and two-argument
 * constructors only forward to the superclass, and layout inflation uses the two-argument one.
 */
package com.raldenex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field of the app's forms.
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
