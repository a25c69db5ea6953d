package com.cydevex.compass.factories

import com.cydevex.compass.sharing.repositories.ContactShareRepository
import com.cydevex.compass.sharing.viewmodels.ContactShareViewModel

// CompassViewModelFactory's builders for the Sharing view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.contactShareViewModel(): ContactShareViewModel {
    return ContactShareViewModel(
        contactShareRepository = ContactShareRepository(
            emailService = dataProvider.createCollaborationService(),
            bundle = dataProvider.lookupService()
        ),
        user = sessionManager.user
    )
}
