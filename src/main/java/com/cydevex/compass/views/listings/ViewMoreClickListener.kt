package com.cydevex.compass.views.listings

import android.view.View

import com.instabug.library.v75

class ViewMoreClickListener(
    private val listing: ListingPropertyDetailsView,
    private val link: View
) : View.OnClickListener {
    /**
     * Flips the state and rebinds the same listing; when c() becomes true, v75 is posted to run
     * after this click.
     */
    override fun onClick(view: View) {
        listing.expandState.g(!listing.expandState.c())
        listing.bind(listing.processedListing)
        if (listing.expandState.c()) {
            link.post(v75(link, listing))
        }
    }
}
