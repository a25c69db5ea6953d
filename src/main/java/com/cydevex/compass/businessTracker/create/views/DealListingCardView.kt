package com.cydevex.compass.businessTracker.create.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R

/**
 * A deal's listing card: the listing's address, tapping it opens the listing; without a listing
 * only the add action shows. The actions are set with setListingActions.
 */
class DealListingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_deal_listing_card, this)
    }

    private val addressView: TextView = findViewById(R.id.deal_listing_address)
    private val addView: View = findViewById(R.id.deal_listing_add)
    private val removeView: View = findViewById(R.id.deal_listing_remove)
    private var listingId: String? = null
    private var onOpen: ((String) -> Unit)? = null

    init {
        setProcessedListing(null)
        addressView.setOnClickListener { listingId?.let { id -> onOpen?.invoke(id) } }
    }

    /** onAdd picks a listing, onRemove takes it off the deal, onOpen gets the listing's id. */
    fun setListingActions(onAdd: () -> Unit, onRemove: () -> Unit, onOpen: (String) -> Unit) {
        addView.setOnClickListener { onAdd() }
        removeView.setOnClickListener { onRemove() }
        this.onOpen = onOpen
    }

    fun setProcessedListing(listing: ProcessedListing?) {
        listingId = listing?.listingIDSHA
        addressView.text = listing?.location?.prettyAddress
        addressView.visibility = if (listing != null) View.VISIBLE else View.GONE
        removeView.visibility = addressView.visibility
        addView.visibility = if (listing != null) View.GONE else View.VISIBLE
    }
}
