/*
 * Builds the NavDirections for the two actions that open selection sheets, one for nested
 * checkboxes and one for radio buttons. Each action carries a single nullable payload and puts it
 * into a fresh Bundle whenever arguments is read. Callers get the actions through the companion
 * factories, and equality and hashing depend only on the payload.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import java.io.Serializable

abstract class SelectionSheetDirections {
    /**
     * A null payload is allowed, and it still produces a bundle entry when the Parcelable or
     * Serializable branch applies.
     */
    class ActionOpenNestedCheckboxSelectionSheet(val nestedCheckboxData: NestedCheckboxSelectionNavData?) : NavDirections {
        override val actionId: Int = R.id.action_open_nestedCheckboxSelectionSheet

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The nullable cast lets a null payload through, so the key is stored with a
                    // null value. Parcelable is checked before Serializable.
                    Parcelable::class.java.isAssignableFrom(NestedCheckboxSelectionNavData::class.java) -> {
                        bundle.putParcelable("nestedCheckboxData", nestedCheckboxData as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(NestedCheckboxSelectionNavData::class.java) -> {
                        bundle.putSerializable("nestedCheckboxData", nestedCheckboxData as Serializable?)
                    }
                }
                // There is no else branch, so if the type is neither Parcelable nor Serializable,
                // the bundle comes back empty and no exception is thrown.
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOpenNestedCheckboxSelectionSheet) return false
            if (nestedCheckboxData != other.nestedCheckboxData) return false

            return true
        }

        override fun hashCode(): Int {
            // A null payload hashes to 0 through Kotlin's Any?.hashCode.
            return nestedCheckboxData.hashCode()
        }

        override fun toString(): String {
            return "ActionOpenNestedCheckboxSelectionSheet(nestedCheckboxData=$nestedCheckboxData)"
        }

    }

    class ActionOpenRadioSelectionSheet(val radioData: RadioButtonSelectionNavData?): NavDirections {
        /**
         * The getter is evaluated on each access but always returns the same resource id.
         */
        override val actionId: Int
            get() = R.id.action_open_radioSelectionSheet

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The same ordering applies here as for the checkbox action. The class check
                    // is made on the declared type, and a null radioData is stored as a null value
                    // under its key.
                    Parcelable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java) -> {
                        bundle.putParcelable("radioData", radioData as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java) -> {
                        bundle.putSerializable("radioData", radioData as Serializable?)
                    }
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOpenRadioSelectionSheet) return false
            if (radioData != other.radioData) return false

            return true
        }

        override fun hashCode(): Int {
            // This stays consistent with equals because both use only radioData, and a null
            // payload gives 0.
            return radioData.hashCode()
        }

        override fun toString(): String {
            return "ActionOpenRadioSelectionSheet(radioData=$radioData)"
        }

    }

    companion object {
        /**
         * Each factory simply wraps its argument, and the return type exposes only the
         * NavDirections contract.
         */
        fun actionOpenNestedCheckboxSelectionSheet(data: NestedCheckboxSelectionNavData?): NavDirections {
            return ActionOpenNestedCheckboxSelectionSheet(data)
        }

        fun actionOpenRadioSelectionSheet(data: RadioButtonSelectionNavData?): NavDirections {
            return ActionOpenRadioSelectionSheet(data)
        }
    }
}
