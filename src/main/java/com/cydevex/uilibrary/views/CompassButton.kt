/*
 * Builds a styled button as a ConstraintLayout that inflates R.layout.compass_button into itself,
 * then labels, colours and sizes its inner views. The label, style and icon come from XML
 * attributes first and constructor arguments second, and PRIMARY is the last fallback for style.
 * ButtonStyles maps the chosen style to colours and text size. Property initializers run top to
 * bottom before init, so the attribute reads and the inflation must stay above the lazy view
 * lookups and the init block.
 */
package com.cydevex.uilibrary.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevex.uilibrary.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import unnamed.ButtonStyles
import unnamed.ColorPalette

class CompassButton @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    style: CompassButtonStyle? = null,
    buttonText: String = "",
    iconSrc: Int? = null,
    caps: Boolean = false
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    var text: String? = null
        set(value) {
            field = value
            // Null leaves the current label as it is, and this property never updates buttonText.
            value?.let { buttonTextView.text = it }
        }

    /**
     * Each attribute read is wrapped so that any exception yields null, which lets the constructor
     * argument win.
     */
    private val attributeString = try {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CompassButton, 0, 0)
            .getString(R.styleable.CompassButton_attributeString)
    } catch (ex: Exception) {
        null
    }

    private val attributeStyle = try {
        val styleInt = context.theme.obtainStyledAttributes(attrs, R.styleable.CompassButton, 0, 0)
            .getInteger(R.styleable.CompassButton_attributeStyle, -1)
        // The XML integer is a position in values(), so 4 selects PRIMARY_SMALL; a negative value
        // means unset, and a value that is too large throws and ends up as null.
        if (styleInt >= 0) CompassButtonStyle.values()[styleInt] else null
    } catch (ex: Exception) {
        null
    }

    private val iconResourceId = try {
        val iconInt = context.theme.obtainStyledAttributes(attrs, R.styleable.CompassButton, 0, 0)
            .getResourceId(R.styleable.CompassButton_iconResourceId, -1)
        // getResourceId returns -1 when the attribute is absent, which maps to null here.
        if (iconInt >= 0) iconInt else null
    } catch (ex: Exception) {
        null
    }

    // Values from XML attributes take precedence over constructor arguments
    var buttonText: String = attributeString ?: buttonText
        set(value) {
            field = value
            buttonTextView.text = value
        }

    private val style: CompassButtonStyle = attributeStyle ?: style ?: CompassButtonStyle.PRIMARY

    /**
     * Because this is the root and is attached, inflate returns this layout itself.
     */
    val view = inflate(context, R.layout.compass_button, this)

    private val buttonTextView: TextView by lazy {
        view.findViewById(R.id.button_text) as TextView
    }
    private val backgroundView: LinearLayout by lazy {
        view.findViewById(R.id.button_background) as LinearLayout
    }
    private val iconImageButton: Button by lazy {
        view.findViewById(R.id.button_icon) as Button
    }

    /**
     * The initializer sets the backing field without running the setter, so init assigns it again
     * to show the icon; null clears the icon with resource 0.
     */
    private var iconResource: Int? = iconSrc
        set(value) {
            field = value
            if (field != null) {
                value?.let { iconImageButton.backgroundResource = it }
            } else {
                iconImageButton.setBackgroundResource(0)
            }
        }

    var buttonEnabled: Boolean = true
        set(value) {
            field = value
            backgroundView.backgroundTintList = ColorStateList.valueOf(if (field) ButtonStyles.tintColor(style) else ColorPalette.disabledColor())
            buttonTextView.textColor = if (field) ButtonStyles.textColor(style) else ColorPalette.disabledTextColor()
            view.isEnabled = field
        }

    init {
        buttonTextView.isAllCaps = caps
        buttonTextView.text = this.buttonText
        // buttonEnabled starts as true without running its setter, so these lines apply the
        // enabled colours directly.
        backgroundView.backgroundTintList = ColorStateList.valueOf(ButtonStyles.tintColor(this.style))
        view.backgroundColor = ButtonStyles.backgroundColor(this.style)
        buttonTextView.textColor = ButtonStyles.textColor(this.style)
        buttonTextView.setTextSize(ButtonStyles.textSize(this.style))
        iconResource = iconResourceId ?: iconSrc
        backgroundResource = R.drawable.compass_button_background
    }

}
