/*
 * Builds the row in code: the constructor pads it, adds a label and a value TextView pinned to
 * opposite sides, and fills both from XML attributes. setValue later changes only the value.
 */
package com.raldenex.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldenex.ksfwdj.R;

/**
 * A settings row: a label on the left (attribute leftText) and a value on the right (attribute
 * rightText, or setValue). Child views of the layout, e.g. an avatar, are laid over the row.
 */
public class SettingBar extends FrameLayout {

    private final TextView valueView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp is converted to pixels for the screen density, e.g. 45 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        TextView labelView = new TextView(context);
        valueView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        labelView.setText(array.getText(R.styleable.SettingBar_leftText));
        // A missing attribute gives null text, which leaves that view empty.
        valueView.setText(array.getText(R.styleable.SettingBar_rightText));
        array.recycle();
    }

    /**
     * Returns this, so calls can be chained.
     */
    public SettingBar setValue(CharSequence value) {
        valueView.setText(value);
        return this;
    }
}
