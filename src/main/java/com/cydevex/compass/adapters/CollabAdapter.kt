/*
 * Shows a collection tab's listings as cards built in code and reports every tap to one Listener.
 * CollabAdapter holds the items, and each time a card is bound it records that listing's id in an
 * insertion-ordered set. The caller reads those ids and later clears them with
 * clearViewedListingIds. CollabListingCardHolder lays out its card once in init and resets the
 * text, check state and click handlers in bind.
 */
package com.cydevex.compass.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.views.listings.ListingCardAction
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.ListingItem

/**
 * The listing cards of a collection view's tab: each card selects, shares or trashes its listing
 * (and, with [showFavorite], favorites it). The ids of the listings shown are kept until
 * [clearViewedListingIds].
 */
class CollabAdapter(
    private val showFavorite: Boolean,
    private val listener: CollabListingCardHolder.Listener
) : RecyclerView.Adapter<CollabListingCardHolder>() {

    /**
     * Replaced as a whole by setItems, where null becomes an empty list.
     */
    private var items: List<ListingItem> = emptyList()
    /**
     * The set keeps first-seen order and drops repeats, so binding ids A, B, then A again yields
     * [A, B].
     */
    private val viewedIds = LinkedHashSet<String>()

    fun setItems(list: List<ListingItem>?) {
        items = list.orEmpty()
        // Every row is redrawn because no diff is computed.
        notifyDataSetChanged()
    }

    /** The ids of the listings whose cards were shown since the last clear, in the order shown. */
    fun viewedListingIds(): List<String> = viewedIds.toList()

    fun clearViewedListingIds() = viewedIds.clear()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CollabListingCardHolder(parent, showFavorite, listener)

    override fun onBindViewHolder(holder: CollabListingCardHolder, position: Int) {
        val item = items[position]
        // Ids are recorded at bind time, so only cards the RecyclerView binds are counted; a
        // listing whose id is null is shown but not recorded.
        item.listingCardViewModel.listing.listingIDSHA?.let { viewedIds.add(it) }
        holder.bind(item, position)
    }
}

/** One listing card of [CollabAdapter]; its taps go to the [Listener] with the card and its position. */
class CollabListingCardHolder(
    parent: ViewGroup,
    showFavorite: Boolean,
    private val listener: Listener
) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {

    /**
     * For every method except onActionClicked, bind passes the card's position at bind time as the
     * entilementState argument.
     */
    interface Listener {
        fun onFavoriteClicked(vm: ListingCardViewModel, entilementState: Int)
        fun onImageClicked(vm: ListingCardViewModel, entilementState: Int)
        fun onSelectionToggled(vm: ListingCardViewModel, entilementState: Int)
        fun onActionClicked(listingItem: ListingItem, action: ListingCardAction)
        fun onCardClicked(vm: ListingCardViewModel, entilementState: Int)
    }

    private val card = itemView as LinearLayout
    private val select = CheckBox(parent.context)
    private val address = TextView(parent.context)
    private val details = TextView(parent.context)
    private val favorite = Button(parent.context).apply { setText(R.string.collab_card_favorite) }
    private val share = Button(parent.context).apply { setText(R.string.collab_card_share) }
    private val trash = Button(parent.context).apply { setText(R.string.collab_card_trash) }

    init {
        // Converts 16dp to pixels; for example, at density 2.5 this gives 40.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        card.orientation = LinearLayout.VERTICAL
        card.setPadding(padding, padding, padding, padding)
        card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        card.addView(select)
        card.addView(address)
        card.addView(details)
        card.addView(LinearLayout(parent.context).apply {
            gravity = Gravity.END
            // Without showFavorite the button is never added to the layout, although bind still
            // sets its click listener.
            if (showFavorite) addView(favorite)
            addView(share)
            addView(trash)
        })
    }

    fun bind(item: ListingItem, position: Int) {
        val vm = item.listingCardViewModel
        address.text = vm.address
        details.text = listOfNotNull(vm.priceText, vm.cityStateZip).joinToString(" · ")
        // The listener is removed before the checked state is restored, so rebinding a recycled
        // card does not report a toggle.
        select.setOnCheckedChangeListener(null)
        select.isChecked = vm.selected.get()
        // The listener is not given the new checked value, only the card's view model and
        // position.
        select.setOnCheckedChangeListener { _, _ -> listener.onSelectionToggled(vm, position) }
        card.setOnClickListener { listener.onCardClicked(vm, position) }
        favorite.setOnClickListener { listener.onFavoriteClicked(vm, position) }
        // Share and trash pass the whole ListingItem together with the action, not the view model.
        share.setOnClickListener { listener.onActionClicked(item, ListingCardAction.SHARE) }
        trash.setOnClickListener { listener.onActionClicked(item, ListingCardAction.TRASH) }
    }
}
