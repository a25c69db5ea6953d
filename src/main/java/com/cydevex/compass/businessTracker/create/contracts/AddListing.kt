package com.cydevex.compass.businessTracker.create.contracts

import unnamed.ListingImage

/**
 * Picks a listing for a deal (the deal screen's listing card and the create-deal address row):
 * the host screen opens its listing picker and hands the picked listing to the callback.
 */
fun interface AddListing {
    fun addListing(callback: (ListingImage?) -> Unit)
}
