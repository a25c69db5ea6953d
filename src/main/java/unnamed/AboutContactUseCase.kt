/*
 * Forwards contact lookups to AboutContactRepository. For archive and delete, it builds the
 * request body itself from the contact id and person id, so callers pass only the two ids.
 */
package unnamed

import apiv3.gen.contacts.service.ArchiveContactRequest
import apiv3.gen.contacts.service.DeleteContactRequest
import com.cydevex.corelibrary.models.Resource

/** What the about-contact screen does with a contact, on behalf of the signed-in person. */
class AboutContactUseCase(private val repository: AboutContactRepository) {

    suspend fun fetchContactDetail(contactId: String, personId: String?): Resource<Any> =
        repository.fetchContactDetail(contactId, personId)

    suspend fun archiveContact(contactId: String, personId: String?): Resource<Any> =
        repository.archiveContact(contactId, personId, ArchiveContactRequest().apply {
            contactID = contactId
            personID = personId
            // personID and userID both take personId, so a null personId leaves both null in the
            // body and in the repository's userId argument.
            userID = personId
        })

    suspend fun deleteContact(contactId: String, personId: String?): Resource<Any> =
        repository.deleteContact(contactId, personId, DeleteContactRequest().apply {
            this.contactId = contactId
            this.personId = personId
            // As with archiving, the one person id fills both the personId and userId fields of
            // the delete request.
            userId = personId
        })
}
