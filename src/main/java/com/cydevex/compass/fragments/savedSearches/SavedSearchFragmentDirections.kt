/*
 * Builds the navigation actions that leave the saved-search screen. Each action pairs a fixed
 * action id with a Bundle that holds one "data" argument. Callers get an action from a companion
 * factory, typed as NavDirections, and the navigation library reads actionId and arguments when it
 * navigates. The Bundle is rebuilt on every read of arguments. Whether it uses Parcelable or
 * Serializable storage depends on a runtime check of the nav data class.
 */
package com.cydevex.compass.fragments.savedSearches

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.SortResultsFragmentNavData
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class SavedSearchFragmentDirections {
  public data class ActionSavedSearchFragmentToSortResultsFragment(
    public val `data`: SortResultsFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int =
        com.cydevex.compass.R.id.action_saved_search_fragment_to_sort_results_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored with
        // putParcelable. A null data value is still written under "data" as null.
        if (Parcelable::class.java.isAssignableFrom(SortResultsFragmentNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SortResultsFragmentNavData::class.java)
            ) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        // If the type is neither Parcelable nor Serializable, neither branch runs and the Bundle
        // comes back with no "data" key.
        return result
      }
  }

  public data class ActionSavedSearchToListingDetailV2(
    public val `data`: ListingDetailActivityNavData?
  ) : NavDirections {
    public override val actionId: Int =
        com.cydevex.compass.R.id.action_saved_search_to_listing_detail_v2

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-first order as the sort action, but a type that is neither throws
        // instead of returning an empty Bundle.
        if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)
            ) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          // The exception is thrown on every read of arguments, not when the action is
          // constructed, so it surfaces only when the action is navigated.
          throw UnsupportedOperationException(ListingDetailActivityNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Both factories return the NavDirections type; each action pairs one fixed action id with its "data"
     * argument.
     */
    public fun actionSavedSearchFragmentToSortResultsFragment(`data`: SortResultsFragmentNavData?):
        NavDirections = ActionSavedSearchFragmentToSortResultsFragment(data)

    public fun actionSavedSearchToListingDetailV2(`data`: ListingDetailActivityNavData?): NavDirections =
        ActionSavedSearchToListingDetailV2(data)
  }
}
