package com.cydevex.compass.viewmodels.collections

import apiv3.ClientResponse
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.ListingComment
import apiv3.gen.boards.service.AddListingsToBoardAPIRequest
import apiv3.gen.boards.service.CreateBoardRequest
import apiv3.gen.boards.service.CreateBoardResponse
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSortOption
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.corelibrary.models.User

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.BoardsApi
import unnamed.CollectionsQueryService
import unnamed.Disposable
import unnamed.NotificationPreference2
import androidx.lifecycle.ViewModel
import unnamed.ReplaySubject
import unnamed.UserUtils

class AddToCollectionViewModel(
    val listings: List<ProcessedListing>,
    val collectionsQService: CollectionsQueryService,
    val boardsService: BoardsApi,
    val user: User?
) : ViewModel() {
    val collections = NotificationPreference2<List<CollectionRelation>>(emptyList())
    var collectionName: String = ""
    val loading: NotificationPreference2<Boolean> = NotificationPreference2<Boolean>(false)
    val ownCollections: NotificationPreference2<List<CollectionRelation>> =
        NotificationPreference2<List<CollectionRelation>>(emptyList())
    val otherCollections: NotificationPreference2<List<CollectionRelation>> =
        NotificationPreference2<List<CollectionRelation>>(emptyList())
    val selectedBoardId: NotificationPreference2<String?> =
        NotificationPreference2<String?>(null)
    private val subscriptions: MutableList<Disposable> = ArrayList<Disposable>()

    /**
     * The bindings are subscribed before the first fetch, so the split sees every value that fetch
     * writes to collections.
     */
    init {
        this.setupBindings()
        this.fetchAllCollections()
    }

    /**
     * Every request subscription is disposed before the parent close runs.
     */
    public override fun onCleared() {
        for (disposable in this.subscriptions) {
            disposable.dispose()
        }

        super.onCleared()
    }

    fun addListingsToBoard(boardID: String): Observable<Unit?> {
        val request: AddListingsToBoardAPIRequest = AddListingsToBoardAPIRequest()
        request.setListingsToAdd(
            listings.map { listing ->
                val comment: ListingComment = ListingComment()
                comment.setListingId(listing.getListingIdSha())
                comment.setComment(selectedBoardId.getValue())
                comment
            }
        )
        loading.setValue(true)
        // Success pushes a single null and failure pushes the error. Loading is cleared on both
        // paths before the caller hears back.
        val result: ReplaySubject<Unit?> = ReplaySubject<Unit?>(1)
        subscriptions.add(
            run {
                boardsService.addListingsToBoard(boardID, request).subscribe(
                    onNext = { clientResponse ->
                        loading.setValue(false)
                        result.next(null)
                    },
                    onError = { error ->
                        loading.setValue(false)
                        result.onError(error)
                    }
                )
            }
        )
        return result
    }

    fun createBoard(name: String) {
        // With no user or no person ID, the method returns without sending any request.
        val personId: String = user?.getPersonId() ?: return
        val request: CreateBoardRequest = CreateBoardRequest()
        request.setName(name)
        request.setPersonId(personId)
        subscriptions.add(
            run {
                boardsService.createBoard(request).subscribe(
                    onNext = { clientResponse ->
                        if (clientResponse.getSource() == ClientResponse.Source.NETWORK) {
                            val response: CreateBoardResponse =
                                clientResponse.getResult() as CreateBoardResponse
                            val board: Board? = response.getBoard()
                            if (board != null) {
                                val id: String? = board.getId()
                                if (id != null) {
                                    // collectionName and the analytics event are set only once the
                                    // network confirms a board with a non-null ID.
                                    collectionName = name
                                    val source = mapOf(
                                        "Source" to "Create New Collection",
                                        "CollectionId" to id,
                                        "UserType" to UserUtils.getUserType(user),
                                        "BoardType" to "Private"
                                    )
                                    val tracker = AnalyticsHolder.tracker
                                    tracker?.track("Collection Created", source)
                                    // Reloads the list so the new board shows up, which also
                                    // re-splits it into own and other collections.
                                    fetchAllCollections()
                                }
                            }
                        }
                    }
                )
            }
        )
    }

    fun fetchAllCollections() {
        val request: GetCollectionsForUserRequest = GetCollectionsForUserRequest()
        request.setCollectionPermission(GetCollectionsForUserCollectionPermission.ACCESSIBLE_COLLECTIONS)
        request.setIncludeOwner(true)
        // Listings are left out because the split only needs each collection's owner.
        request.setIncludeListings(false)
        val sort: GetCollectionsForUserCollectionModelSort =
            GetCollectionsForUserCollectionModelSort()
        // Sorts by last update in descending order, so the most recently changed collection comes
        // first.
        sort.setOrderAsc(false)
        sort.setSortOption(GetCollectionsForUserCollectionModelSortOption.UPDATED_AT)
        request.setSort(sort)
        // Single page of up to 500 collections
        val pagination: Pagination = Pagination()
        pagination.setLimit(500)
        pagination.setOffset(0)
        request.setPagination(pagination)
        loading.setValue(true)
        subscriptions.add(
            run {
                collectionsQService.getCollectionsForUser(request).subscribe(
                    onNext = { clientResponse ->
                        if (clientResponse.getSource() == ClientResponse.Source.NETWORK) {
                            val response: GetCollectionsForUserResponse =
                                clientResponse.getResult() as GetCollectionsForUserResponse
                            val responses: List<GetCollectionsForUserCollectionModel>? =
                                response.getCollections()
                            if (responses == null) {
                                loading.setValue(false)
                            } else {
                                val response_filtered: MutableList<CollectionRelation> =
                                    ArrayList<CollectionRelation>()
                                for (element in responses) {
                                    // Entries without a collection ID are dropped. Every kept
                                    // relation starts with isSaved set to false.
                                    if (element.getCollectionId() != null) {
                                        response_filtered.add(
                                            CollectionRelation(
                                                element,
                                                false
                                            )
                                        )
                                    }
                                }
                                collections.setValue(response_filtered)
                                loading.setValue(false)
                            }
                        }
                    },
                    onError = { throwable ->
                        loading.setValue(false)
                    }
                )
            }
        )
    }

    fun setupBindings() {
        // Split collections by whether the current user owns them
        run {
            collections.observe().subscribe(
                onNext = { relations ->
                    val myCollection: MutableList<CollectionRelation> =
                        ArrayList<CollectionRelation>()
                    for (element in relations) {
                        val userID: String? = element.userCollectionModel.getOwner()?.getUserID()
                        if (userID == user?.getPersonId()) {
                            myCollection.add(element)
                        }
                    }
                    ownCollections.setValue(myCollection)
                    val otherCollection: MutableList<CollectionRelation> =
                        ArrayList<CollectionRelation>()
                    for (element in relations) {
                        val userID: String? = element.userCollectionModel.getOwner()?.getUserID()
                        if (userID != user?.getPersonId()) {
                            otherCollection.add(element)
                        }
                    }
                    otherCollections.setValue(otherCollection)
                }
            )
        }
    }

    /**
     * isSaved is a var, so a relation's saved state can be changed after it has been published in
     * the lists.
     */
    data class CollectionRelation(
        val userCollectionModel: GetCollectionsForUserCollectionModel,
        var isSaved: Boolean
    )
}
