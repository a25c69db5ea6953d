/*
 * Builds a themed Material text input with Anko and wires focus colouring, keyboard showing and
 * hiding, and a change callback into one component. createView must run before getText, setText or
 * setError, because those use the views it assigns. setActivity must be called before a click or
 * the Done action reaches the keyboard helpers. A TextWatcher records a cursor position before
 * each user edit and passes the edit on to textChangeListener. setText raises updatingText so that
 * its own replacement neither fires the callback nor overwrites that position, then puts the
 * cursor back there.
 */
package com.cydevex.compass.views.shared

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.design.themedTextInputLayout
import unnamed.ColorPalette
import unnamed.ColorScheme
import unnamed.FontFactory
import unnamed.LayoutParamsUtil
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import unnamed.ViewColors
import unnamed.ViewStyler
import com.cydevex.designsystem.library.extensions.dpToPx
import unnamed.hideKeyboard
import unnamed.showKeyboard
import unnamed.tryCatching

class FormEditTextField(private val hint: Int, private val inputType: Int, private val textChangeListener: (Unit)->Unit): AnkoComponent<Any?> {
    private lateinit var inputLayout: TextInputLayout
    private lateinit var inputText: TextInputEditText
    /**
     * True only while setText replaces the text, so the watcher skips both the cursor bookkeeping
     * and the callback.
     */
    private var updatingText = false
    /**
     * Cursor offset captured before the last user edit and reapplied by setText; it stays 0 until
     * the first edit.
     */
    private var selectionIndex = 0
    private lateinit var activity: Activity

    override fun createView(ui: AnkoContext<Any?>): View = with(ui) {
        inputLayout = themedTextInputLayout(R.style.LegacyTextInputTheme) {
            isHintAnimationEnabled = false
            isErrorEnabled = true
            defaultHintTextColor = ColorStateList.valueOf(ColorPalette.EditTextHint)
            setBoxBackgroundColorResource(R.color.white)

            inputText = textInputEditText {
                ViewStyler.applyHint(this, this@FormEditTextField.hint)
                inputType = this@FormEditTextField.inputType
                // Compared by equality, so only the bare multi-line flag enables wrapping up to 8
                // lines; a value combined with other bits keeps the default setup.
                if (this@FormEditTextField.inputType == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
                    val params = LinearLayout.LayoutParams(LayoutParamsUtil.matchParent(), LayoutParamsUtil.wrapContent())
                    setHorizontallyScrolling(false)
                    maxLines = 8
                    layoutParams = params
                }
                textSize = 16F
                typeface = FontFactory.typeface(ui.ctx)
                ViewColors.applyPadding(this, dpToPx(context, 16))
                setOnClickListener { showKeyboard(it) }
                setOnFocusChangeListener { view, hasFocus ->
                    onFocusChanged(this, view, hasFocus)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                        if (!updatingText) {
                            // Measured on the text before the change and clamped to its length: on
                            // "abcd", deleting 1 char at start 3 gives 4, which equals the length
                            // and stays 4, while typing at the end of "abc" (start 3, count 0)
                            // gives 3.
                            val newCursorIndex = start + count
                            selectionIndex = if (newCursorIndex >= (sequence?.length ?: 0)) {
                                sequence?.length ?: 0
                            } else {
                                newCursorIndex
                            }
                        }
                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        if (!updatingText) {
                            // Runs once per user edit; programmatic replacement from setText is
                            // filtered out by updatingText.
                            textChangeListener(Unit)
                        }
                    }
                })
                setOnEditorActionListener { v, actionId, event ->
                    onEditorAction(v,actionId, event)
                }
            }
        }
        inputLayout
    }

    private fun showKeyboard(view: View) {
        // Ignores the clicked view and always targets inputText; since activity is lateinit, this
        // throws if setActivity was never called.
        activity.showKeyboard(inputText)
    }

    private fun onFocusChanged(editText: TextInputEditText, view: View, hasFocus: Boolean) {
        ViewStyler.applyColor(editText, if (hasFocus) ColorScheme.focusedColor() else ColorScheme.unfocusedColor())
    }

    /**
     * Consumes only the Done action, after hiding the keyboard; any other action returns false so
     * default handling goes on.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideKeyboard()
            return true
        }
        return false
    }

    // Getters and setters
    fun getText(): String {
        return inputText.text.toString()
    }

    fun setText(value: String?) {
        // Null or empty input leaves the current text untouched, so this cannot clear the field.
        if (value.isNullOrEmpty()) return
        // Suppress change callbacks while the text is replaced programmatically
        updatingText = true
        // The cursor returns to the offset recorded before the last user edit rather than to the
        // end of the new text; the onError handler is empty.
        tryCatching(block = {
            inputText.text?.clearSpans()
            inputText.text?.clear()
            inputText.setText(value, TextView.BufferType.EDITABLE)
            inputText.setSelection(selectionIndex)
        }, onError = {})
        updatingText = false
    }

    fun setError(message: String?) {
        // Error display is enabled in createView, so a non-null message shows under the field and
        // null clears it.
        inputLayout.error = message
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }
}
