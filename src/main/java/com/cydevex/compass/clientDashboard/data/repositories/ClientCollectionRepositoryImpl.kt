/*
 * Turns calls to four remote services into suspend functions for the client dashboard's collection
 * screens. Those calls read one collection, its users or a user's collection list, create a
 * collection, and send or accept invitations. Every method builds a request object, calls a
 * service whose reply is consumed through subscribe with onNext and onError, and resumes the
 * coroutine from those callbacks. Most methods wrap both outcomes in a Resource: success carries
 * the response's result and error carries the throwable, while acceptClientInvitation returns true
 * or throws instead. The class holds no state of its own beyond the injected services.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.ClientResponse
import apiv3.gen.acs.service.AcceptInvitationRequest
import apiv3.gen.acs.service.AcceptInvitationResponse
import apiv3.gen.collections.commands.collectionsc.service.CreateCollectionRequest
import apiv3.gen.collections.commands.collectionsc.service.CreateCollectionResponse
import apiv3.gen.collections.commands.collectionuserscommands.service.AcceptInvitationCommandRequest
import apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationCommandRequest
import apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationUserInfo
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModelQuery
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSortOption
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionFilter
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import apiv3.gen.common.application.Pagination
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AccountApi
import unnamed.ClientCollectionRepository
import unnamed.CollectionUsersCommandsService
import unnamed.CollectionsCService
import unnamed.CollectionsQueryService

/**
 * Reads go through the query service, creation through the collection commands service, and
 * sending or accepting invitations through the collection-users commands service, except
 * acceptInvitation, which goes through the account API.
 */
class ClientCollectionRepositoryImpl (private val collectionsQService: CollectionsQueryService,
                                      private val collectionsCService: CollectionsCService,
                                      private val collectionUsersCommandsService: CollectionUsersCommandsService,
                                      private val acsService: AccountApi) :
    ClientCollectionRepository {
    override suspend fun getCollection(collectionId: String, isBranding: Boolean): Resource<GetCollectionResponse> {
        // Suspension happens inside withContext, so the caller's dispatcher is restored once a
        // callback resumes the continuation.
        return  withContext(Dispatchers.IO) {
            // Bridges the service's reactive response into the coroutine
            suspendCancellableCoroutine { continuation ->
                val request = GetCollectionRequest()
                request.collectionId = collectionId
                // The collection query of this request version has no branding field, so the flag
                // is not sent.
                val query = GetCollectionCollectionModelQuery()
                // The attached query object is left with its defaults, so the request carries only
                // the id beyond them.
                request.collectionQuery = query
                collectionsQService.getCollection(request)
                    .subscribe(onNext = { response: ClientResponse<GetCollectionResponse> ->
                        continuation.resume(Resource.success(response.result))
                    }, onError = { throwable: Throwable ->
                        continuation.resume(Resource.error(throwable))
                    })
            }
        }
    }

    /**
     * The collection's users; service errors are returned inside the Resource.
     */
    override suspend fun getCollectionUsers(collectionId: String): Resource<GetCollectionUsersResponse> {
        // Same bridge as getCollection, but the request is built in one step from the id alone.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                collectionsQService.getCollectionUsers(GetCollectionUsersRequest(collectionId = collectionId))
                    .subscribe(onNext = { response: ClientResponse<GetCollectionUsersResponse> ->
                        continuation.resume(Resource.success(response.result))
                    }, onError = { throwable: Throwable ->
                        continuation.resume(Resource.error(throwable))
                    })
            }
        }
    }

    /**
     * Unlike the Resource-returning methods, a failure here reaches the caller as an exception, so
     * callers must catch it. Any emitted response maps to true whatever its content, so this
     * function never returns false.
     */
    override suspend fun acceptClientInvitation(collectionId: String): Boolean {
        return  withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val request = AcceptInvitationCommandRequest()
                request.collectionId = collectionId
                collectionUsersCommandsService.acceptInvitation(request)
                    .subscribe(onNext = { response: ClientResponse<*> ->
                        continuation.resume(true)
                    }, onError = { throwable: Throwable ->
                        continuation.resumeWithException(throwable)
                    })
            }
        }
    }

    /**
     * There is no withContext here, so the work runs on the caller's dispatcher. Because this is a
     * plain suspendCoroutine, it is not cancellable while the service call is pending.
     */
    override suspend fun getCollectionForUser(
        searchTerm: String,
        from: Int,
        size: Int,
        collectionsPermission: GetCollectionsForUserCollectionPermission
    ): Resource<GetCollectionsForUserResponse> {
        return suspendCoroutine { continuation ->
            val request = GetCollectionsForUserRequest()
            // searchTerm is non-null, so this only tests for the empty string: "" sends no name
            // filter at all, while "plan" attaches a search-by-name filter with that text.
            if (!searchTerm.isNullOrEmpty()) {
                val filter = GetCollectionsForUserCollectionFilter()
                filter.textForSearchByName = searchTerm
                request.collectionFilter = filter
            }
            request.collectionPermission = collectionsPermission
            // orderAsc false on the UPDATED_AT option sorts results with the most recently updated
            // collections first.
            val sort = GetCollectionsForUserCollectionModelSort()
            sort.orderAsc = false
            sort.sortOption = GetCollectionsForUserCollectionModelSortOption.UPDATED_AT
            request.sort = sort
            // from is an item offset, not a page number: from = 20 with size = 10 skips twenty
            // collections and asks for the next ten, the third page of ten.
            val pagination = Pagination()
            pagination.skip = from
            pagination.limit = size
            request.pagination = pagination
            val single = collectionsQService.getCollectionsForUser(request)
            // Failures never throw here: both outcomes resume with a Resource, and the error case
            // carries the throwable.
            single.subscribe(
                onNext = { serviceResponse ->
                    val paginatedResponse = serviceResponse.result
                    continuation.resume(Resource.success(paginatedResponse))
                },
                onError = { throwable ->
                    continuation.resume(Resource.error(throwable))
                }
            )
        }
    }

    /**
     * The collection id and the caller-built request both go to the account API, and the
     * response's result is wrapped unchanged.
     */
    override suspend fun acceptInvitation(collectionId: String, request: AcceptInvitationRequest): Resource<AcceptInvitationResponse> {
        return  withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                acsService.acceptInvitation(collectionId, request)
                    .subscribe(onNext = { response: ClientResponse<AcceptInvitationResponse> ->
                        continuation.resume(Resource.success(response.result))
                    }, onError = { throwable: Throwable ->
                        continuation.resume(Resource.error(throwable))
                    })
            }
        }
    }
    /**
     * Name and description are sent exactly as given, with no checks or trimming in this method.
     */
    override suspend fun createClientCollection(name: String, description: String, dealId: String?): Resource<CreateCollectionResponse> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val request = CreateCollectionRequest()
                request.setCollectionName(name)
                request.setCollectionDescription(description)
                // A client's collection belongs to the deal it is made for; a consumer's to none.
                request.setDealId(dealId)
                // New collections are not public.
                request.setPublicCollection(false)
                collectionsCService.createCollection(request)
                    .subscribe(onNext = { response: ClientResponse<CreateCollectionResponse> ->
                        continuation.resume(Resource.success(response.result))
                    }, onError = { throwable: Throwable ->
                        continuation.resume(Resource.error(throwable))
                    })
            }
        }
    }
    /**
     * Errors come back in the Resource, not as exceptions.
     */
    override suspend fun sendClientInvitation(collectionId: String, invitedById: String, userIds: List<String>): Resource<*> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val request = SendInvitationCommandRequest()
                request.collectionId = collectionId
                // The inviter's id, invitedById, goes in the request's userId, apart from the
                // invitees listed below.
                request.userId = invitedById
                // Each id becomes its own SendInvitationUserInfo with only userID set: ["u1",
                // "u2"] yields two entries, and an empty list sends a request with no invitees.
                request.userIdsToInvite = userIds.map { SendInvitationUserInfo(userID = it) }

                collectionUsersCommandsService.sendInvitation(request)
                    .subscribe(onNext = { response: ClientResponse<*> ->
                        continuation.resume(Resource.success(response.result))
                    }, onError = { throwable: Throwable ->
                        continuation.resume(Resource.error<Any?>(throwable))
                    })
            }
        }
    }

    /**
     * Invites people to the collection, each given by the contact and the user id
     * (InviteCollaboratorViewModel). Errors come back in the Resource.
     */
    suspend fun sendClientInvitation(collectionId: String, sendInvitationUserInfoList: List<SendInvitationUserInfo>): Resource<*> {
        // This overload is not declared with override, so it is reachable only through the
        // concrete class, not through ClientCollectionRepository.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val request = SendInvitationCommandRequest()
                request.collectionId = collectionId
                // Unlike the overload above, no userId is set, and the caller's fully built
                // SendInvitationUserInfo entries are passed through as the same list.
                request.userIdsToInvite = sendInvitationUserInfoList

                collectionUsersCommandsService.sendInvitation(request)
                    .subscribe(onNext = { response: ClientResponse<*> ->
                        continuation.resume(Resource.success(response.result))
                    }, onError = { throwable: Throwable ->
                        continuation.resume(Resource.error<Any?>(throwable))
                    })
            }
        }
    }
}
