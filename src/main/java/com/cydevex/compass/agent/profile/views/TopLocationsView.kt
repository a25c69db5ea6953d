/*
 * Builds the top-locations card, a vertical LinearLayoutCompat with a rounded white background,
 * 16dp padding on all sides and children clipped to its outline. setupView clears the card and
 * adds a title. With no data it then adds a fixed-height empty message. Otherwise it adds one
 * TopLocationItemView per (name, count) pair, shaded by rank, and the first and last rows get a
 * rounded drawable.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import kotlin.Pair
import unnamed.orZero

class TopLocationsView: LinearLayoutCompat {

    constructor(viewContext: Context) : this(viewContext, null)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?
    ): this(viewContext, attributeSet, 0)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ): super(viewContext, attributeSet, defStyleAttr) {
        orientation = LinearLayoutCompat.VERTICAL
        // Clips the child rows to the rounded outline of the background, so square row backgrounds
        // do not spill past the corners.
        clipToOutline = true
        setBackgroundResource(
            R.drawable.rounded_rectangle_white_8
        )
        with(resources.getDimensionPixelSize(R.dimen.dimen_16dp)) {
            setPadding(this, this, this, this)
        }
    }

    /**
     * Appends without clearing, so calling it twice gives two titles; setupView clears the card
     * before calling it.
     */
    fun addTitle() {
        addView(CompassTextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_8dp))
            text = context.getString(R.string.top_locations)
            TextViewCompat.setTextAppearance(this, R.style.CompassH3)
        })
    }

    /**
     * Adds its own title, so it must not be preceded by addTitle.
     */
    fun addEmptyState() {
        addTitle()
        addView(CompassTextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.dimen_98dp)
            )
            setBackgroundResource(R.drawable.rounded_rectangle_grey_border)
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.CompassBody2Regular)
            setTextColor(ContextCompat.getColor(context, R.color.grey_70))
            text = context.getString(R.string.top_property_data_not_available)
        })
    }

    fun setupView(topLocations: List<Pair<String, Int>>?) {
        removeAllViews()
        if (topLocations.isNullOrEmpty()) {
            addEmptyState()
        } else {
            addTitle()
            topLocations.forEachIndexed { index, topLocation ->
                addView(TopLocationItemView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only the first and last rows clip to padding, the same rows that get the
                    // rounded drawable.
                    clipToPadding = (index == 0 || index == topLocations.size - 1)
                    setItem(
                        topLocation.first,
                        topLocation.second.orZero().toString(),
                        when (index) {
                            // Shades run from darkest at rank one to lightest at rank four. For
                            // five locations, indices 0 to 3 get blue_40 to blue_10 and index 4
                            // gets white.
                            0 -> R.color.blue_40
                            1 -> R.color.blue_30
                            2 -> R.color.blue_20
                            3 -> R.color.blue_10
                            else -> R.color.white
                        },
                        if (index == 0 || index == topLocations.size - 1) {
                            // With three locations, rows 0 and 2 use this drawable tinted by their
                            // colour and row 1 gets -1, so blue_30 is used directly as its
                            // background. A single location is both first and last.
                            R.drawable.top_rounded_rectangle
                        } else {
                            -1
                        }
                    )
                } )
            }
        }
    }
}
