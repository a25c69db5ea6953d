/*
 * Builds the single navigation request out of the saved searches screen, pairing the
 * saved-searches-list action id with a Bundle that carries the SavedSearchFragmentNavData under
 * the key "data".
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import java.io.Serializable

public abstract class SavedSearchFragmentDirections private constructor() {
  public data class ActionSavedSearchesFragmentToSavedSearchesList(
    public val `data`: SavedSearchFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_saved_searches_fragment_to_saved_searches_list

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Checked on each read of arguments: Parcelable is tried before Serializable, and if the
        // type is neither, the Bundle goes out empty; a null data is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * There is no default here, so callers must pass data explicitly, even when it is null.
     */
    public fun toSavedSearchesList(`data`: SavedSearchFragmentNavData?): NavDirections =
        SavedSearchFragmentDirections.ActionSavedSearchesFragmentToSavedSearchesList(data)
  }
}
