/*
 * Creates the BuildingViewModel from the app component for ViewModelFactory, passing the
 * activity's search query, which may be null.
 */
package com.cydevex.compass.activities.map

import com.cydevex.compass.viewmodels.map.BuildingViewModel
import unnamed.AppComponent
import unnamed.buildingViewModel

class BuildingViewModelFactory(
    private val activity: BuildingActivity,
) : () -> BuildingViewModel {
    override fun invoke(): BuildingViewModel {
        return AppComponent
            .from(activity.application)
            .buildingViewModel(
                activity.searchQuery,
            )
    }
}
