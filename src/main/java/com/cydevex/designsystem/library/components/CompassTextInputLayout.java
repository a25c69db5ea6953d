/*
 * Wraps a Material text field so that it always has an edit text and, by default, removes a shown
 * error as soon as the text is edited. The constructors apply the base class's box setup.
 * onFinishInflate then calls getInputEditTextView, which creates an edit text if the layout
 * supplied none and adds the error-clearing watcher once per edit text. The text and input-type
 * accessors all go through that method, so they always act on an existing edit text.
 */
package com.cydevex.designsystem.library.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The design system's text field. It brings its own edit text when the layout gives none, and by
 * default clears a shown error as soon as the text changes.
 */
public class CompassTextInputLayout extends BaseTextInputLayout {

    private boolean enableErrorStateClear = true;

    /**
     * Records which edit text already carries the watcher, so repeated calls do not stack a second
     * watcher on it.
     */
    private EditText watchedEditText;

    public CompassTextInputLayout(Context context) {
        this(context, null);
    }

    public CompassTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public CompassTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Box mode and background are set in the constructor, while disableBackground is still
        // false. Setting disableBackground later takes effect only after another setBackground
        // call.
        initLayout();
        setBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is called for its side effect. After inflation, any XML child is now the edit text,
        // so the call attaches the watcher to it or adds a new edit text.
        getInputEditTextView();
    }

    /** The field's edit text; one is created the first time it is asked for, if the layout had none. */
    public EditText getInputEditTextView() {
        EditText editText = getEditText();
        if (editText == null) {
            editText = new TextInputEditText(getContext());
            // TextInputLayout takes an EditText child added this way as its edit text, so later
            // getEditText calls return this one instead of creating another.
            addView(editText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (editText != watchedEditText) {
            watchedEditText = editText;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a shown error is cleared. With clearing switched off, or no error
                    // enabled, typing changes nothing here. setErrorEnabled(false) runs after
                    // setError(null) so the error area is turned off as well.
                    if (enableErrorStateClear && isErrorEnabled()) {
                        setError(null);
                        setErrorEnabled(false);
                    }
                }
            });
        }
        return editText;
    }

    public boolean getEnableErrorStateClear() {
        return enableErrorStateClear;
    }

    /**
     * The watcher reads this flag on every edit, so a change applies from the next keystroke
     * without any rewiring.
     */
    public void setEnableErrorStateClear(boolean enableErrorStateClear) {
        this.enableErrorStateClear = enableErrorStateClear;
    }

    public CharSequence getText() {
        return getInputEditTextView().getText();
    }

    public void setText(CharSequence text) {
        getInputEditTextView().setText(text);
    }

    public int getInputType() {
        return getInputEditTextView().getInputType();
    }

    public void setInputType(int inputType) {
        getInputEditTextView().setInputType(inputType);
    }
}
