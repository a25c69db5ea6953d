/*
 * Acts as a vertical, centred button with an icon and a label that tracks a selected state and
 * animates its colour and scale changes. The label, icon and toggleable flag come from XML
 * attributes at construction, or later from setTitle and setIcon, and each property setter pushes
 * its value straight into the inflated binding or the background. animatePress and animateSelect
 * share animationIdle, so a shrink-then-grow sequence cannot start while another is still running.
 * setSelectedState, which the click listener calls when the button is toggleable, fades the
 * background, the label and the icon tint to the selected or unselected colours.
 */
package com.cydevex.uilibrary.views

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.extensions.CustomViewAttributeTypes
import com.cydevex.uilibrary.extensions.getCustomViewAttribute
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textResource
import unnamed.ColorPalette
import unnamed.FabActionButtonBinding

class FabActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var toggleable: Boolean = true
        set(value) {
            field = value
            // Any later animateBackground call replaces this colour with its own animated one.
            backgroundResource = if (value) R.color.fab_active else R.color.fab_disabled
        }
    /**
     * Cleared when a press or select sequence starts and set back only in the end action of its
     * grow step, so each sequence runs two 150 ms steps before another can begin.
     */
    private var animationIdle = true
    private val binding: FabActionButtonBinding =
        FabActionButtonBinding.inflate(LayoutInflater.from(context), this)
    private var titleResource: Int? = null
        set(value) {
            field = value
            // A null id leaves the current text in place, whereas a null icon clears the image
            // through resource 0.
            value?.let {
                binding.fabRectangleText.textResource = it
            }
        }
    private var iconResource: Int? = null
        set(value) {
            field = value
            binding.fabIcon.setImageResource(value ?: 0)
        }
    private var selected: Boolean = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setXmlValues(attrs)
    }

    private fun restoreScale() {
        // scaleXBy is relative: after the -0.2 shrink from 1.0 to 0.8, this grows the view back to
        // 1.0.
        animate()
            .scaleXBy(0.2f)
            .scaleYBy(0.2f)
            .setDuration(150)
            .withEndAction { animationIdle = true }
    }

    /**
     * Undoes what animateSelect applied, so a select ends looking unselected: the colours revert
     * and the scale grows back by 0.2.
     */
    private fun completeDeselectAnimation() {
        animateBackground(false)
        animateTextColor(false)
        binding.fabIcon.setColorFilter(ColorPalette.primary())
        animate()
            .scaleXBy(0.2f)
            .scaleYBy(0.2f)
            .setDuration(150)
            .withEndAction { animationIdle = true }
    }

    /**
     * Toggleable falls back to true when the attribute read yields null.
     */
    private fun setXmlValues(attrs: AttributeSet?) {
        titleResource = getCustomViewAttribute(
            attrs,
            R.styleable.FabActionButton,
            R.styleable.FabActionButton_title,
            CustomViewAttributeTypes.REFERENCE
        ) as Int?

        iconResource = getCustomViewAttribute(
            attrs,
            R.styleable.FabActionButton,
            R.styleable.FabActionButton_icon,
            CustomViewAttributeTypes.REFERENCE
        ) as Int?

        toggleable = (getCustomViewAttribute(
            attrs,
            R.styleable.FabActionButton,
            R.styleable.FabActionButton_toggleable,
            CustomViewAttributeTypes.BOOLEAN,
            true
        ) as Boolean?) ?: true
    }

    fun setTitle(@StringRes value: Int) {
        titleResource = value
    }

    fun setIcon(@DrawableRes value: Int) {
        iconResource = value
    }

    /**
     * true fades from fab_active to fab_inactive and false does the reverse; the property name
     * makes ObjectAnimator call setBackgroundColor on each frame.
     */
    fun animateBackground(isSelected: Boolean) {
        ObjectAnimator
            .ofObject(
                this, "backgroundColor", ArgbEvaluator(),
                context.getColor(if (isSelected) R.color.fab_active else R.color.fab_inactive),
                context.getColor(if (isSelected) R.color.fab_inactive else R.color.fab_active)
            )
            .setDuration(250)
            .start()
    }

    /**
     * true fades the label from the palette's primary colour to white, and false fades it from
     * white to primary.
     */
    fun animateTextColor(isSelected: Boolean) {
        ObjectAnimator
            .ofObject(
                binding.fabRectangleText, "textColor", ArgbEvaluator(),
                if (isSelected) ColorPalette.primary() else Color.WHITE,
                if (!isSelected) ColorPalette.primary() else Color.WHITE
            )
            .setDuration(250)
            .start()
    }

    fun animatePress() {
        // Ignored while another press or select sequence is running, so rapid taps do not stack
        // extra shrinks.
        if (!animationIdle) {
            return
        }

        animationIdle = false

        animate()
            .scaleXBy(-0.2f)
            .scaleYBy(-0.2f)
            .setDuration(150)
            .withEndAction { restoreScale() }
    }

    fun animateSelect() {
        if (!animationIdle) {
            return
        }

        animationIdle = false

        animateBackground(true)
        animateTextColor(true)
        binding.fabIcon.setColorFilter(Color.WHITE)
        animate()
            .scaleXBy(-0.2f)
            .scaleYBy(-0.2f)
            .setDuration(150)
            .withEndAction { completeDeselectAnimation() }
    }

    fun setSelectedState(isSelected: Boolean? = null) {
        // A null argument toggles, turning false into true and true into false; an explicit value
        // is applied even if unchanged and replays the fade.
        selected = isSelected ?: !selected

        animateBackground(selected)
        animateTextColor(selected)
        binding.fabIcon.setColorFilter(
            if (selected) {
                Color.WHITE
            } else {
                ColorPalette.primary()
            }
        )
    }

    fun pressAndSelect(isSelected: Boolean? = null) {
        // The press is skipped while an animation is busy, but the state change below always runs.
        animatePress()
        setSelectedState(isSelected)
    }

    fun setClickListener(onClick: (View) -> Unit) {
        setOnClickListener {
            // The state flips before onClick runs, so the colour fades have already started when
            // the callback is invoked.
            if (toggleable) {
                setSelectedState()
            }
            onClick(this)
        }
    }

}
