package com.cydevex.compass.views.listings

import android.view.View
import android.widget.ScrollView
import com.cydevex.compass.R

class ViewMoreClickListener(
    private val listing: ListingPropertyDetailsView?,
    private val link: View?
) : View.OnClickListener {
    private var listingView: ListingRentalTermsView? = null

    constructor(listingView: ListingRentalTermsView) : this(null, null) {
        this.listingView = listingView
    }

    /**
     * Flips the state and rebinds the same listing; when the section collapses again, the scroll
     * back to it is posted to run after this click.
     */
    override fun onClick(view: View) {
        // The rental terms flip their state, then rebuild the rows with the new visible count.
        listingView?.let { listingView ->
            listingView.expandState.isCollapsed = !listingView.expandState.isCollapsed
            listingView.refresh()
            return
        }
        val listing = listing ?: return
        val link = link ?: return
        listing.expandState.isCollapsed = !listing.expandState.isCollapsed
        listing.bind(listing.processedListing)
        if (listing.expandState.isCollapsed) {
            link.post { scrollToSection(link) }
        }
    }

    // Scrolls the listing detail so the section holding the link sits right below the toolbar.
    private fun scrollToSection(link: View) {
        val section = link.parent as? View ?: return
        val toolbarHeight = link.rootView.findViewById<View>(R.id.listing_detail_toolbar)?.measuredHeight ?: 0
        link.rootView.findViewById<ScrollView>(R.id.listing_detail_scroll_view)
            ?.smoothScrollTo(0, section.y.toInt() - toolbarHeight)
    }
}
