/*
 * Gives the create-activity screen one argument-free navigation action, to its bottom sheet, built
 * as ActionOnlyNavDirections with only the action id.
 */
package com.cydevex.compass.fragments.contacts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydevex.compass.R

abstract class CreateActivityFragmentDirections private constructor() {
    companion object {
        fun actionToCreateActivityBottomSheet(): NavDirections =
                ActionOnlyNavDirections(R.id.action_createActivityFragment_to_createActivityBottomSheetFragment)
    }
}
