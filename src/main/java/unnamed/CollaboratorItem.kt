package unnamed

import apiv3.gen.collections.queries.collectionsq.api.GetCollectionSuggestedCollaboratorModel
import apiv3.gen.peoplesearch.service.PeopleSuggestResult

/**
 * A person who can be invited to a collection: the entity id an invitation by user goes to, and the
 * e-mail address an invitation by e-mail goes to ("" when the person has none).
 */
class CollaboratorItem private constructor(
    private val id: String,
    private val email: String
) {
    fun entityId(): String = id

    fun emailAddress(): String = email

    companion object {
        /** Null for a suggestion without a user id. */
        fun fromSuggestedCollaborator(model: GetCollectionSuggestedCollaboratorModel): CollaboratorItem? =
            model.userID?.let { CollaboratorItem(it, model.email.orEmpty()) }

        /** Null for a search result without an id. */
        fun fromPeopleSuggestResult(result: PeopleSuggestResult): CollaboratorItem? =
            result.id?.let { CollaboratorItem(it, result.email.orEmpty()) }
    }
}
