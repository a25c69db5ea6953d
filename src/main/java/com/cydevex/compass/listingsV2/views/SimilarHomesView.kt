/*
 * Builds a vertical LinearLayout that inflates the similar-homes layout into itself and exposes
 * its title, view-all button and list container.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import androidx.databinding.DataBindingUtil
import unnamed.ViewSimilarHomesBinding

class SimilarHomesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs this block before the binding initializer below, so the orientation is already
     * vertical when the children are added.
     */
    init {
        orientation = VERTICAL
    }

    /**
     * Passing true attaches the inflated views straight to this layout as children.
     */
    private val binding: ViewSimilarHomesBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_similar_homes,
        this,
        true
    )


    val title: CompassTextView get() = binding.title

    val viewAll: CompassMaterialButton get() = binding.viewAll

    val list: LinearLayout get() = binding.list
}
