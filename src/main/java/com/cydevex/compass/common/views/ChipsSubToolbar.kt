/*
 * A horizontal, elevated bar with a white background that shows one chip for each visible ChipItem
 * in chipsList, plus an end button that appears only once a string resource is set. Assigning a
 * different chipsList clears the chip group and builds it again. Selected items get a tinted chip.
 * Tapping a chip passes the toolbar's context and the item id to the listener given to
 * setOnChipItemClickListener. Because the listener is read at tap time, it may be set before or
 * after the chips are built.
 */
package com.cydevex.compass.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassChip
import com.google.android.material.chip.ChipGroup
import unnamed.ChipItem
import unnamed.ChipsSubToolbarBinding
import androidx.core.content.ContextCompat

/**
 * The secondary subToolbar custom component to be used as a flat chip group with an optional end button.
 *
 * @param viewContext The [Context] the view runs in.
 * @param attrs [AttributeSet] with the tags to render the layout from and for theme resolving.
 * @param defStyleAttr Default style attribute.
 */
class ChipsSubToolbar @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(viewContext, attrs, defStyleAttr) {

    /**
     * Inflating with this bar as the root attaches the layout's views to it, and this happens
     * before the init block runs.
     */
    private val binding = ChipsSubToolbarBinding.inflate(LayoutInflater.from(context), this)
    private val chipGroup: ChipGroup get() = binding.scChipGroup

    private var chipItemClickListener: ((Context, Int) -> Unit)? = null
    var chipsList: List<ChipItem> = emptyList()
        set(value) {
            // An equal list is ignored, so reassigning the same content does not rebuild; call
            // rebuildChips directly to force a rebuild.
            if (field == value) return
            field = value
            rebuildChips()
        }

    /**
     * -1 means no button and hides it; any other value is used as a string resource id.
     */
    var endButtonText: Int = -1
        set(value) {
            if (field == value) return
            field = value
            binding.endButton.visibility = when (value) {
                -1 -> GONE
                else -> VISIBLE
            }
            // The text is only looked up when the button is visible, so -1 is never resolved as a
            // resource.
            if (binding.endButton.visibility == VISIBLE) {
                binding.endButton.text = binding.endButton.context.getString(field)
            }
        }

    init {
        orientation = HORIZONTAL
        background = ContextCompat.getDrawable(getContext(), R.color.white)
        elevation = resources.getDimension(R.dimen.dimen_4dp)
    }

    /**
     * To override [ChipsSubToolbar] end button's on click event.
     */
    fun setEndButtonOnClickAction(action: () -> Unit) {
        binding.endButton.setOnClickListener { action() }
    }

    fun setOnChipItemClickListener(clickAction: ((Context, Int) -> Unit)) {
        this.chipItemClickListener = clickAction
    }

    /**
     * Rebuild the chip group.
     */
    fun rebuildChips() {
        // Clearing first means no chip from an earlier list survives; the group always mirrors the
        // current chipsList.
        chipGroup.removeAllViews()

        chipsList.forEach { item ->
            if (item.visible) {
                val chip = CompassChip(context).apply {
                    // The chip's view id is the item id, which is also the value the click
                    // listener reports.
                    id = item.id
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    setTextAppearanceResource(R.style.CompassBody2Medium)
                    // A string resource, formatted with textArg, takes precedence; when textRes is
                    // null, item.text is shown.
                    text = item.textRes?.let { context.getString(it, item.textArg) } ?: item.text
                    isCloseIconVisible = true
                    closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_chevron_down)
                    // Unselected chips keep CompassChip's default colours; only selected ones get
                    // the blue background and primary stroke.
                    if (item.selected) {
                        chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.blue_20)
                        chipStrokeColor = ContextCompat.getColorStateList(context, R.color.colorPrimary)
                    }
                    setOnClickListener {
                        // With no listener set, a tap does nothing.
                        chipItemClickListener?.invoke(
                            this@ChipsSubToolbar.context,
                            item.id
                        )
                    }
                }
                chipGroup.addView(chip)
            }
        }
    }

    companion object
}
