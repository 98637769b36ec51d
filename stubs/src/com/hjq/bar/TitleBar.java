// Stand-in for the TitleBar library (com.hjq:titlebar), which Maven Central does not serve:
// a bar with a left, a centred title and a right text view, each with an optional icon.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldenex.ksfwdj.R;

/**
 * Title bar: left view, title view and right view; clicks go to the {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the title, leftTitle, rightTitle, leftIcon and rightIcon attributes are read, and
     * nothing is drawn unless they are set. The TitleBar library reads many more attributes, such
     * as colours, bar style and line visibility, and its default style shows a back arrow and a
     * bottom line.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        setMinimumHeight(padding * 3);

        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15, padding);
        mTitleView = addText(Gravity.CENTER, 18, padding);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 15, padding);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getText(R.styleable.TitleBar_title));
        mLeftView.setText(array.getText(R.styleable.TitleBar_leftTitle));
        mRightView.setText(array.getText(R.styleable.TitleBar_rightTitle));
        setLeftIcon(array.getDrawable(R.styleable.TitleBar_leftIcon));
        setRightIcon(array.getDrawable(R.styleable.TitleBar_rightIcon));
        array.recycle();
    }

    private TextView addText(int gravity, int textSizeSp, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setPadding(padding, 0, padding, 0);
        view.setSingleLine(true);
        view.setCompoundDrawablePadding(padding / 3);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * Sends clicks on the left, title and right views to the listener.
     */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        // A null listener throws a NullPointerException here, because each method reference needs
        // an object. The library stores the listener and ignores clicks while it is null.
        mLeftView.setOnClickListener(listener::onLeftClick);
        mTitleView.setOnClickListener(listener::onTitleClick);
        mRightView.setOnClickListener(listener::onRightClick);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getString(id));
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftTitle() {
        return mLeftView.getText();
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getString(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    /** The left icon sits before the left text; an id of 0 removes it. */
    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public Drawable getLeftIcon() {
        return mLeftView.getCompoundDrawablesRelative()[0];
    }

    /** The right icon sits after the right text; an id of 0 removes it. */
    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public Drawable getRightIcon() {
        return mRightView.getCompoundDrawablesRelative()[2];
    }
}
