/*
 * Loads the collections the user can access and lets the screen add the given listings to one of
 * them or create a new one. Construction registers the bindings and then issues a first fetch;
 * later fetches are started by a new search text or by a successful creation. Fetch results land
 * in collections, and an observer on it splits them into ownCollections and otherCollections by
 * comparing each owner's user ID with the user's personId. Each network subscription is kept in
 * subscriptions and disposed together in onCleared.
 */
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
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionFilter
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.BoardsApi
import unnamed.CollectionsQueryService
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ReplaySubject
import unnamed.UserUtils

class AddToCollectionViewModel(
    val listings: List<ProcessedListing>,
    val collectionsQService: CollectionsQueryService,
    val boardsService: BoardsApi,
    val user: User?
) : ViewModel() {
    /**
     * Full fetch result; each value written here is split by the observer set up in setupBindings,
     * which is the only place the two owner lists are written.
     */
    val collections = MutableLiveData<List<CollectionRelation>>(emptyList())
    /**
     * Holds the name of the last collection created successfully; stays empty until createBoard
     * gets back a board with an ID.
     */
    var collectionName: String = ""
    /**
     * Set by both fetchAllCollections and addListingsToBoard, so whichever call answers first sets
     * it back to false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val ownCollections: MutableLiveData<List<CollectionRelation>> =
        MutableLiveData<List<CollectionRelation>>(emptyList())
    val otherCollections: MutableLiveData<List<CollectionRelation>> =
        MutableLiveData<List<CollectionRelation>>(emptyList())
    val selectedBoardId: MutableLiveData<String?> =
        MutableLiveData<String?>(null)
    /**
     * Each subscription started in this class is added here so that onCleared can dispose it.
     */
    private val subscriptions: MutableList<Disposable> = ArrayList<Disposable>()
    /** The message of a failed collection creation, for the screen to show. */
    val createBoardError = SingleLiveEvent<String>()

    /** The text of the search field; each new text reloads the collections whose name holds it. */
    val searchQuery: ReplaySubject<String> = ReplaySubject<String>(1)

    init {
        this.setupBindings()
        this.fetchAllCollections()
    }

    public override fun onCleared() {
        for (disposable in this.subscriptions) {
            disposable.dispose()
        }

        super.onCleared()
    }

    /**
     * Sends every listing as a comment with no content and returns an observable that emits one
     * null on success or fails with the service's error. The outcome is routed through a subject,
     * so the caller sees it without owning the service subscription, which stays in subscriptions.
     */
    fun addListingsToBoard(boardID: String): Observable<Unit?> {
        val request: AddListingsToBoardAPIRequest = AddListingsToBoardAPIRequest()
        request.listingsToAdd =
            listings.map { listing ->
                val comment: ListingComment = ListingComment()
                comment.listingIdSHA = listing.listingIDSHA
                comment.content = null
                comment
            }
        loading.setValue(true)
        val result: ReplaySubject<Unit?> = ReplaySubject<Unit?>(1)
        subscriptions.add(
            run {
                boardsService.addListingsToBoard(boardID, request, null).subscribe(
                    onNext = { clientResponse ->
                        loading.setValue(false)
                        result.next(null)
                    },
                    onError = { error ->
                        loading.setValue(false)
                        result.error(error)
                    }
                )
            }
        )
        return result
    }

    fun createBoard(name: String) {
        // Without a user or a personId nothing is sent and no error is posted.
        val personId: String = user?.personId ?: return
        val request: CreateBoardRequest = CreateBoardRequest()
        request.boardName = name
        request.userID = personId
        subscriptions.add(
            run {
                // A failure posts its message, or an empty string when it has none, to
                // createBoardError; loading is not touched by creation.
                boardsService.createBoard(request, null).subscribe(
                    onNext = { clientResponse ->
                        if (clientResponse.source == ClientResponse.Source.NETWORK) {
                            val response: CreateBoardResponse =
                                clientResponse.result as CreateBoardResponse
                            val board: Board? = response.board
                            // Only a board with an ID counts as created: then the name is kept, a
                            // Collection Created event is tracked if a tracker is set, and the
                            // list is reloaded so the new board appears.
                            if (board != null) {
                                val id: String? = board.id
                                if (id != null) {
                                    collectionName = name
                                    val source = mapOf(
                                        "Source" to "Create New Collection",
                                        "CollectionId" to id,
                                        "UserType" to UserUtils.getUserType(user),
                                        "BoardType" to "Private"
                                    )
                                    val tracker = AnalyticsHolder.tracker
                                    tracker?.track("Collection Created", source)
                                    fetchAllCollections()
                                }
                            }
                        }
                    },
                    onError = { throwable ->
                        createBoardError.post(throwable.message ?: "")
                    }
                )
            }
        )
    }

    /**
     * Asks for at most 500 accessible collections, most recently updated first, starting at offset
     * 0, so collections beyond the first 500 are never loaded.
     */
    fun fetchAllCollections() {
        val request: GetCollectionsForUserRequest = GetCollectionsForUserRequest()
        request.collectionPermission = GetCollectionsForUserCollectionPermission.ACCESSIBLE_COLLECTIONS
        val sort: GetCollectionsForUserCollectionModelSort =
            GetCollectionsForUserCollectionModelSort()
        sort.orderAsc = false
        sort.sortOption = GetCollectionsForUserCollectionModelSortOption.UPDATED_AT
        request.sort = sort
        // Single page of up to 500 collections
        val pagination: Pagination = Pagination()
        pagination.limit = 500
        pagination.skip = 0
        request.pagination = pagination
        // The latest search text filters by name only when it has non-whitespace characters; with
        // no text, empty text or blank text the unfiltered list is fetched.
        searchQuery.value?.takeIf { it.isNotBlank() }?.let {
            request.collectionFilter = GetCollectionsForUserCollectionFilter(textForSearchByName = it)
        }
        loading.setValue(true)
        subscriptions.add(
            run {
                collectionsQService.getCollectionsForUser(request).subscribe(
                    onNext = { clientResponse ->
                        if (clientResponse.source == ClientResponse.Source.NETWORK) {
                            val response: GetCollectionsForUserResponse =
                                clientResponse.result as GetCollectionsForUserResponse
                            val collectionModels: List<GetCollectionsForUserCollectionModel>? =
                                response.collections
                            if (collectionModels == null) {
                                loading.setValue(false)
                            } else {
                                val collectionRelations: MutableList<CollectionRelation> =
                                    ArrayList<CollectionRelation>()
                                for (element in collectionModels) {
                                    // Entries without a collection ID are dropped and every kept
                                    // one starts unsaved; for example, three models with one null
                                    // ID give two relations.
                                    if (element.collectionID != null) {
                                        collectionRelations.add(
                                            CollectionRelation(
                                                element,
                                                false
                                            )
                                        )
                                    }
                                }
                                collections.setValue(collectionRelations)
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
        // Each text pushed into searchQuery reruns the fetch, which reads that text back from
        // searchQuery.value as its filter.
        subscriptions.add(searchQuery.subscribe(onNext = { fetchAllCollections() }))
        // Split collections by whether the current user owns them
        run {
            // Both lists are rebuilt from scratch on every change to collections, and a relation
            // lands in exactly one of them because the two tests are opposite. When user is null
            // its ID is null too, so collections whose owner or owner ID is null go to
            // ownCollections.
            collections.observeForever(
                { relations ->
                    val myCollection: MutableList<CollectionRelation> =
                        ArrayList<CollectionRelation>()
                    for (element in relations) {
                        val userID: String? = element.userCollectionModel.owner?.userID
                        if (userID == user?.personId) {
                            myCollection.add(element)
                        }
                    }
                    ownCollections.setValue(myCollection)
                    val otherCollection: MutableList<CollectionRelation> =
                        ArrayList<CollectionRelation>()
                    for (element in relations) {
                        val userID: String? = element.userCollectionModel.owner?.userID
                        if (userID != user?.personId) {
                            otherCollection.add(element)
                        }
                    }
                    otherCollections.setValue(otherCollection)
                }
            )
        }
    }

    /**
     * Pairs a fetched collection with a mutable saved flag; fetchAllCollections creates every
     * relation with the flag false.
     */
    data class CollectionRelation(
        val userCollectionModel: GetCollectionsForUserCollectionModel,
        var isSaved: Boolean
    )
}
