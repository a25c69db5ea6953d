package com.cydevex.compass.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import com.cydevex.compass.R
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * Listing cards (address, price and place, and the card's actions) for a collection's lists and a
 * building's listings. While [reviewing] a listing the card's actions are save and delete; else an
 * [active] collection's card has the interested / not interested toggle and the comments, and any
 * other card (a building's listing) its save (BuildingActivity: a save, or for an agent a pick for
 * the selection bar). With [mainHeader] the list starts with a line counting its listings;
 * [isAdminMode] adds each listing's id under its address.
 */
class ListingCardAdapter(
    private val active: Boolean,
    private val mainHeader: Boolean,
    private val reviewing: Boolean = false,
    private val isAdminMode: Boolean = false,
    private val listener: ListingCardHolder.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listings: List<ListingCardViewModel> = emptyList()

    /**
     * Shows [cards] in place of the ones shown; null shows none. The list is kept, not copied: an
     * owner that removes a card from it then reports the removal (notifyItemRemoved).
     */
    fun submitListings(cards: List<ListingCardViewModel>?) {
        listings = cards.orEmpty()
        notifyDataSetChanged()
    }

    /** Shows the card at [position] (in the list, not counting the header) saved; other positions are ignored. */
    fun markSaved(position: Int) {
        val card = listings.getOrNull(position) ?: return
        card.favorited.set(true)
        notifyItemChanged(position + headerCount)
    }

    private val headerCount get() = if (mainHeader) 1 else 0

    override fun getItemCount(): Int = listings.size + headerCount

    override fun getItemViewType(position: Int): Int = if (position < headerCount) HEADER else CARD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) {
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, 0)
            }) {}
        } else {
            ListingCardHolder(parent, active, reviewing, isAdminMode, listener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListingCardHolder) {
            holder.bind(listings[position - headerCount], position - headerCount)
        } else {
            (holder.itemView as TextView).text =
                holder.itemView.resources.getQuantityString(R.plurals.collection_listing_count, listings.size, listings.size)
        }
    }

    private companion object {
        const val HEADER = 0
        const val CARD = 1
    }
}

/** One listing card; its clicks go to the [Listener] with the card and its position in the list. */
class ListingCardHolder(
    parent: ViewGroup,
    private val active: Boolean,
    private val reviewing: Boolean,
    private val isAdminMode: Boolean,
    private val listener: Listener
) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {

    interface Listener {
        /** Reviewing: delete the listing; else: toggle it between interested and not interested. */
        fun onDeleteClicked(listing: ListingCardViewModel, position: Int)

        /** The card's second action (the comments of a collection's listing). */
        fun onSecondaryActionClicked(listing: ListingCardViewModel, position: Int)

        fun onSaveClicked(listing: ListingCardViewModel, position: Int)

        fun onCardClicked(listing: ListingCardViewModel, position: Int)
    }

    private val card = itemView as LinearLayout
    private val address = TextView(parent.context)
    private val details = TextView(parent.context)
    private val listingId = TextView(parent.context)
    private val primary = Button(parent.context).apply { id = R.id.listing_card_primary_action }
    private val secondary = Button(parent.context).apply { id = R.id.listing_card_secondary_action }

    init {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        card.orientation = LinearLayout.VERTICAL
        card.setPadding(padding, padding, padding, padding)
        card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        card.addView(address)
        card.addView(details)
        card.addView(listingId)
        val actions = LinearLayout(parent.context).apply {
            gravity = Gravity.END
            addView(primary)
            addView(secondary)
        }
        card.addView(actions)
        listingId.visibility = if (isAdminMode) View.VISIBLE else View.GONE
    }

    fun bind(listing: ListingCardViewModel, position: Int) {
        address.text = listing.address
        details.text = listOfNotNull(listing.priceText, listing.cityStateZip).joinToString(" · ")
        listingId.text = listing.listing.listingIDSHA
        card.setOnClickListener { listener.onCardClicked(listing, position) }
        if (reviewing || !active) {
            primary.setText(if (listing.favorited.get()) R.string.saved else R.string.save)
            primary.setOnClickListener { listener.onSaveClicked(listing, position) }
            secondary.setText(R.string.listing_card_delete)
            secondary.setOnClickListener { listener.onDeleteClicked(listing, position) }
            secondary.visibility = if (reviewing) View.VISIBLE else View.GONE
        } else {
            primary.setText(
                if (listing.reviewStage == CollectionListingReviewStage.FAVORITE) R.string.listing_card_not_interested
                else R.string.listing_card_interested
            )
            primary.setOnClickListener { listener.onDeleteClicked(listing, position) }
            secondary.setText(R.string.listing_card_comments)
            secondary.setOnClickListener { listener.onSecondaryActionClicked(listing, position) }
        }
    }
}
