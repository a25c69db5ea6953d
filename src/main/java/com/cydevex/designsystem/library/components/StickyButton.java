package com.cydevex.designsystem.library.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-width button pinned to the bottom of a screen, on a white bar with padding around it.
 */
public class StickyButton extends FrameLayout {

    private final CompassMaterialButton button;

    public StickyButton(Context context) {
        this(context, null);
    }

    public StickyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(0xFFFFFFFF);
        button = new CompassMaterialButton(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the button's word, as the layout gives it (android:text)
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        button.setText(a.getText(0));
        a.recycle();
    }

    public CompassMaterialButton getButtonView() {
        return button;
    }

    public CharSequence getButtonText() {
        return button.getText();
    }

    public void setButtonText(CharSequence text) {
        button.setText(text);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (button != null) {
            button.setClickable(clickable);
        }
    }
}
