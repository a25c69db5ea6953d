package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.ViewListingsBinding

/**
 * A titled list of listing cards: the title and a "view all" link above the list the caller
 * fills.
 */
class ListingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private val binding: ViewListingsBinding = ViewListingsBinding.inflate(LayoutInflater.from(context), this)

    val title: CompassTextView get() = binding.ctvTitle

    val viewAll: CompassTextLink get() = binding.ctlViewAll

    val list: LinearLayout get() = binding.llList
}
