package com.cydevex.compass.views.listings

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import unnamed.AreaFormatter

/** Money texts of the older listing detail, in whole dollars with grouping: 1250000.0 gives "$1,250,000". */
object ListingPriceText {

    /** The amount in whole dollars, "$1,250,000"; null for a value that is no finite number. */
    fun format(value: Double): String? =
        if (value.isNaN() || value.isInfinite()) null else "$" + AreaFormatter.format(value)

    /** The listing's price per square foot, "$850"; null when the listing has none. */
    fun perSquareFoot(listing: ProcessedListing): String? = listing.price?.perSquareFoot?.let { format(it) }
}
