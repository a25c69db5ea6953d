/*
 * Displays ProcessedListing items as full-width ListingCardXL cards and reports taps by adapter
 * position through onItemClick. Lists arrive through ListAdapter.submitList, and diffCallback
 * matches items by listingIDSHA and compares their contents with equals to decide which cards
 * move, change or stay. A tap on the card itself and a carousel item tap inside it both go to the
 * same callback.
 */
package com.cydevex.compass.common.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.designsystem.library.components.ListingCardXL
import unnamed.bind

class AgentListingsAdapter(
    val onItemClick: (Int) -> Unit,
) : ListAdapter<ProcessedListing, AgentListingsAdapter.AgentListingsViewHolder>(diffCallback) {

    /**
     * The holder is an inner class so that its listeners can reach the adapter's onItemClick.
     */
    inner class AgentListingsViewHolder(homeItemView: ListingCardXL) :
        RecyclerView.ViewHolder(homeItemView) {
        val listingCard = homeItemView

        init {
            // Listeners are set once, when the holder is created, and read bindingAdapterPosition
            // at click time, so a recycled holder reports its current position. That position can
            // be RecyclerView.NO_POSITION while the item's removal is still pending.
            homeItemView.setOnCarouselItemClick { _, _ ->
                onItemClick(bindingAdapterPosition)
            }
            homeItemView.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            onItemClick(bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentListingsViewHolder {
        return AgentListingsViewHolder(ListingCardXL(parent.context).apply {
            // Each card fills the list's width and wraps its own height.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun onBindViewHolder(holder: AgentListingsViewHolder, position: Int) {
        holder.listingCard.bind(getItem(position))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProcessedListing>() {

            override fun areContentsTheSame(
                oldItem: ProcessedListing,
                newItem: ProcessedListing,
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: ProcessedListing,
                newItem: ProcessedListing,
            ): Boolean {
                // Identity is listingIDSHA. Two listings with the same value count as one item for
                // move and change detection.
                return oldItem.listingIDSHA == newItem.listingIDSHA
            }
        }
    }
}
