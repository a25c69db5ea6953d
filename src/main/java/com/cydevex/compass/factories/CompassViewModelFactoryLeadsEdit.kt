package com.cydevex.compass.factories

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.qualifiedLeads.viewModels.CreateLeadViewModel

// CompassViewModelFactory's builder for the edit lead form's view model, apart so that it compiles
// with that form.

fun CompassViewModelFactory.createLeadViewModel(contact: Contact): CreateLeadViewModel {
    return CreateLeadViewModel(
        sessionManager = sessionManager,
        aboutLeadsUseCase = aboutLeadsUseCase(),
        assetService = dataProvider.createUploadsApi(),
        contact = contact
    )
}
