/*
 * Builds the navigation action that opens the sort sheet and packs its nav data into the action's
 * argument Bundle under the key "data". The key must match what the sheet's generated args class
 * reads back.
 */
package com.cydevex.compass.fragments.listings

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.compass.R
import com.cydevex.router.models.nav.SortResultsFragmentNavData
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class SortResultsFragmentDirections {
    companion object {
        fun toSortResultsFragment(data: SortResultsFragmentNavData?): NavDirections {
            return ActionSearchResultsFragmentToSortResultsFragment(data)
        }
    }

    private data class ActionSearchResultsFragmentToSortResultsFragment(
        val data: SortResultsFragmentNavData?
    ) : NavDirections {

        override val actionId: Int = R.id.action_search_results_fragment_to_sort_results_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is checked at runtime, and Parcelable wins when both apply. If it is
                // neither, the Bundle is returned empty and the sheet gets no data. A null data
                // value is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(SortResultsFragmentNavData::class.java)) {
                    result.putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SortResultsFragmentNavData::class.java)) {
                    result.putSerializable("data", data as Serializable?)
                }
                return result
            }
    }
}
