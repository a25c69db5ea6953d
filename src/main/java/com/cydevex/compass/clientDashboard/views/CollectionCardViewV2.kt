package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.uilibrary.extensions.loadImage
import unnamed.CollectionCardBinding
import unnamed.CollectionListDataModel
import unnamed.orZero

class CollectionCardViewV2 @JvmOverloads constructor(context: Context,
                           attrs: AttributeSet? = null,
                           defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CollectionCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, R.drawable.grey_rounded_white_rectangle)
        clipToOutline = true
    }

    /**
     * Example: ["A", "B", "C"] gives "A" plus additional_collaborators formatted with 2, wrapped
     * in shared_with. An empty list gives "" as the name.
     */
    private fun buildSharedWithText(collaborators: List<String>): String {
        val firstCollaborator = collaborators.firstOrNull() ?: ""
        val sharedWithCollaborators = if (collaborators.size > 1) {
            firstCollaborator + context.getString(R.string.additional_collaborators, collaborators.size - 1)
        } else {
            firstCollaborator
        }
        return context.getString(R.string.shared_with, sharedWithCollaborators)
    }

    fun setUpCollectionCard(data: CollectionListDataModel) {

        // image urls of the houses of the collection
        val imageUrls: List<String>? = data.imageUrls
        // A null URL list counts as zero, so the no-image section is shown.
        val size: Int  = imageUrls?.size.orZero()

        if (size > 0) {
            // links exist, we have houses to display
            binding.noImageSection.visibility = View.GONE
            binding.doubleImageSection.visibility = View.VISIBLE

            // left house image
            val firstImage = imageUrls?.getOrNull(0) ?: ""
            binding.leftHouseImage.loadImage(firstImage, R.drawable.empty_image)

            // right house image
            if (size > 1) {
                // user has at least two houses in the collection
                val secondImage = imageUrls?.getOrNull(1) ?: ""
                binding.rightHouseImage.loadImage(secondImage, R.drawable.empty_image)
            } else {
                // user has only one house in the collection, set image to "empty" independent of what the backend's response was
                binding.rightHouseImage.setImageResource(R.drawable.empty_image)
            }
            // showing/hiding two image layouts
        } else {
            binding.noImageSection.visibility = View.VISIBLE
            binding.doubleImageSection.visibility = View.GONE
        }

        // name of the collection
        binding.collectionNameText.text = data.name

        // collaborators list
        val collaborators = data.collaborators
        // For a null or empty list, collaboratorsText is cleared.
        if (collaborators?.isNotEmpty() == true) {
            binding.collaboratorsText.text = buildSharedWithText(collaborators)
        } else {
            binding.collaboratorsText.text = ""
        }

    }


}
