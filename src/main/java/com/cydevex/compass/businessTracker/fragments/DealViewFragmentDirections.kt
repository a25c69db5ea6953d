/*
 * Defines the navigation actions that leave the deal view screen: the contact bottom sheet, the
 * deal view add bottom sheet, the collections view, a section view-all list, saved search and the
 * view-all deals screen. Each nested data class fixes an actionId and turns its fields into a new
 * Bundle on every read of arguments. The companion functions build these classes and expose only
 * NavDirections. A non-null object argument throws UnsupportedOperationException when its type is
 * neither Parcelable nor Serializable, while a nullable one is skipped in that case. The
 * bottom-sheet and section actions default hideHostToolbar to true.
 */
package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.models.DealViewAddBottomSheetNavData
import com.cydevex.corelibrary.models.BasicContactInfo
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import com.cydevex.router.models.nav.SnackBarNavData
import java.io.Serializable

abstract class DealViewFragmentDirections private constructor() {

    /**
     * The contact may be null, while the flag is a plain Boolean, so only the contact goes through
     * the Parcelable or Serializable test below.
     */
    data class ActionOpenContactBottomSheetFragment(
        val basicContactInfo: BasicContactInfo?,
        val hideHostToolbar: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_open_contactBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BasicContactInfo::class.java)) {
                    result.putParcelable("basicContactInfo", this.basicContactInfo)
                } else if (Serializable::class.java.isAssignableFrom(BasicContactInfo::class.java)) {
                    result.putSerializable("basicContactInfo",
                        this.basicContactInfo as Serializable?)
                }

                result.putBoolean("hideHostToolbar", this.hideHostToolbar)
                return result
            }
    }

    data class ActionDealViewFragmentToCollectionsViewFragment(
        val navData: CollectionFragmentNavData,
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealViewFragment_to_collectionsViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    /**
     * Carries only a String, an Int and a Boolean, so its Bundle is built without any type test
     * and this getter cannot throw.
     */
    data class ActionDealViewFragmentToDealSectionViewAllFragment(
        val dealId: String,
        val sectionType: Int,
        val hideHostToolbar: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealViewFragment_to_dealSectionViewAllFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, toDealSectionViewAllFragment("d1", 2) stores dealId "d1",
                // sectionType 2 and, from the default, hideHostToolbar true.
                result.putString("dealId", this.dealId)
                result.putInt("sectionType", this.sectionType)
                result.putBoolean("hideHostToolbar", this.hideHostToolbar)
                return result
            }
    }

    data class ActionDealViewFragmentToSavedSearchFragment(
        val data: SavedSearchFragmentNavData?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealViewFragment_to_savedSearchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
                    result.putParcelable("data", this.data)
                } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }

                return result
            }
    }

    data class ActionDealViewfragmentToViewAllDealsFragment(
        val snackBarData: SnackBarNavData?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_deal_viewfragment_to_viewAllDealsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If the declared type failed both checks, no snackBarData key would be written at
                // all, so an absent key and a null payload end up as different Bundles.
                if (Parcelable::class.java.isAssignableFrom(SnackBarNavData::class.java)) {
                    result.putParcelable("snackBarData", this.snackBarData)
                } else if (Serializable::class.java.isAssignableFrom(SnackBarNavData::class.java)) {
                    result.putSerializable("snackBarData", this.snackBarData as Serializable?)
                }

                return result
            }
    }

    /**
     * This is the only action here that combines a required object argument with the toolbar flag.
     */
    data class ActionOpenDealViewAddBottomSheetFragment(
        val data: DealViewAddBottomSheetNavData,
        val hideHostToolbar: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_open_dealViewAddBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // It uses the key "data", the same string as the saved search action, but the two
                // never share a Bundle because each read of arguments makes its own.
                if (Parcelable::class.java.isAssignableFrom(DealViewAddBottomSheetNavData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DealViewAddBottomSheetNavData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${DealViewAddBottomSheetNavData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The flag is written after the payload, so when the payload check throws the flag
                // is never reached. When the check succeeds, the Bundle holds exactly two entries.
                result.putBoolean("hideHostToolbar", this.hideHostToolbar)
                return result
            }
    }

    companion object {
        /**
         * Default arguments let callers open the contact sheet with no values at all, which gives
         * a null contact and a toolbar flag of true.
         */
        public fun openContactBottomSheet(
            basicContactInfo: BasicContactInfo? = null,
            hideHostToolbar: Boolean = true,
        ): NavDirections =
            ActionOpenContactBottomSheetFragment(basicContactInfo, hideHostToolbar)

        public fun openDealViewAddBottomSheet(
            data: DealViewAddBottomSheetNavData,
            hideHostToolbar: Boolean = true,
        ): NavDirections = ActionOpenDealViewAddBottomSheetFragment(data, hideHostToolbar)

        public fun toCollectionsViewFragment(navData: CollectionFragmentNavData): NavDirections =
            ActionDealViewFragmentToCollectionsViewFragment(navData)

        /**
         * sectionType is a raw Int with no range check here, and whatever value is given goes into
         * the Bundle unchanged.
         */
        public fun toDealSectionViewAllFragment(
            dealId: String,
            sectionType: Int,
            hideHostToolbar: Boolean = true,
        ): NavDirections =
            ActionDealViewFragmentToDealSectionViewAllFragment(dealId, sectionType, hideHostToolbar)

        public fun toSavedSearchFragment(data: SavedSearchFragmentNavData?): NavDirections =
            ActionDealViewFragmentToSavedSearchFragment(data)

        /**
         * Each call returns a new instance, but equal snackBarData values give equal NavDirections
         * because the class is a data class.
         */
        public fun toViewAllDealsFragment(snackBarData: SnackBarNavData?): NavDirections =
            ActionDealViewfragmentToViewAllDealsFragment(snackBarData)
    }
}
