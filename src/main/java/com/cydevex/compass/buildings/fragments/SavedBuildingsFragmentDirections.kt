package com.cydevex.compass.buildings.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydevex.compass.R

/**
 * The navigation actions that start from the saved buildings destination; the constructor is
 * private, so use the companion.
 */
class SavedBuildingsFragmentDirections private constructor() {
    companion object {
        /** To the saved buildings notification setting screen; it takes no arguments. */
        fun actionNavigationSavedBuildingsToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_saved_buildings_to_settings_fragment)
    }
}
