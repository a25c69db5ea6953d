/*
 * Defines the navigation actions that leave the deal section view-all screen: the contact bottom
 * sheet, the collections view, the saved search screen and the view-all deals screen. Each nested
 * data class pairs a fixed actionId with the values it carries. Its arguments getter builds a new
 * Bundle on every read. The companion functions are the entry points and return only the
 * NavDirections interface, and only the contact sheet has default arguments.
 */
package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.BasicContactInfo
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import com.cydevex.router.models.nav.SnackBarNavData
import java.io.Serializable

abstract class DealSectionViewAllFragmentDirections private constructor() {

    data class ActionOpenContactBottomSheetFragment(
        val basicContactInfo: BasicContactInfo?,
        val hideHostToolbar: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_open_contactBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A nullable argument has no throwing else branch. If the declared type were
                // neither Parcelable nor Serializable, the key would simply be left out of the
                // Bundle, and a null contact is handed on unchanged.
                if (Parcelable::class.java.isAssignableFrom(BasicContactInfo::class.java)) {
                    result.putParcelable("basicContactInfo", this.basicContactInfo)
                } else if (Serializable::class.java.isAssignableFrom(BasicContactInfo::class.java)) {
                    result.putSerializable("basicContactInfo",
                        this.basicContactInfo as Serializable?)
                }

                // The flag is written on every path, even with no contact. For example,
                // openContactBottomSheet() with no arguments gives a null contact and a flag of
                // true.
                result.putBoolean("hideHostToolbar", this.hideHostToolbar)
                return result
            }
    }

    data class ActionDealSectionViewAllFragmentToCollectionsViewFragment(
        val navData: CollectionFragmentNavData,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_dealSectionViewAllFragment_to_collectionsViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // navData is non-null, so unlike the nullable arguments in this file it takes the
                // strict path, which throws when the type fits neither interface.
                if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
                    result.putParcelable("navData", this.navData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
                    result.putSerializable("navData", this.navData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${CollectionFragmentNavData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    data class ActionDealSectionViewAllFragmentToSavedSearchFragment(
        val data: SavedSearchFragmentNavData?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealSectionViewAllFragment_to_savedSearchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No cast is needed in the Parcelable branch because a nullable Parcelable is
                // accepted as is; only the Serializable branch casts, and it keeps the nullable
                // type so null passes through.
                if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
                    result.putParcelable("data", this.data)
                } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }

                return result
            }
    }

    data class ActionDealSectionViewAllFragmentToViewAllDealsFragment(
        val snackBarData: SnackBarNavData?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealSectionViewAllFragment_to_viewAllDealsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SnackBarNavData::class.java)) {
                    // When the snackbar payload is null, the null value goes into the Bundle as it
                    // is; no default is applied here.
                    result.putParcelable("snackBarData", this.snackBarData)
                } else if (Serializable::class.java.isAssignableFrom(SnackBarNavData::class.java)) {
                    result.putSerializable("snackBarData", this.snackBarData as Serializable?)
                }

                return result
            }
    }

    /**
     * The last three functions have no defaults, so callers must pass their argument explicitly
     * even when it is null.
     */
    companion object {
        public fun openContactBottomSheet(
            basicContactInfo: BasicContactInfo? = null,
            hideHostToolbar: Boolean = true,
        ): NavDirections =
            ActionOpenContactBottomSheetFragment(basicContactInfo, hideHostToolbar)

        public fun toCollectionsViewFragment(navData: CollectionFragmentNavData): NavDirections =
            ActionDealSectionViewAllFragmentToCollectionsViewFragment(navData)

        public fun toSavedSearchFragment(data: SavedSearchFragmentNavData?): NavDirections =
            ActionDealSectionViewAllFragmentToSavedSearchFragment(data)

        public fun toViewAllDealsFragment(snackBarData: SnackBarNavData?): NavDirections =
            ActionDealSectionViewAllFragmentToViewAllDealsFragment(snackBarData)
    }
}
