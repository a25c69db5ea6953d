/*
 * Builds a contact's detail view from three remote calls (deals attached to the contact, the
 * contact itself, and the people it is shared with) and forwards delete and archive requests. Each
 * call's subscribe callbacks are bridged into a suspending function that resumes once, with a
 * success Resource holding response.result or an error Resource holding the throwable.
 * fetchContactDetail validates its arguments, starts the deals call in parallel, then loads the
 * contact and, only when it lists relationship shares, those people.
 */
package com.cydevex.compass.repo

import apiv3.gen.contacts.service.ArchiveContactRequest
import apiv3.gen.contacts.service.DeleteContactRequest
import apiv3.gen.contacts.service.GetContactRequest
import apiv3.gen.contacts.service.GetContactResponse
import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.deals.dealsservice.FindByAttachmentRequest
import apiv3.gen.deals.dealsservice.FindByAttachmentResponse
import apiv3.gen.people.service.GetPeopleRequest
import apiv3.gen.people.service.GetPeopleResponse
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.CompassError
import com.cydevex.corelibrary.utils.CompassException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AboutContactRepository
import unnamed.ContactDetail
import unnamed.ContactsApi
import unnamed.DealsApi
import unnamed.UserApi

class AboutContactRepositoryImpl(
    private val contactsService: ContactsApi,
    private val peopleService: UserApi,
    private val dealsService: DealsApi
) : AboutContactRepository {

    /**
     * Used only for the argument checks in fetchContactDetail, so those failures carry an explicit
     * message and code.
     */
    private fun buildException(message: String, code: Int): CompassException =
        CompassException(CompassError(message, code, null))

    /**
     * Asks for deals whose contact set holds just this contact, enriched with collections;
     * callbacks are delivered on Dispatchers.Main.
     */
    private suspend fun getDealsWithContact(
        contactId: String,
        userId: String?): Resource<Any> = suspendCancellableCoroutine {
        val request = FindByAttachmentRequest()
        request.userID = userId
        request.enrichOptions = listOf(EnrichOptions.COLLECTIONS)
        request.contactIds = setOf(contactId)

        dealsService.getDealsById(request)
            .subscribe(Dispatchers.Main,
                onNext = { response ->
                    it.resume(Resource.success(response.result))
                },
                onError = { throwable ->
                    it.resume(Resource.error(throwable))
                }
            )
    }

    /**
     * A null userId is sent as an empty string in the path argument, while request.userID stays
     * null.
     */
    private suspend fun getContact(userId: String?, contactId: String):Resource<Any>
         = suspendCancellableCoroutine {
        val request = GetContactRequest()
        request.contactID = contactId
        request.userID = userId

        contactsService.getContact(userId ?: "", contactId, request, null)
            .subscribe(Dispatchers.Main,
                onNext = { response ->
                    it.resume(Resource.success(response.result))
                },
                onError = { throwable ->
                    it.resume(Resource.error(throwable))
                }
            )
    }

    /**
     * Callers pass only a non-empty id list, so personIds is never null here in practice.
     */
    private suspend fun getPeople(userId: String, personIds: List<String>?):Resource<Any>
         = suspendCancellableCoroutine {
        val request = GetPeopleRequest()
        request.userID = userId
        request.personIds = personIds

        peopleService.getPeople(request)
            .subscribe(Dispatchers.Main,
                onNext = { response ->
                    it.resume(Resource.success(response.result))
                },
                onError = { throwable ->
                    it.resume(Resource.error(throwable))
                }
            )
    }

    override suspend fun fetchContactDetail(
        id: String,
        userId: String?
    ): Resource<Any> {
        // Checked before the id, so a call missing both values reports 401, not 400.
        if (userId.isNullOrEmpty()) {
            return Resource.error(buildException("no user_id provided", 401))
        }
        if (id.isEmpty()) {
            return Resource.error(
                buildException("contactID is not set. It is required a field", 400)
            )
        }

        // The async child belongs to this scope, so any early return below still waits for the
        // deals call to finish before withContext completes.
        return withContext(Dispatchers.IO) {
            //deals are requested while the contact and people are loaded
            val dealsDeferred = async {
                getDealsWithContact(id, userId)
            }
            val contactResource = getContact(userId, id)

            // Errors are checked in the order contact, people, deals; the first one found is
            // returned and later results are dropped.
            if (contactResource.status == Resource.Status.ERROR){
                return@withContext Resource.error(contactResource.error)
            }

            //Contact retrieved
            val contactResponse:GetContactResponse? = contactResource.data as? GetContactResponse
            // Any non-error status other than SUCCESS also yields no person ids.
            val personIds = if (contactResource.status == Resource.Status.SUCCESS) {
                contactResponse?.contact?.relationshipShares
            } else {
                null
            }

            //then people
            val peopleResource = if (!personIds.isNullOrEmpty()){
                getPeople(userId, personIds);
            } else {
                null
            }

            // The safe call makes a skipped (null) peopleResource compare unequal to ERROR, so it
            // passes.
            if (peopleResource?.status == Resource.Status.ERROR){
                return@withContext Resource.error(peopleResource.error)
            }

            // A deals failure is only reported after the contact and people have both succeeded.
            val dealsResource = dealsDeferred.await()

            if (dealsResource.status == Resource.Status.ERROR){
                return@withContext Resource.error(dealsResource.error)
            }

            // Each part is cast with as?, so a mismatched type becomes a null field instead of
            // throwing.
            val contactDetail = ContactDetail(
                contactResource.data as? GetContactResponse,
                dealsResource.data as? FindByAttachmentResponse,
                peopleResource?.data as? GetPeopleResponse)

            Resource.success(
                data = contactDetail
            )
        }
    }

    override suspend fun deleteContact(id: String, userId: String?, request: DeleteContactRequest): Resource<Any> {
        // suspendCoroutine is not cancellable, so cancelling the caller does not end this wait
        // until a callback resumes it.
        return suspendCoroutine {
            contactsService.deleteContact(userId ?: "", id, request, null)
                .subscribe(
                    Dispatchers.Main,
                    { response ->
                        it.resume(Resource.success(response.result))
                    },
                    { throwable ->
                        it.resume(Resource.error(throwable))
                    }
                )
        }
    }

    override suspend fun archiveContact(id: String, userId: String?, request: ArchiveContactRequest): Resource<Any> {
        // Same bridge as deleteContact, with the same empty-string fallback for a null userId.
        return suspendCoroutine {
            contactsService.archiveContact(userId ?: "", id, request, null)
                .subscribe(
                    Dispatchers.Main,
                    { response ->
                        it.resume(Resource.success(response.result))
                    },
                    { throwable ->
                        it.resume(Resource.error(throwable))
                    }
                )
        }
    }
}
