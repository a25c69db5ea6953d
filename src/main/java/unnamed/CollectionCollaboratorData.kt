/*
 * Holds a collection's id, name and owner, its hidden contact ids, and the people optionally
 * waiting to be added.
 */
package unnamed

import apiv3.gen.people.api.person.Person

data class CollectionCollaboratorData(
    var hiddenContactIds: List<String>,
    val collectionId: String,
    val collectionName: String,
    val ownerId: String,
    var personToBeAdded: ArrayList<Person>? = null
)
