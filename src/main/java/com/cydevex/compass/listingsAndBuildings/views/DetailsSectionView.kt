/*
 * Shows a rounded white card section built from an inflated layout, and exposes its header,
 * empty-state text, list and "view all" button so callers can fill them in. The getters read the
 * views from the binding each time they are called.
 */
package com.cydevex.compass.listingsAndBuildings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.ViewDetailsSectionBinding

class DetailsSectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        // clipToOutline uses the outline of this rounded background, so child views are clipped to
        // the card's rounded corners instead of drawing over them.
        setBackgroundResource(R.drawable.rounded_rectangle_white_8)
        clipToOutline = true
    }

    /**
     * The layout is inflated straight into this view (attachToRoot is true), so its views become
     * children of this ConstraintLayout.
     */
    private val binding: ViewDetailsSectionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_details_section, this, true)

    val cardHeader: CardHeader get() = binding.cardHeader

    val noInfoView: CompassTextView get() = binding.noInfoView

    val recyclerView: RecyclerView get() = binding.recyclerView

    val viewAllButton: CompassMaterialButton get() = binding.viewAllButton
}
