/*
 * Shows a vertical list of property-type bars, with optional card styling. setupView applies or
 * removes that styling based on hasHeader and clears the children. It then adds a heading followed
 * either by an empty-state card or by one TopPropertyTypeItemView per (title, count) pair. Every
 * bar is measured against the first pair's count, and all bars share a guideline offset taken from
 * the longest title.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import kotlin.Pair
import unnamed.orZero

class TopPropertyTypeView: LinearLayoutCompat {

    constructor(viewContext: Context) : this(viewContext, null)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?
    ): this(viewContext, attributeSet, 0)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ): super(viewContext, attributeSet, defStyleAttr) {
        orientation = LinearLayoutCompat.VERTICAL
    }

    // Orders strings from longest to shortest
    class LengthComparator: Comparator<String> {
        /**
         * Strings of equal length compare as 0, and sortedWith is stable, so ties keep their
         * original order.
         */
        override fun compare(o1: String, o2: String): Int = o2.length.compareTo(o1.length)
    }

    /**
     * Reuses ClosedDealCardView to show the not-available message in a 98dp-high box with an 8dp
     * bottom margin.
     */
    private fun setupEmptyView(hasHeader: Boolean) {
        addHeader(hasHeader)
        addView(ClosedDealCardView(context).apply {
            setupEmptyView(R.string.top_property_data_not_available)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.dimen_98dp)
            ).also {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.dimen_8dp)
            }
        })
    }

    /**
     * The heading text is added either way; hasHeader only switches its style between CompassH3
     * and CompassBody1Medium.
     */
    fun addHeader(hasHeader: Boolean) {
        addView(CompassTextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_8dp))
            text = context.getString(R.string.top_property_types)
            TextViewCompat.setTextAppearance(
                this,
                if (hasHeader) {
                    R.style.CompassH3
                } else {
                    R.style.CompassBody1Medium
                }
            )
        })
    }

    fun setupView(topProperties: List<Pair<String, Int>>?, hasHeader: Boolean = false) {
        if (hasHeader) {
            setBackgroundResource(R.drawable.rounded_rectangle_white_8)
            with(resources.getDimensionPixelSize(R.dimen.dimen_16dp)) {
                setPadding(this, this, this, this)
            }
        } else {
            // Resets the background and padding so a reused view drops card styling from an
            // earlier call with hasHeader true.
            setBackgroundResource(0)
            setPadding(0, 0, 0, 0)
        }
        removeAllViews()
        if (topProperties.isNullOrEmpty()) {
            setupEmptyView(hasHeader)
        } else {
            addHeader(hasHeader)
            // Takes the longest title, or null for a list of no titles. With "Condo" and
            // "Townhouse" it picks "Townhouse", whose 9 characters give 0.09 below.
            val maxPropertyTitle = topProperties.map { it.first }.sortedWith(LengthComparator()).getOrNull(0)
            val maxPropertyTitleLengthPercentage = maxPropertyTitle?.let {
                it.length.toFloat() / 100
            } ?: 0F
            topProperties.forEachIndexed { index, topProperty ->
                addView(TopPropertyTypeItemView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The total is the first pair's count, so counts of 20 and 10 animate to 100
                    // and 50. Drawables repeat blue_90 from the sixth row on.
                    bindProperty(topProperty, topProperties.getOrNull(0)?.second.orZero(), when (index) {
                        0 -> R.drawable.one_side_rounded_background_blue_90
                        1 -> R.drawable.one_side_rounded_background_blue_60
                        2 -> R.drawable.one_side_rounded_background_green_60
                        3 -> R.drawable.one_side_rounded_background_green_90
                        4 -> R.drawable.one_side_rounded_background_blue_40
                        else -> R.drawable.one_side_rounded_background_blue_90
                    }, maxPropertyTitleLengthPercentage)
                } )
            }
        }
    }
}
