package com.cydevex.compass.buildings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.R
import com.cydevex.uilibrary.extensions.loadImage
import unnamed.BuildingTextFormatter
import unnamed.ItemSimilarBuildingBinding

/**
 * The card of a similar building (item_similar_building): its first photo, its name and its
 * address line. A tap on the card runs the redirect it was set up with.
 */
class SimilarBuildingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemSimilarBuildingBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_similar_building,
        this,
        true
    )

    fun setUpBuildingView(processedBuilding: ProcessedBuilding, redirect: () -> Unit) {
        val media = processedBuilding.buildingMedia?.firstOrNull()
        binding.image.loadImage(media?.thumbnailURL ?: media?.originalURL.orEmpty(), R.drawable.empty_image)
        binding.name.text = BuildingTextFormatter.title(processedBuilding).orEmpty()
        binding.address.text = BuildingTextFormatter.subtitle(processedBuilding)
        setOnClickListener { redirect() }
    }
}
