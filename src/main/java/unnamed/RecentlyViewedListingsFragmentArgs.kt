/*
 * Rebuilds this screen's navigation arguments from a Bundle via fromBundle, throwing
 * IllegalArgumentException when a rule fails. listingId is optional. dealId and agentId need their
 * keys present but may hold null. productPath needs both the key and a non-null value.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

data class RecentlyViewedListingsFragmentArgs(
    val dealId: String?,
    val productPath: String,
    val agentId: String?, val listingId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecentlyViewedListingsFragmentArgs {
            bundle.classLoader = RecentlyViewedListingsFragmentArgs::class.java.classLoader
            val listingId : String?
            if (bundle.containsKey("listingId")) {
                listingId = bundle.getString("listingId")
            } else{
                listingId = null
            }
            // Only the key's presence is checked; a stored null passes through as a null dealId.
            val dealId : String?
            if (bundle.containsKey("dealId")) {
                dealId = bundle.getString("dealId")
            } else {
                throw IllegalArgumentException("Required argument \"dealId\" is missing and does not have an android:defaultValue")
            }
            val productPath : String
            if (bundle.containsKey("productPath")) {
                productPath = bundle.getString("productPath")
                    ?: throw IllegalArgumentException("Argument \"productPath\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productPath\" is missing and does not have an android:defaultValue")
            }
            val agentId = if (bundle.containsKey("agentId")) {
                bundle.getString("agentId")
            } else {
                throw IllegalArgumentException("Required argument \"agentId\" is missing and does not have an android:defaultValue")
            }
            // Values are read in a different order from the constructor's, so they are passed here
            // in constructor order: dealId, productPath, agentId, listingId.
            return RecentlyViewedListingsFragmentArgs(dealId, productPath, agentId, listingId)
        }
    }
}
