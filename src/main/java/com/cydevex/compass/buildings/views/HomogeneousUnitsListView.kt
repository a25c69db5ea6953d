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
import unnamed.BaseItemLayoutBinding

/**
 * A page of a building's units of one status (past sales or past rentals): the count line, a short
 * list and its "view all" button, or a line telling there are none.
 */
class HomogeneousUnitsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: BaseItemLayoutBinding

    val countSubHeader: CompassTextView
    val recyclerView: RecyclerView
    val viewAllUnitsButton: CompassMaterialButton
    val noUnitsAvailable: CompassTextView

    init {
        orientation = VERTICAL
        binding = BaseItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        countSubHeader = binding.primaryText
        recyclerView = binding.recyclerView
        viewAllUnitsButton = binding.actionButton
        noUnitsAvailable = binding.secondaryText
        listOf(countSubHeader, recyclerView, viewAllUnitsButton, noUnitsAvailable).forEach { it.visibility = View.GONE }
    }

    /** No units of this status: [suffix] names them ("past sales"). */
    fun showNoUnits(suffix: String) {
        countSubHeader.visibility = View.GONE
        recyclerView.visibility = View.GONE
        viewAllUnitsButton.visibility = View.GONE
        noUnitsAvailable.text = context.getString(R.string.no_units_of_status, suffix)
        noUnitsAvailable.visibility = View.VISIBLE
    }
}
