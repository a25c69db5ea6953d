/*
 * The row is built in code, without a layout file: a square photo on the left and four stacked
 * text lines beside it. Both setUp methods share bind() for the photo, address, price and details
 * lines. They differ in whether the photo may show and in how they fill the status line.
 */
package com.cydevex.compass.buildings.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.BuildingUnitInfo

/**
 * One row of a building's units or floor plans: the photo (when there is one), the unit's address
 * and price, its bedrooms, bathrooms and size, and its status or availability. A tap on the row
 * calls the click given with the data.
 */
class BuildingUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val photo = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val address = CompassTextView(context)
    private val price = CompassTextView(context)
    private val details = CompassTextView(context)
    private val status = CompassTextView(context)

    /** A bordered row (in the building page's short lists) or a plain one. */
    var showBorder: Boolean = false
        set(value) {
            field = value
            background = if (value) GradientDrawable().apply {
                // The stroke is one dp in whole pixels, but at least 1 pixel, so it never
                // vanishes. For example, a density of 0.75 truncates to 0 and is raised to 1. The
                // corners round by 4 dp.
                setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), Color.LTGRAY)
                cornerRadius = 4 * resources.displayMetrics.density
            } else null
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The photo is a 72 dp square, for example 216 px at density 3.
        val side = (72 * resources.displayMetrics.density).toInt()
        addView(photo, LayoutParams(side, side))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            val pad = resources.getDimensionPixelSize(R.dimen.dimen_8dp)
            setPadding(pad, 0, pad, 0)
            addView(address)
            addView(price)
            addView(details)
            addView(status)
        }
        // A width of 0 with weight 1 lets the text column take all the width left after the photo.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setUpBuildingUnit(buildingUnitInfo: BuildingUnitInfo, isFromBuilding: Boolean, onClick: () -> Unit) {
        bind(buildingUnitInfo, showPhoto = isFromBuilding)
        status.text = buildingUnitInfo.status
            ?: context.getString(R.string.unit_available, buildingUnitInfo.availability)
        // Each call replaces the listener set by an earlier call.
        setOnClickListener { onClick() }
    }

    fun setUpFloorPlanInfo(buildingUnitInfo: BuildingUnitInfo, onClick: () -> Unit) {
        bind(buildingUnitInfo, showPhoto = true)
        // The availability text is always present, and a non-null status goes before it, joined by
        // " · ". For example, status "Sold" gives "Sold · " followed by the availability text.
        status.text = listOfNotNull(
            buildingUnitInfo.status,
            context.getString(R.string.unit_available, buildingUnitInfo.availability)
        ).joinToString(" · ")
        setOnClickListener { onClick() }
    }

    private fun bind(info: BuildingUnitInfo, showPhoto: Boolean) {
        address.text = info.address
        price.text = info.price
        // An empty price hides its line rather than leaving a blank gap.
        price.visibility = if (info.price.isEmpty()) GONE else VISIBLE
        details.text = context.getString(R.string.unit_details, info.bedroomCount, info.bathroomCount, info.size)
        // The photo shows only when the caller allows it and there is a photo URL. Glide loads
        // only in that case.
        photo.visibility = if (showPhoto && info.photo.isNotEmpty()) VISIBLE else GONE
        if (photo.visibility == VISIBLE) Glide.with(this).load(info.photo).into(photo)
    }
}
