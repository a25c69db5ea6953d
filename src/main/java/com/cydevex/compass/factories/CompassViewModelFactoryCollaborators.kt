package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.viewmodels.collaboration.InviteCollaboratorViewModel
import unnamed.AddCollaboratorViewModel

// CompassViewModelFactory's builders for adding collaborators to a collection: the person made
// from a contact (AddCollaboratorFragment), then their invitation (InviteCollaboratorFragment).

fun CompassViewModelFactory.addCollaboratorViewModel() = AddCollaboratorViewModel()

/**
 * Shares clientCollectionRepository with the client collection screens. The deals repository
 * is new per call.
 */
fun CompassViewModelFactory.inviteCollaboratorViewModel(collectionId: String, contactIds: Set<String>, personIds: Set<String>): InviteCollaboratorViewModel {
    return InviteCollaboratorViewModel(
        collectionId = collectionId,
        contactIds = contactIds,
        personIds = personIds,
        clientCollectionRepository = clientCollectionRepository,
        dealsRepository = DealsRepositoryImpl(dataProvider.createDealsApi(), dataProvider.createBoardsApi())
    )
}
