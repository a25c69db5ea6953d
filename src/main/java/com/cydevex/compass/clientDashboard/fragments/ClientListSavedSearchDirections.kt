/*
 * Wraps optional saved-search nav data in a navigation action from the client saved-search list to
 * the saved-search screen. The companion factory builds the action, and the navigation component
 * reads its action id and argument bundle.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import java.io.Serializable

abstract class ClientListSavedSearchDirections private constructor() {
  data class ActionClientListSavedSearchToClientSavedSearchFragment(
    val `data`: SavedSearchFragmentNavData?,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_clientListSavedSearch_to_clientSavedSearch_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable. A null value is still written under "data".
        if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun toClientSavedSearch(`data`: SavedSearchFragmentNavData?): NavDirections =
        ActionClientListSavedSearchToClientSavedSearchFragment(`data`)
  }
}
