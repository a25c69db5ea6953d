/*
 * Shows similar-home listings as full-width card views in a RecyclerView and reports clicks to the
 * caller by list position. ListAdapter works out list changes through DIFF_CALLBACK, and each view
 * holder sends both carousel and card clicks to onItemClick.
 */
package com.cydevex.compass.listingsV2.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.ListingCardXL
import unnamed.bind

class SimilarHomesAdapter(val onItemClick: (position: Int) -> Unit) :
    ListAdapter<ProcessedListing, SimilarHomesAdapter.SimilarHomesViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProcessedListing>() {
            // Two listings count as the same row when their listingIDSHA values match, even if
            // other fields changed.
            override fun areItemsTheSame(oldItem: ProcessedListing, newItem: ProcessedListing) =
                oldItem.listingIDSHA == newItem.listingIDSHA

            // Uses data equality, so any changed field makes the row bind again.
            override fun areContentsTheSame(oldItem: ProcessedListing, newItem: ProcessedListing) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarHomesViewHolder {
        val itemView = ListingCardXL(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The card gets side and top margins but no bottom margin, so the space between
                // stacked cards comes from the next card's top margin.
                val margin = context.resources.getDimensionPixelOffset(R.dimen.dimen_16dp)
                setMargins(margin, margin, margin, 0)
            }
        }
        return SimilarHomesViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: SimilarHomesViewHolder, position: Int) {
        holder.homeItemView.bind(getItem(position))
    }

    inner class SimilarHomesViewHolder(val homeItemView: ListingCardXL) :
        RecyclerView.ViewHolder(homeItemView) {
        init {
            // The position is read when the click happens, not captured at bind time, so it still
            // matches the row after list updates.
            homeItemView.setOnCarouselItemClick { _, _ ->
                onItemClick(bindingAdapterPosition)
            }
            homeItemView.setOnClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }
}
