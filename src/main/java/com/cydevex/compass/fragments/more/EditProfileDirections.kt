/*
 * Supplies one navigation action, carrying no arguments, that leads from the edit-profile screen
 * back to the more screen.
 */
package com.cydevex.compass.fragments.more

import com.cydevex.compass.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal class EditProfileDirections private constructor() {
    companion object {
        fun actionEditProfileFragmentToMoreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_edit_profile_fragment_to_more_fragment)
    }
}
