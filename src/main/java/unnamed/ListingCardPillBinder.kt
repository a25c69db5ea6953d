package unnamed

import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

/**
 * Fills a listing card pill (the small one-line card under a comment) with the listing's address
 * and its formatted price, for example "12 Main St · $1,200,000". A missing part is left out.
 */
object ListingCardPillBinder {
    fun bind(pill: TextView, listing: ProcessedListing) {
        val address = listing.location?.prettyAddress ?: listing.location?.street
        pill.text = listOfNotNull(address, listing.price?.formatted)
            .filter { it.isNotBlank() }
            .joinToString(" · ")
    }
}
