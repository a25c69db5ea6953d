/*
 * Builds an Anko view for entering a numeric range as two free-text fields, minimum and maximum,
 * under a title. Each edit updates minText or maxText, emits the pair through pairSubject, then
 * refreshValidation checks each string's number format and, when both pass, checkRange compares
 * the parsed values and shows an ordering error. Borders, the per-field hint labels and errorView
 * all change as side effects of these checks, and the public valid flag holds the latest verdict.
 * createView must run before setRange, setTitle or any validation, since the EditTexts and the
 * title view are lateinit and are created there.
 */
package com.cydevex.uilibrary.views.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

import org.jetbrains.anko.AnkoContext
import unnamed.ColorPalette
import unnamed.DoubleUnwrapper
import unnamed.FontFactory
import unnamed.NotificationPreference2
import unnamed.StringRes
import org.jetbrains.anko.AnkoComponent

/**
 * Takes the EditText input type and the characters its DigitsKeyListener admits; by default only
 * digits and a dot, so a minus sign cannot be typed unless acceptedKeys contains one.
 */
internal class MinMaxFreeTextCellView(private val inputType : Int, private val acceptedKeys : String = "0123456789.") : AnkoComponent<Context> {


    private lateinit var context : Context
    lateinit var titleTextView : TextView
    private var currentTitle : String = ""
    /**
     * minText and maxText mirror the two fields' contents, updated in afterTextChanged, and are
     * what the validators read instead of the EditTexts.
     */
    private var minText : String = ""
    private var maxText : String = ""
    lateinit var separator: View
    /**
     * These views are assigned in createView and reached only through safe calls.
     */
    private var leftHintView : TextView? = null
    private var rightHintView : TextView? = null
    private var errorView : TextView? = null
    /**
     * Loaded from string resources in createView; rangeLabel becomes the text of both hint views.
     */
    private var minErrorText : String? = null
    private var maxErrorText : String? = null
    private var rangeLabel : String? = null



    private lateinit var minValue : EditText
    private lateinit var maxValue: EditText

    /**
     * Starts as a pair of empty strings; afterTextChanged emits the raw (min, max) text on every
     * change before any check runs, so text that fails the format or order check is emitted too.
     */
    val pairSubject = NotificationPreference2(Pair("",""))

    /**
     * Each border drawable is built once per instance and assigned to whichever field needs that
     * state; the stroke colour is the only difference among the three.
     */
    private val normalBackground: Drawable = createBackground(ColorPalette.borderColor())

    private val errorBackground: Drawable = createBackground(ColorPalette.errorColor())

    private val focusedBackground: Drawable = createBackground(ColorPalette.focusedColor())


    /**
     * Returns a white rounded rectangle with a 2-pixel stroke; the radii are eight floats, an x
     * and y pair per corner, given in pixels rather than dp.
     */
    private fun createBackground(strokeColor: Int): Drawable {
        val backgroundDrawable = GradientDrawable().apply {

            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                8f, 8f, // top-left
                8f, 8f, // top-right
                8f, 8f, // bottom-right
                8f, 8f  // bottom-left
            )
            setColor(Color.WHITE)
            setStroke(2, strokeColor)

        }
        return backgroundDrawable
    }

    /**
     * Holds the last pair passed to setRange.
     */
    private var range : Pair<String?, String?>? = null

    /**
     * Each setText fires that field's TextWatcher, so the range is emitted and validated twice,
     * first with the new min beside the old max text, then with both. A null pair or a null side
     * clears that field. Must be called after createView.
     */
    fun setRange(newRange: Pair<String?, String?>?){
        range = newRange
        minValue.setText(newRange?.first ?: "")
        maxValue.setText(newRange?.second ?: "")
    }


    /**
     * Requires createView to have run, since titleTextView is lateinit.
     */
    fun setTitle(value: String) {
        titleTextView.text = value
        currentTitle = value
    }


    /**
     * Adds one EditText to the given row and wires typing and focus changes into the validation
     * chain; type picks the hint, which text variable is updated and which branch of checkRange
     * runs.
     */
    private fun createRangeInput(view: _LinearLayout, ui: AnkoContext<Context>, type: Type): EditText {

        val ankoTxt = with(view) {
            editText {
                inputType = this@MinMaxFreeTextCellView.inputType

                hint = when (type) {
                    Type.MIN -> resources.getString(StringRes.minHint)
                    Type.MAX -> resources.getString(StringRes.maxHint)
                }

                // Restricts typed characters to acceptedKeys; the number format itself is checked
                // later by the regex in isMinValid and isMaxValid.
                keyListener = DigitsKeyListener.getInstance(acceptedKeys)
                hintTextColor = ColorPalette.hintColor()
                textColor = Color.BLACK
                textSize = 16f
                typeface = FontFactory.typeface(ui.ctx)
                singleLine = true
                imeOptions = EditorInfo.IME_ACTION_DONE
                topPadding = dip(14)
                bottomPadding = dip(14)
                leftPadding = dip(16)

                // Starts on the shared normal drawable; validation swaps in the focused or error
                // one.
                background = this@MinMaxFreeTextCellView.normalBackground



                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Not implemented
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Not implemented
                    }

                    override fun afterTextChanged(s: Editable?) {


                        // Update the minText or maxText variable based on the content of the EditText
                        when (type) {
                            Type.MIN -> minText = s.toString()
                            Type.MAX -> maxText = s.toString()
                        }

                        // Emit the current pair on every change
                        this@MinMaxFreeTextCellView.pairSubject.emit(Pair(minText, maxText))




                        // Order is compared only when both strings are well formed, so checkRange
                        // never sees text that fails the pattern; valid is false whenever a format
                        // check fails.
                        if(refreshValidation()){
                            this@MinMaxFreeTextCellView.valid = true
                            checkRange(type)
                        }
                        else{
                            this@MinMaxFreeTextCellView.valid = false
                        }
                    }

                })


                // Re-runs the same checks on gaining or losing focus, so the border switches
                // between focusedBackground and normalBackground even without an edit.
                setOnFocusChangeListener { _, _ ->

                    if(refreshValidation()){
                        this@MinMaxFreeTextCellView.valid = true
                        checkRange(type)
                    }
                    else{
                        this@MinMaxFreeTextCellView.valid = false
                    }

                }

            }.lparams {
                // Zero width with weight 1 makes the two fields share the row equally after the
                // 16dp dash column.
                width = dip(0)
                weight = 1F
                height = dip(44)
                // applies to the parent row
                bottomPadding = dip(16)
            }
        }

        return ankoTxt

    }

    /**
     * Clears any order error first, then checks both formats, each check also setting its field's
     * border. When both pass both hints are GONE; otherwise the valid side's hint is INVISIBLE,
     * keeping its half of the row so the other hint stays under its own field. Example: min "1."
     * and max "7" show the left hint, hide the right one and return false.
     */
    private fun refreshValidation() : Boolean{

        errorView?.visibility = View.GONE





        val isMinValid = isMinValid()
        val isMaxValid = isMaxValid()

        if(isMaxValid && isMinValid){
            rightHintView?.visibility = View.GONE
            leftHintView?.visibility = View.GONE
        } else {
            if (isMaxValid) {
                rightHintView?.visibility = View.INVISIBLE
            } else {
                rightHintView?.visibility = View.VISIBLE
            }

            if (isMinValid) {
                leftHintView?.visibility = View.INVISIBLE
            } else {
                leftHintView?.visibility = View.VISIBLE
            }
        }

        return isMinValid && isMaxValid

    }

    fun isMinValid() : Boolean{
        // Empty counts as valid, so a one-sided range is accepted. The pattern takes an optional
        // leading minus, digits, and an optional dot followed by at least one digit: "12" and
        // "-3.5" pass; "1.", ".5" and "1e3" fail.
        val isValid =  minText.isEmpty() || minText.matches("-?\\d+(\\.\\d+)?".toRegex())
        if(!isValid) minValue.background = errorBackground
        else updateBackground(minValue)

        return isValid
    }

    /**
     * Same check as isMinValid, applied to maxText and the max field.
     */
    private fun isMaxValid(): Boolean {
        val isValid =  maxText.isEmpty() || maxText.matches("-?\\d+(\\.\\d+)?".toRegex())
        if(!isValid) maxValue.background = errorBackground
        else updateBackground(maxValue)

        return isValid
    }

    /**
     * Picks the non-error border from the field's current focus.
     */
    private fun updateBackground(editText: EditText) {
        editText.background = if(editText.hasFocus()){
            focusedBackground
        } else {
            normalBackground
        }
    }

    /**
     * Public verdict of the latest check: false after a format failure or an order failure, true
     * after both formats pass or when either side is empty.
     */
    var valid : Boolean = true


    /**
     * Either side empty leaves nothing to compare, so the order error is cleared and both borders
     * are reset.
     */
    private fun checkRange(type: Type) {
        if (minText.isEmpty() || maxText.isEmpty()) {
            updateBorders(false, null)
            errorView?.visibility = View.GONE
            valid = true
            return
        }

        // As the names stand, maxValue here holds the parsed min text and minChildrenValue the
        // parsed max text, each passed through DoubleUnwrapper.unwrap.
        val maxValue = DoubleUnwrapper.unwrap(minText.toDoubleOrNull())

        val minChildrenValue = DoubleUnwrapper.unwrap(maxText.toDoubleOrNull())

        // After a min edit, a min above the max shows minErrorText at the start and marks the min
        // border red while the max border goes back to focused or normal. Example: min "10", max
        // "5" gives 10.0 > 5.0, so valid becomes false; equal values pass.
        if (type == Type.MIN) {
            if (maxValue > minChildrenValue) {
                valid = false
                errorView?.apply {
                    errorView?.gravity = Gravity.START or Gravity.CENTER_HORIZONTAL
                    errorView?.text = minErrorText
                    errorView?.visibility = View.VISIBLE

                }

                updateBorders(true, type)
            } else { this.valid = this.valid

                errorView?.visibility = View.GONE

                updateBorders(false, type)
            }
        }

        // After a max edit the same comparison runs from the other side: max below min shows
        // maxErrorText at the end and only the max border turns red, leaving the min border as the
        // format check set it.
        if (type == Type.MAX) {
            errorView?.apply {
                errorView?.gravity = Gravity.END or Gravity.CENTER_HORIZONTAL
            }

            if (minChildrenValue < maxValue) {
                valid = false
                errorView?.apply {
                    errorView?.gravity = Gravity.END or Gravity.CENTER_HORIZONTAL
                    errorView?.text = maxErrorText
                    errorView?.visibility = View.VISIBLE

                }
                // The qualifier selects the EditText property rather than the local double of the
                // same name.
                this@MinMaxFreeTextCellView.maxValue.background = errorBackground

            } else { this@MinMaxFreeTextCellView.valid = valid
                errorView?.visibility = View.GONE

                updateBorders(false, type)
            }
        }
    }


    /**
     * An error paints the named side red and resets the other side; no error resets only the named
     * side; a null type with no error resets both fields.
     */
    private fun updateBorders(error: Boolean, type: Type?) {
        when (type) {
            Type.MIN -> {
                if (error) {
                    minValue.background = errorBackground
                    updateBackground(maxValue)
                } else {
                    updateBackground(minValue)
                }
            }
            Type.MAX -> {
                if (error) {
                    maxValue.background = errorBackground
                    updateBackground(minValue)
                } else {
                    updateBackground(maxValue)
                }
            }
            else -> {
                if (error.not()) {
                    updateBackground(minValue)
                    updateBackground(maxValue)
                }
            }
        }
    }


    companion object {}


    /**
     * Names which of the two fields a listener or check is acting for.
     */
    enum class Type {
        MIN,
        MAX
    }


    /**
     * Reads the error and hint strings first because the hint views take rangeLabel while being
     * built. Lays out, top to bottom, the title, a row of min field, dash and max field, a row
     * holding the two hint labels, errorView and a hidden separator.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        context = ui.ctx
        minErrorText = ui.ctx.getString(StringRes.minRangeError)
        maxErrorText = ui.ctx.getString(StringRes.maxRangeError)
        rangeLabel = ui.ctx.getString(StringRes.invalidNumber)

        linearLayout {

            verticalLayout {

                gravity = Gravity.CENTER

                titleTextView = textView {

                    textSize = 16f

                    textColor = Color.BLACK
                    leftPadding = dip(16)
                    topPadding = dip(8)
                    bottomPadding = dip(8)


                }.lparams(width = matchParent) {
                    gravity = Gravity.CENTER
                }

                linearLayout {

                    gravity = Gravity.CENTER


                    // Created before the dash column, with maxValue after it, which fixes the
                    // left-to-right order min, dash, max.
                    minValue = createRangeInput(this, ui, Type.MIN)

                    verticalLayout {

                        textView {

                            text = "-"

                            textSize = 16f


                            textColor = ColorPalette.dashColor()
                            leftPadding = dip(5)

                            rightPadding = dip(4)

                        }.lparams(
                            width = wrapContent,
                            height = wrapContent
                        ) {
                            gravity = Gravity.CENTER
                        }
                    }.lparams {

                        width = dip(16)
                        height = matchParent


                    }


                    maxValue = createRangeInput(this, ui, Type.MAX)

                    leftPadding = dip(16)
                    rightPadding = dip(16)

                }.lparams(
                    width = matchParent,
                    height = wrapContent
                )


                this.linearLayout {
                    orientation = LinearLayout.HORIZONTAL

                    // Both hints take weight 1 so each sits under its field's half; they show
                    // rangeLabel and stay visible until refreshValidation sets their visibility.
                    leftHintView = textView {
                        textSize = 12f

                        textColor = ColorPalette.errorColor()
                        text = rangeLabel
                        typeface = FontFactory.typeface(ui.ctx)

                        bottomPadding = dip(4)


                    }.lparams (width = wrapContent) {
                        weight = 1f
                        setMarginStart(dip(16))
                        setMarginEnd(dip(16))
                    }

                    rightHintView = textView {
                        textSize = 12f
                        text = rangeLabel

                        textColor = ColorPalette.errorColor()
                        typeface = FontFactory.typeface(ui.ctx)
                        bottomPadding = dip(4)

                        // Right-aligns the text within its half so it sits under the max field.
                        gravity = Gravity.END

                    }.lparams (width = wrapContent) {
                        weight = 1f
                        setMarginStart(dip(16))
                        setMarginEnd(dip(16))

                    }


                }.lparams(
                    width = matchParent,
                    height = wrapContent
                )

                // Shared by both sides; checkRange sets its text and gravity per side, and
                // refreshValidation hides it before each check.
                errorView = textView {
                    textSize = 12f
                    textColor = ColorPalette.errorColor()
                    typeface = FontFactory.typeface(ui.ctx)
                    bottomPadding = dip(4)

                }.lparams(
                    width = matchParent,
                    height = wrapContent
                ) {

                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }


                // Starts hidden; the public reference lets the owner of this view show it.
                separator = view {
                    visibility = View.GONE
                    backgroundColor = ColorPalette.separatorColor()
                }.lparams(
                    width = matchParent,
                    height = dip(1)
                ) {
                    topMargin = dip(4)
                }

            }.lparams {
                width = matchParent
                // applies to the outer layout
                topPadding = dip(8)
                gravity = Gravity.CENTER_HORIZONTAL
            }

        }


    }

}
