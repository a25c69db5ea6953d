/*
 * Fetches client-dashboard data over three injected services and hands each answer back to a
 * suspending caller. This covers collections, commented, favorite and not-interested listings with
 * their facets, collection matches, saved buildings and saved-search matches, both for a given
 * deal and in consumer variants that send no deal id. Every method follows one path: it builds a
 * request in nested apply blocks, calls one service method, subscribes with an onNext and an
 * onError callback, and suspends in suspendCancellableCoroutine until one of them runs. A reply's
 * result field is wrapped in Resource.success, and a failure comes back as Resource.error rather
 * than being thrown, so callers must branch on the Resource. The class keeps no mutable state, so
 * its methods can be called in any order.
 */
package com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard

import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsRequest
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.MatchesCollection
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ClientCommentListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ClientCommentListingsSort
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ConsumerCommentListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ConsumerCommentListingsSort
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsFacetsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsFacetsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListingsSort
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ConsumerFavoriteListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ConsumerFavoriteListingsSort
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsFacetsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsFacetsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.GetMatchesCollectionsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ClientNotInterestedListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ClientNotInterestedListingsSort
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ConsumerNotInterestedListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ConsumerNotInterestedListingsSort
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsFacetsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsFacetsRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsRequest
import apiv3.gen.search.savedsearchesapi.ListConsumerDashboardSavedSearchesRequest
import apiv3.gen.search.savedsearchesapi.ListConsumerDashboardSavedSearchesResponse
import com.cydevex.corelibrary.models.Resource
import com.google.common.collect.ImmutableList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.BuildingTranslationService
import unnamed.ClientDashboardApi
import unnamed.CommentSortMapper
import unnamed.CommentsSortParams
import unnamed.FavoriteSortMapper
import unnamed.FavoritesSortParams
import unnamed.ListingFilterStatusMapper
import unnamed.SavedSearchesApiService
import unnamed.TripleSetHolder

/**
 * Holds only the three services. clientDashboardQService answers every collection, comment,
 * favorite, not-interested and matches query, buildingTranslationService is used only by
 * loadSavedBuildings, and savedSearchesAPIService only by loadSavedSearchMatches.
 */
class ClientDashboardRemoteDataSource(
    private val clientDashboardQService: ClientDashboardApi,
    private val savedSearchesAPIService: SavedSearchesApiService,
    private val buildingTranslationService: BuildingTranslationService
) {
    /**
     * Requests one page of a deal's collections overview. Offset is written to the pagination's
     * skip field and limit to its limit field unchanged, so offset 20 with limit 10 sends skip 20
     * and limit 10. The Resource carries the response's result field, not the whole response, and
     * the caller stays suspended until onNext or onError runs.
     */
    suspend fun loadClientCollections(dealId: String, offset: Int, limit: Int): Resource<GetClientCollectionsOverviewResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientCollectionsOverview(GetClientCollectionsOverviewRequest().apply {
                this.dealId = dealId
                this.pagination = (Pagination().apply {
                    this.skip = offset
                    this.limit = limit
                })
            }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Builds a comment-listings query for one deal from three inputs: a pagination, a sort that is
     * always sent because commentsSortParams is non-null, and a filter that is added only when
     * filterSets is non-null. A null filterSets leaves the request's filters unset rather than
     * sending an empty filter.
     */
    suspend fun loadClientComments(
        dealId: String,
        offset: Int,
        limit: Int,
        commentsSortParams: CommentsSortParams,
        filterSets: TripleSetHolder?
    ): Resource<GetClientCommentListingsResponse> = suspendCancellableCoroutine { ctn ->
        clientDashboardQService.getClientCommentListings(GetClientCommentListingsRequest().apply {
            this.dealID = dealId
            this.pagination = (Pagination().apply {
                this.skip = offset
                this.limit = limit
            })
            // sortField is mapped to the client sort field. sortOrder is passed through as is.
            this.sort = (ClientCommentListingsSort().apply {
                this.commentListingsSortOrder = (
                    CommentSortMapper.toClientSortOrder(
                        commentsSortParams.sortField
                    )
                )
                this.searchSortOrder = commentsSortParams.sortOrder
            })
            // The holder's sets are assigned by position: firstSet becomes collaborator ids and
            // secondSet becomes collection ids, both passed on as they are.
            filterSets?.let {
                this.filters = (ClientCommentListingsFilter().apply {
                    this.collaboratorIds = it.firstSet
                    this.collectionIds = it.secondSet
                    // Each status code is converted with toInt and mapped through
                    // mapClientCommentStatus, then toSet removes repeats, so two codes that map to
                    // the same value end up as one entry. A null thirdSet becomes an empty set
                    // here, whereas the favorites query sends null in that case.
                    this.statusFilters = (
                        it.thirdSet?.map { status ->
                            ListingFilterStatusMapper.mapClientCommentStatus(status.toInt())
                        }?.toSet() ?: emptySet()
                    )
                })
            }
        }, null).subscribe(
            onNext = {
                ctn.resume(Resource.success(it.result))
            },
            onError = {
                ctn.resume(Resource.error(it))
            }
        )
    }

    /**
     * Fetches the facets of the deal's comment listings. The request carries only the deal id,
     * with no pagination, filter or sort, so the same call serves any page or filter the listing
     * query is using.
     */
    suspend fun loadClientCommentsFacets(dealId: String): Resource<GetClientCommentListingsFacetsResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientCommentListingsFacets(
                GetClientCommentListingsFacetsRequest().apply {
                    this.dealId = dealId
                }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Favorites counterpart of loadClientComments. Here sortParams may be null, and the parameters
     * run deal id, filters, sort, offset, limit, which is a different order from the comment
     * methods, so positional callers must follow this signature.
     */
    suspend fun loadClientFavorites(
        dealId: String,
        filterSets: TripleSetHolder?,
        sortParams: FavoritesSortParams?,
        offset: Int,
        limit: Int
    ): Resource<GetClientFavoriteListingsResponse> = suspendCancellableCoroutine { ctn ->
        clientDashboardQService.getClientFavoriteListings(GetClientFavoriteListingsRequest().apply {
            this.dealId = dealId
            this.pagination = (Pagination().apply {
                this.skip = offset
                this.limit = limit
            })
            // The filter is attached only for a non-null holder, using the same set-by-position
            // mapping as the comment query.
            filterSets?.let {
                this.filters = (ClientFavoriteListingsFilter().apply {
                    this.collaboratorIds = it.firstSet
                    this.collectionIds = it.secondSet
                    // Unlike the comment query, a null thirdSet is passed through as a null
                    // statusFilters rather than as an empty set. A present set is mapped code by
                    // code with mapClientFavoriteStatus and then made distinct with toSet.
                    this.statusFilters = (
                        it.thirdSet?.map { status ->
                            ListingFilterStatusMapper.mapClientFavoriteStatus(status.toInt())
                        }?.toSet()
                    )
                })
            }
            // The sort object is attached even when sortParams is null. In that case
            // FavoriteSortMapper receives a null sortField and searchSortOrder is set to null, so
            // what a missing sort turns into is decided inside the mapper.
            this.sort = (ClientFavoriteListingsSort().apply {
                this.favoritesSortOrder = (
                    FavoriteSortMapper.toClientFavoriteSortOrder(
                        sortParams?.sortField
                    )
                )
                this.searchSortOrder = sortParams?.sortOrder
            })
        }, null).subscribe(
            onNext = {
                ctn.resume(Resource.success(it.result))
            },
            onError = {
                ctn.resume(Resource.error(it))
            }
        )
    }

    /**
     * Facets for the deal's favorite listings, requested by deal id alone.
     */
    suspend fun loadClientFavoritesFacets(dealId: String): Resource<GetClientFavoriteListingsFacetsResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientFavoriteListingsFacets(
                GetClientFavoriteListingsFacetsRequest().apply {
                    this.dealId = dealId
                }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Facets for the deal's not-interested listings. This request spells the field dealID, as the
     * comment-listings request does, while the favorites requests use dealId.
     */
    suspend fun loadClientNotInterestedFacets(dealId: String): Resource<GetClientNotInterestedListingsFacetsResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientNotInterestedListingsFacets(
                GetClientNotInterestedListingsFacetsRequest().apply {
                    this.dealID = dealId
                }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Builds a not-interested query from FavoritesSortParams and FavoriteSortMapper, so favorites
     * and not-interested listings share one set of sort options. Only the target sort type and the
     * status mapper differ from loadClientFavorites.
     */
    suspend fun loadClientNotInterestedListings(
        dealId: String,
        filterSets: TripleSetHolder?,
        sortParams: FavoritesSortParams?,
        offset: Int,
        limit: Int
    ): Resource<GetClientNotInterestedListingsResponse> = suspendCancellableCoroutine { ctn ->
        clientDashboardQService.getClientNotInterestedListings(
            GetClientNotInterestedListingsRequest().apply {
                // Pagination is built the same way as in the other listing queries: offset goes to
                // skip and limit to limit.
                this.pagination = (Pagination().apply {
                    this.limit = limit
                    this.skip = offset
                })
                this.dealID = dealId
                filterSets?.let {
                    this.filters = (ClientNotInterestedListingsFilter().apply {
                        this.collaboratorIds = it.firstSet
                        this.collectionIds = it.secondSet
                        // A null thirdSet leaves statusFilters null, as in the favorites query.
                        // Otherwise each code goes through mapClientNotInterestedStatus and
                        // repeats are removed by toSet.
                        this.statusFilters = (
                            it.thirdSet?.map { status ->
                                ListingFilterStatusMapper.mapClientNotInterestedStatus(status.toInt())
                            }?.toSet()
                        )
                    })
                }
                // Sent even when sortParams is null, with the same null handling as in
                // loadClientFavorites.
                this.sort = (ClientNotInterestedListingsSort().apply {
                    this.notInterestedSortOrder = (
                        FavoriteSortMapper.toClientNotInterestedSortOrder(
                            sortParams?.sortField
                        )
                    )
                    this.searchSortOrder = sortParams?.sortOrder
                })
            }, null).subscribe(
            onNext = {
                ctn.resume(Resource.success(it.result))
            },
            onError = {
                ctn.resume(Resource.error(it))
            }
        )
    }

    /**
     * Asks for the deal's match collections. Here limit is the number of listings per collection,
     * not a page size, and no offset is sent. The Resource holds result?.collections, so a reply
     * whose result is null still succeeds, carrying a null list instead of an error.
     */
    suspend fun loadCollectionMatchesAsClient(dealId: String, limit: Int): Resource<List<MatchesCollection>?> {
        return suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getMatchesCollections(GetMatchesCollectionsRequest().apply {
                setDealId(dealId)
                setNumListingsPerCollection(limit)
            }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result?.collections))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }
    }

    /**
     * Consumer counterpart of loadClientCollections. The request has no deal id and only a
     * pagination, and the declared Resource type allows its payload to be null.
     */
    suspend fun loadConsumerCollections(offset: Int, limit: Int): Resource<GetConsumerCollectionsOverviewResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerCollectionsOverview(GetConsumerCollectionsOverviewRequest().apply {
                this.pagination = (Pagination().apply {
                    this.skip = offset
                    this.limit = limit
                })
            }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Consumer counterpart of loadClientComments, with no deal id. The parameters run offset,
     * limit, sort, filters, which differs from the client comment method's order of deal id,
     * offset, limit, sort, filters.
     */
    suspend fun loadConsumerComments(
        offset: Int, limit: Int,  commentsSortParams: CommentsSortParams, filterSets: TripleSetHolder?,
    ): Resource<GetConsumerCommentListingsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerCommentListings(GetConsumerCommentListingsRequest().apply {
                this.pagination = (Pagination().apply {
                    this.skip = offset
                    this.limit = limit
                })
                // The consumer sort field is mapped from the same option codes as the client one.
                this.sort = (ConsumerCommentListingsSort().apply {
                    this.commentListingsSortOrder = (
                        CommentSortMapper.toConsumerSortOrder(
                            commentsSortParams.sortField
                        )
                    )
                    this.searchSortOrder = commentsSortParams.sortOrder
                })
                // Added only for a non-null holder, with firstSet used as collaborator ids and
                // secondSet as collection ids.
                filterSets?.let {
                    this.filters = (ConsumerCommentListingsFilter().apply {
                        this.collaboratorIds = it.firstSet
                        this.collectionIds = it.secondSet
                        // As on the client side, a null thirdSet becomes an empty set. A present
                        // set is mapped with mapConsumerCommentStatus after each code is converted
                        // with toInt.
                        this.statusFilters = (
                            it.thirdSet?.map { status ->
                                ListingFilterStatusMapper.mapConsumerCommentStatus(status.toInt())
                            }?.toSet() ?: emptySet()
                        )
                    })
                }
            }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * The consumer comment facets request is built with no fields set.
     */
    suspend fun loadConsumerCommentsFacets(): Resource<GetConsumerCommentListingsFacetsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerCommentListingsFacets(
                GetConsumerCommentListingsFacetsRequest(), null
            ).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Consumer favorites mirror loadClientFavorites without a deal id. A filter is sent only for a
     * non-null holder, and a sort is sent in every case.
     */
    suspend fun loadConsumerFavorites(
        filterSets: TripleSetHolder?,
        sortParams: FavoritesSortParams?,
        offset: Int,
        limit: Int
    ): Resource<GetConsumerFavoriteListingsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerFavoriteListings(GetConsumerFavoriteListingsRequest().apply {
                this.pagination = (Pagination().apply {
                    this.skip = offset
                    this.limit = limit
                })
                filterSets?.let {
                    this.filters = (ConsumerFavoriteListingsFilter().apply {
                        this.collaboratorIds = it.firstSet
                        this.collectionIds = it.secondSet
                        // A null thirdSet stays null here, matching the client favorites query
                        // rather than the comment queries.
                        this.statusFilters = (
                            it.thirdSet?.map { status ->
                                ListingFilterStatusMapper.mapConsumerFavoriteStatus(status.toInt())
                            }?.toSet()
                        )
                    })
                }
                this.sort = (ConsumerFavoriteListingsSort().apply {
                    // With null sortParams, the mapper receives a null sortField and
                    // searchSortOrder is written as null.
                    this.favoritesSortOrder = FavoriteSortMapper.toConsumerFavoriteSortOrder(sortParams?.sortField)
                    this.searchSortOrder = sortParams?.sortOrder
                })
            }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Consumer favorite facets, fetched with a request that has no fields set.
     */
    suspend fun loadConsumerFavoritesFacets(): Resource<GetConsumerFavoriteListingsFacetsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerFavoriteListingsFacets(
                GetConsumerFavoriteListingsFacetsRequest(), null
            ).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Consumer not-interested facets, fetched with a request that has no fields set.
     */
    suspend fun loadConsumerNotInterestedFacets(): Resource<GetConsumerNotInterestedListingsFacetsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerNotInterestedListingsFacets(
                GetConsumerNotInterestedListingsFacetsRequest(), null
            ).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Consumer not-interested listings, with the parameters in the order filters, sort, offset,
     * limit.
     */
    suspend fun loadConsumerNotInterestedListings(
        filterSets: TripleSetHolder?, sortParams: FavoritesSortParams?, offset: Int, limit: Int
    ): Resource<GetConsumerNotInterestedListingsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerNotInterestedListings(
                GetConsumerNotInterestedListingsRequest().apply {
                    this.pagination = (Pagination().apply {
                        this.skip = offset
                        this.limit = limit
                    })
                    filterSets?.let {
                        this.filters = (ConsumerNotInterestedListingsFilter().apply {
                            this.collaboratorIds = it.firstSet
                            this.collectionIds = it.secondSet
                            // Unlike the client not-interested query, a null thirdSet is sent as
                            // an empty set here. A present set is mapped with
                            // mapConsumerNotInterestedStatus.
                            this.statusFilters = (
                                it.thirdSet?.map { status ->
                                    ListingFilterStatusMapper.mapConsumerNotInterestedStatus(status.toInt())
                                }?.toSet() ?: emptySet()
                            )
                        })
                    }
                    this.sort = (ConsumerNotInterestedListingsSort().apply {
                        // Reuses FavoriteSortMapper with the nullable FavoritesSortParams, as the
                        // client not-interested query does.
                        this.notInterestedSortOrder = FavoriteSortMapper.toConsumerNotInterestedSortOrder((sortParams?.sortField))
                        this.searchSortOrder = sortParams?.sortOrder
                    })
                }, null).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Lists saved buildings through buildingTranslationService with an empty request and no
     * paging. This service call takes only the request, with no second argument. Both callbacks
     * resume with a non-null Resource, even though the declared return type is nullable.
     */
    suspend fun loadSavedBuildings(): Resource<TranslationLoadSavedBuildingsResponse>? =
        suspendCancellableCoroutine { ctn ->
            buildingTranslationService.listSavedBuildings(TranslationLoadSavedBuildingsRequest())
                .subscribe(
                    onNext = {
                        ctn.resume(Resource.success(it.result))
                    },
                    onError = {
                        ctn.resume(Resource.error(it))
                    }
                )
        }

    /**
     * Pages through the consumer's saved searches and asks for a fixed number of listings with
     * each one. For example, numListings 3 with offset 0 and limit 10 sends
     * numListingsPerSavedSearch 3, skip 0 and limit 10.
     */
    suspend fun loadSavedSearchMatches(
        numListings: Int, offset: Int, limit: Int
    ): Resource<ListConsumerDashboardSavedSearchesResponse?> =
        suspendCancellableCoroutine { ctn ->
            savedSearchesAPIService.listConsumerDashboardSavedSearches(
                ListConsumerDashboardSavedSearchesRequest().apply {
                    // numListings is independent of the pagination: it sets a count for each saved
                    // search and does not change how many saved searches a page holds.
                    this.numListingsPerSavedSearch = numListings
                    this.pagination = (Pagination().apply {
                        this.limit = limit
                        this.skip = offset
                    })
                }).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }
}
