/*
 * Starts the detail activity for a listing, passing its SHA id and the caller's extras; a null
 * Context makes the call do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity

/** Opens a listing's detail screen (ListingDetailV2Activity) with the caller's extras. */
object ListingNavigator {
    fun navigateToListing(context: Context?, listing: ProcessedListing, extras: Bundle?, options: Bundle?) {
        val from = context ?: return
        from.startActivity(Intent(from, ListingDetailV2Activity::class.java).apply {
            putExtra("listing_id", listing.listingIDSHA)
            // The caller's extras are copied after listing_id, so an extra with the same key
            // replaces the listing's id.
            extras?.let { putExtras(it) }
        }, options)
    }
}
