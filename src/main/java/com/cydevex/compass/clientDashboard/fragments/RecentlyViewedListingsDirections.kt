/*
 * Builds the navigation action from the recently viewed listings screen to the listing detail
 * activity, carrying optional ListingDetailActivityNavData under the key "data". The companion
 * factory creates the action, and the navigation component reads its action id and arguments.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import java.io.Serializable

abstract class RecentlyViewedListingsDirections private constructor() {
  data class ActionRecentlyViewedListingsFragmentToListingDetailActivity(
    val `data`: ListingDetailActivityNavData?,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_recentlyViewedListingsFragment_to_listingDetailActivity

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when the class implements both, and a null value is
        // still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          throw UnsupportedOperationException(ListingDetailActivityNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toListingDetailActivity(`data`: ListingDetailActivityNavData?): NavDirections =
        ActionRecentlyViewedListingsFragmentToListingDetailActivity(`data`)
  }
}
