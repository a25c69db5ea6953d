/*
 * Builds a horizontal bar with 16dp side padding. It holds a start text that takes the spare
 * width, followed by two borderless buttons that stay hidden until they are given text. The two
 * text setters go through setButtonText, which ties each button's visibility to its text. Getters
 * hand out the buttons themselves for further setup.
 */
package com.cydevex.designsystem.library.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bar under a screen's toolbar: a text at its start (a result count, ...) and up to two text
 * buttons at its end. A button shows once it is given a text.
 */
public class CompassSubToolbar extends LinearLayout {

    private final CompassTextView startTextView;
    private final CompassMaterialButton secondButtonFromEnd;
    private final CompassMaterialButton firstButtonFromEnd;

    public CompassSubToolbar(Context context) {
        this(context, null);
    }

    public CompassSubToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassSubToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp is converted to pixels with the display density, so at density 2.0 this is 32px on
        // each side. Top and bottom padding stay 0.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        startTextView = new CompassTextView(context);
        // Width 0 with weight 1 makes the text take only what the wrap-content buttons leave over.
        addView(startTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Order matters here, because endButton adds each button as it creates it. The
        // second-from-end button is therefore created first and placed before the first-from-end
        // one, which ends the row.
        secondButtonFromEnd = endButton(context);
        firstButtonFromEnd = endButton(context);
    }

    private CompassMaterialButton endButton(Context context) {
        // Passing borderlessButtonStyle as the default style attribute replaces
        // CompassMaterialButton's usual materialButtonStyle with a text-only look.
        CompassMaterialButton button = new CompassMaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle);
        button.setVisibility(View.GONE);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    private static void setButtonText(CompassMaterialButton button, CharSequence text) {
        button.setText(text);
        // A null or empty text hides the button and any other text shows it, so clearing a
        // button's text is how it leaves the bar.
        button.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public CharSequence getStartText() {
        return startTextView.getText();
    }

    public void setStartText(CharSequence text) {
        startTextView.setText(text);
    }

    public CompassMaterialButton getFirstButtonFromEnd() {
        return firstButtonFromEnd;
    }

    public CompassMaterialButton getSecondButtonFromEnd() {
        return secondButtonFromEnd;
    }

    public CharSequence getFirstButtonFromEndText() {
        return firstButtonFromEnd.getText();
    }

    public void setFirstButtonFromEndText(CharSequence text) {
        setButtonText(firstButtonFromEnd, text);
    }

    public CharSequence getSecondButtonFromEndText() {
        return secondButtonFromEnd.getText();
    }

    public void setSecondButtonFromEndText(CharSequence text) {
        setButtonText(secondButtonFromEnd, text);
    }

    /**
     * The listener is attached whatever the button's visibility, but a hidden button gets no taps
     * until its text is set.
     */
    public void setFirstButtonFromEndClickListener(View.OnClickListener listener) {
        firstButtonFromEnd.setOnClickListener(listener);
    }

    public void setSecondButtonFromEndClickListener(View.OnClickListener listener) {
        secondButtonFromEnd.setOnClickListener(listener);
    }
}
