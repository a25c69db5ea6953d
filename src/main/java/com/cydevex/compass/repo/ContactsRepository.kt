/*
 * Looks up a contact by email address or person id and returns the first match's id as a Resource.
 * The filter is built from the entity type and flag. It is sent with the user's person id, and the
 * coroutine resumes from the value or error callback.
 */
package com.cydevex.compass.repo

import apiv3.gen.contacts.service.GetContactsFilter
import apiv3.gen.contacts.service.GetContactsRequest
import apiv3.gen.contacts.service.GetContactsResponse
import apiv3.gen.soup.models.EntityType

import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import unnamed.ContactsApi
import unnamed.CrmRepository

class ContactsRepository(
    private val user: User?,
    private val contactsService: ContactsApi
) : CrmRepository {
    /**
     * Returns success with the first contact's id, or an empty string when there is no contact or
     * id; service failures become Resource.error.
     */
    override suspend fun checkContactExistsInCRM(
        value: String,
        byPersonId: Boolean,
        type: EntityType
    ): Resource<String> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                val personId = user?.personId ?: ""
                val getContactsRequest = GetContactsRequest().apply {
                    filter = GetContactsFilter().apply {
                        // For example, COMPASS_AGENT with byPersonId true and value "p1" sets
                        // personIDs to ["p1"]; every other type ignores byPersonId and filters by
                        // email.
                        when (type) {
                            EntityType.COMPASS_AGENT -> {
                                if (byPersonId) {
                                    personIDs = listOf(value)
                                } else {
                                    emailAddress = listOf(value)
                                }
                            }

                            else -> {
                                emailAddress = listOf(value)
                            }
                        }
                    }
                }
                // Only the first contact of the response is read.
                contactsService.getContacts(personId, getContactsRequest, null).subscribe(
                    onNext = { value ->
                        cont.resume(Resource.success((value.result as GetContactsResponse).contacts?.firstOrNull()?.id ?: ""))
                    },
                    onError = { value ->
                        cont.resume(Resource.error(value))
                    }
                )
            }
        }
    }
}
