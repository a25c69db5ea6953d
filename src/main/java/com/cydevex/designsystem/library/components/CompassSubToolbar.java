package com.cydevex.designsystem.library.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The design system's bar under a toolbar: a text at the start (a result count, say) and up to two
 * text buttons at the end. A button shows once its text is set; the first button from the end is
 * the last one in the row.
 */
public class CompassSubToolbar extends LinearLayout {
    private final CompassTextView startTextView;
    private final CompassTextLink firstButton;
    private final CompassTextLink secondButton;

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
        startTextView = new CompassTextView(context);
        addView(startTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        secondButton = new CompassTextLink(context);
        secondButton.setVisibility(View.GONE);
        addView(secondButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        firstButton = new CompassTextLink(context);
        firstButton.setVisibility(View.GONE);
        addView(firstButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getStartText() {
        return startTextView.getText();
    }

    public void setStartText(CharSequence text) {
        startTextView.setText(text);
    }

    /** Null until the button has a text, as it is not shown before. */
    public CompassTextLink getFirstButtonFromEnd() {
        return firstButton.getVisibility() == View.VISIBLE ? firstButton : null;
    }

    public CompassTextLink getSecondButtonFromEnd() {
        return secondButton;
    }

    public CharSequence getFirstButtonFromEndText() {
        return firstButton.getText();
    }

    public void setFirstButtonFromEndText(CharSequence text) {
        showButton(firstButton, text);
    }

    public CharSequence getSecondButtonFromEndText() {
        return secondButton.getText();
    }

    public void setSecondButtonFromEndText(CharSequence text) {
        showButton(secondButton, text);
    }

    public void setFirstButtonFromEndClickListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
    }

    public void setSecondButtonFromEndClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
    }

    private static void showButton(CompassTextLink button, CharSequence text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
