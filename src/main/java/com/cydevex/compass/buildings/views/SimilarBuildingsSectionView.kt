package com.cydevex.compass.buildings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.ViewSimilarBuildingsBinding

/**
 * The similar buildings section of a building's page: its title, the buildings as a horizontal
 * list of cards, the loading indicator and the retry text (view_similar_buildings).
 */
class SimilarBuildingsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private val binding: ViewSimilarBuildingsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_similar_buildings,
        this,
        true
    )

    val title: CompassTextView get() = binding.title

    val list: RecyclerView get() = binding.list

    val loading: ProgressBar get() = binding.loading

    val retry: CompassTextView get() = binding.retry
}
