package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.more.EditProfileViewModel
import com.cydevex.compass.viewmodels.more.MoreContainerViewModel
import com.cydevex.compass.viewmodels.more.MoreViewModel

// CompassViewModelFactory's builders for the More view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.moreContainerViewModel(): MoreContainerViewModel {
    return MoreContainerViewModel(userManager = sessionManager)
}

/**
 * authService is fetched from AuthServiceProvider on each call, not the cached
 * authenticationService.
 */
fun CompassViewModelFactory.moreViewModel(): MoreViewModel {
    return MoreViewModel(
        userManager = sessionManager
    )
}

fun CompassViewModelFactory.editProfileViewModel(): EditProfileViewModel {
    return EditProfileViewModel(
        userManager = sessionManager,
        userService = dataProvider.createUserApi(),
        egestService = serviceFactory.user
    )
}
