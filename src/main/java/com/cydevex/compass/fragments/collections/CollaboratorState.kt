package com.cydevex.compass.fragments.collections

import apiv3.gen.people.api.person.Person

/**
 * What the steps of adding a collaborator to a collection share (EditCollectionFragment.collaboratorState):
 * the collection whose settings are open, the people made from contacts to be invited
 * (AddCollaboratorFragment, read by InviteCollaboratorFragment) and the contacts they came from.
 */
class CollaboratorState {
    var collectionId: String = ""
    private var personsToBeAdded: List<Person> = emptyList()
    private var hiddenContactIds: List<String> = emptyList()

    fun setPersonToBeAdded(persons: List<Person>) {
        personsToBeAdded = persons.toList()
    }

    fun personsToBeAdded(): List<Person> = personsToBeAdded

    fun setHiddenContactIds(contactIds: List<String>) {
        hiddenContactIds = contactIds.toList()
    }
}
