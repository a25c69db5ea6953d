/*
 * Shows a two-button toggle inside a card, inflating a layout with a left and a right button and
 * labelling them from XML attributes. Clicks and selectMode both go through setToggleMode. It
 * restyles both buttons so the chosen one gets the primary text colour and a rounded white
 * background and the other gets dark grey text and no background, then notifies
 * toggleButtonInterface. Construction inflates the layout, applies attributes and wires the clicks
 * in that order, and ends with the left button selected.
 */
package com.cydevex.compass.views.listings.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.uilibrary.extensions.CustomViewAttributeTypes
import com.cydevex.uilibrary.extensions.getCustomViewAttribute
import unnamed.ToggleButtonInterface
import unnamed.ViewStyler

/**
 * The toggleLeftText attribute supplies the left button text and toggleRightText the right; both default to empty.
 */
internal class ToggleSwitchView @JvmOverloads constructor(
    val viewContext: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.cardview.widget.CardView(viewContext, attributes, defStyleAttr)
{
    /**
     * A null background clears the drawable of whichever button is unselected.
     */
    private val unselectedBackground = null
    private val unselectedTextColor = ContextCompat.getColor(context, R.color.dark_grey)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val selectedBackground = ContextCompat.getDrawable(context, R.drawable.white_rounded_corner)
    private var leftButton: CompassMaterialButton?
    private var rightButton: CompassMaterialButton?
    private var toggleMode: ToggleMode = ToggleMode.RIGHT
    /**
     * Assigned only after construction, so it is not told about the left selection made during
     * init.
     */
    var toggleButtonInterface: ToggleButtonInterface? = null

    init
    {
        val layoutInflater = (viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val view = layoutInflater.inflate(R.layout.toggle_view, this, true)
        leftButton = view.findViewById(R.id.toggle_button_left) as CompassMaterialButton
        rightButton = view.findViewById(R.id.toggle_button_right) as CompassMaterialButton

        // Must follow the button lookups, since both calls work through the leftButton and
        // rightButton fields.
        applyAttributes()
        setClickListeners()
    }

    /**
     * Updates the [ToggleSwitchView] to [mode].
     * 
     * @param mode The [ToggleMode] to select.
     */
    fun selectMode(mode: ToggleMode)
    {
        setToggleMode(mode)
    }

    fun applyAttributes()
    {
        // toggleLeftText holds the left text, toggleRightText the right text.
        leftButton ?.text = getCustomViewAttribute(attributes, R.styleable.ToggleSwitchView, R.styleable.ToggleSwitchView_toggleLeftText, CustomViewAttributeTypes.STRING, "") as CharSequence
        rightButton?.text = getCustomViewAttribute(attributes, R.styleable.ToggleSwitchView, R.styleable.ToggleSwitchView_toggleRightText, CustomViewAttributeTypes.STRING, "") as CharSequence
        // toggleMode starts as RIGHT, so this call passes the early return in setToggleMode and
        // styles both buttons. Calling applyAttributes again while LEFT is selected resets the
        // texts but restyles nothing.
        selectMode(ToggleMode.LEFT)
    }

    fun setClickListeners()
    {
        leftButton  ?.setOnClickListener { selectMode(ToggleMode.LEFT) }
        rightButton ?.setOnClickListener { selectMode(ToggleMode.RIGHT) }
    }

    private fun setToggleMode(value: ToggleMode)
    {
        // Reselecting the current mode, such as tapping the button that is already selected,
        // changes no style and sends no callback.
        if (toggleMode == value)
        {
            return
        }

        toggleMode = value

        when (value)
        {
            ToggleMode.LEFT ->
            {
                leftButton  ?.let { ViewStyler.setTextColor(it, selectedTextColor) }
                leftButton  ?.background = selectedBackground
                rightButton ?.let { ViewStyler.setTextColor(it, unselectedTextColor) }
                rightButton ?.background = unselectedBackground
            }
            ToggleMode.RIGHT ->
            {
                leftButton ?.let { ViewStyler.setTextColor(it, unselectedTextColor) }
                leftButton ?.background = unselectedBackground
                rightButton?.let { ViewStyler.setTextColor(it, selectedTextColor) }
                rightButton?.background = selectedBackground
            }
        }
        // Runs only after styling, so the listener sees the buttons already in their new state.
        toggleButtonInterface?.onToggleModeChanged(value)

    }
}
