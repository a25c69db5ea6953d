/*
 * The shared two-section layout from BasePaymentOptionsBinding is reused and relabelled. The first
 * section becomes sales, the second rentals, and the header text becomes the no-units line.
 * Callers fill and reveal the lists and buttons through the exposed views. The show methods only
 * hide views, so each call narrows what is visible.
 */
package com.cydevex.compass.buildings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.BasePaymentOptionsBinding

/**
 * The first page of a building's units: the units for sale and the units for rent on the market,
 * each a short list with its "view all" button, or a line telling there are none.
 */
class HeterogeneousUnitsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: BasePaymentOptionsBinding

    val noUnitsAvailable: CompassTextView
    val salesRecyclerView: RecyclerView
    val salesViewAllUnitsButton: CompassMaterialButton
    val rentalsRecyclerView: RecyclerView
    val rentalsViewAllUnitsButton: CompassMaterialButton

    init {
        orientation = VERTICAL
        // With attachToParent set to true, the inflated layout is added to this view straight
        // away.
        binding = BasePaymentOptionsBinding.inflate(LayoutInflater.from(context), this, true)
        noUnitsAvailable = binding.headerText
        salesRecyclerView = binding.firstSectionList
        salesViewAllUnitsButton = binding.firstSectionButton
        rentalsRecyclerView = binding.secondSectionList
        rentalsViewAllUnitsButton = binding.secondSectionButton
        binding.firstSectionTitle.setText(R.string.active_sales_title)
        binding.secondSectionTitle.setText(R.string.active_rentals_title)
        noUnitsAvailable.setText(R.string.no_active_units)
        noUnitsAvailable.visibility = View.GONE
        // Every list, button and the no-units line start hidden, but both section titles stay
        // visible until a show method hides them.
        listOf(salesRecyclerView, salesViewAllUnitsButton, rentalsRecyclerView, rentalsViewAllUnitsButton)
            .forEach { it.visibility = View.GONE }
    }

    /**
     * This hides only the rentals parts. It does not make the sales list or button visible.
     */
    fun showSalesOnly() {
        binding.secondSectionTitle.visibility = View.GONE
        rentalsRecyclerView.visibility = View.GONE
        rentalsViewAllUnitsButton.visibility = View.GONE
    }

    fun showRentalsOnly() {
        binding.firstSectionTitle.visibility = View.GONE
        salesRecyclerView.visibility = View.GONE
        salesViewAllUnitsButton.visibility = View.GONE
    }

    /**
     * Hiding both sections, titles included, leaves the no-units line as the only visible part.
     */
    fun showNoUnits() {
        showSalesOnly()
        showRentalsOnly()
        noUnitsAvailable.visibility = View.VISIBLE
    }
}
