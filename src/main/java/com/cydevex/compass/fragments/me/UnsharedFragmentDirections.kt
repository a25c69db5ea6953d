/*
 * Builds the navigation request from the unshared screen to the collection screen, wrapping a
 * nullable CollectionFragmentNavData under the key "navData" together with the matching action id.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CollectionFragmentNavData
import java.io.Serializable

public abstract class UnsharedFragmentDirections private constructor() {
  public data class ActionUnsharedFragmentToCollectionFragment(
    public val navData: CollectionFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_unshared_fragment_to_collection_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Decided on each read of arguments: Parcelable is tried before Serializable, and a type
        // that is neither leaves "navData" out of the Bundle entirely; a null navData goes in as a
        // null entry.
        if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
          result.putParcelable("navData", this.navData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
          result.putSerializable("navData", this.navData as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * navData has no default, so callers must pass it, even when it is null.
     */
    public fun toCollection(navData: CollectionFragmentNavData?): NavDirections =
        UnsharedFragmentDirections.ActionUnsharedFragmentToCollectionFragment(navData)
  }
}
