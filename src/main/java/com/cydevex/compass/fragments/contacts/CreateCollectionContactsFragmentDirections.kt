/*
 * Builds the navigation action from the collection-contacts step to the more-details step of
 * collection creation, carrying one optional CreateCollectionNavData under the key "data". The
 * factory returns the private action class as NavDirections, and equality and hashing depend only
 * on that value.
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CreateCollectionNavData
import java.io.Serializable

abstract class CreateCollectionContactsFragmentDirections private constructor() {
    private class ActionToCreateCollectionMoreDetails(
        val data: CreateCollectionNavData?
    ) : NavDirections {
        override val actionId = R.id.action_create_collection_contacts_fragment_to_create_collection_more_details_fragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // Unlike the about-contact actions, this getter has no else branch. If
                // CreateCollectionNavData implemented neither Parcelable nor Serializable, it
                // would return an empty Bundle instead of throwing. A null data value is stored as
                // null under "data".
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CreateCollectionNavData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreateCollectionNavData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToCreateCollectionMoreDetails) return false
            if (this.data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            // A null data value hashes to 0, so two actions built with null are equal and share a
            // hash.
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionCreateCollectionContactsFragmentToCreateCollectionMoreDetailsFragment(data=$data)"
        }
    }

    companion object {
        fun actionToMoreDetails(data: CreateCollectionNavData?): NavDirections =
                ActionToCreateCollectionMoreDetails(data)
    }
}
