package com.cydevex.compass.views.listings

import android.view.View

class ViewMoreClickListener(val listingView: ListingRentalTermsView): View.OnClickListener {
    override fun onClick(view: View?) {
        // Flips expandState, then rebuilds the rows with the new visible count.
        listingView.expandState.g(!listingView.expandState.c())
        listingView.refresh()
    }

}
