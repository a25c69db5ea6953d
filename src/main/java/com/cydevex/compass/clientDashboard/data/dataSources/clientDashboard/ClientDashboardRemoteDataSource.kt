package com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard

import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsRequest
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.Collection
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
import unnamed.parse

/**
 * Adapts three callback-based services to suspend functions. Every method resumes its continuation
 * from either onSuccess or onFailure, so a failed request comes back as Resource.error rather than
 * as a thrown exception, and callers must inspect the Resource. A continuation can be resumed only
 * once, so observeIt must deliver exactly one of the two callbacks per request.
 */
class ClientDashboardRemoteDataSource(
    private val clientDashboardQService: ClientDashboardApi,
    private val savedSearchesAPIService: SavedSearchesApiService,
    private val buildingTranslationService: BuildingTranslationService
) {
    /**
     * Loads one page of a deal's collections overview. Offset and limit are passed through
     * unchanged, so offset 20 with limit 10 asks for the third page of ten.
     */
    suspend fun loadClientCollections(dealId: String, offset: Int, limit: Int): Resource<GetClientCollectionsOverviewResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientCollectionsOverview(GetClientCollectionsOverviewRequest().apply {
                setDealId(dealId)
                setPagination(Pagination().apply {
                    setOffset(offset)
                    setLimit(limit)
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

    /**
     * Loads one page of commented listings for a deal. The sort is always attached, while filters
     * are attached only when filterSets is non-null. Here commentsSortParams is required, unlike
     * the nullable sort params of the favorites loaders.
     */
    suspend fun loadClientComments(
        dealId: String,
        offset: Int,
        limit: Int,
        commentsSortParams: CommentsSortParams,
        filterSets: TripleSetHolder?
    ): Resource<GetClientCommentListingsResponse> = suspendCancellableCoroutine { ctn ->
        clientDashboardQService.getClientCommentListings(GetClientCommentListingsRequest().apply {
            setDealId(dealId)
            setPagination(Pagination().apply {
                setOffset(offset)
                setLimit(limit)
            })
            // sortField goes through parse() before it is mapped to the client sort field, so it
            // must be a value parse() accepts. sortOrder is passed through as is.
            setSort(ClientCommentListingsSort().apply {
                setSortField(
                    CommentSortMapper.toClientSortOrder(
                        commentsSortParams.sortField.parse()
                    )
                )
                setSortOrder(commentsSortParams.sortOrder)
            })
            // With null filterSets no filter object is attached at all, which differs from
            // attaching a filter whose sets are empty.
            filterSets?.let {
                setFilters(ClientCommentListingsFilter().apply {
                    setCollaboratorIds(it.firstSet)
                    setCollectionIds(it.secondSet)
                    // A null third set becomes an empty status set here. Each status goes through
                    // toInt(), so the mapper receives an Int code.
                    setStatusFilters(
                        it.thirdSet?.map { status ->
                            ListingFilterStatusMapper.mapClientCommentStatus(status.toInt())
                        }?.toSet() ?: emptySet()
                    )
                })
            }
        }).subscribe(
            onNext = {
                ctn.resume(Resource.success(it.result))
            },
            onError = {
                ctn.resume(Resource.error(it))
            }
        )
    }

    /**
     * Facets take only the deal id, with no pagination, sort or filter.
     */
    suspend fun loadClientCommentsFacets(dealId: String): Resource<GetClientCommentListingsFacetsResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientCommentListingsFacets(
                GetClientCommentListingsFacetsRequest().apply {
                    setDealId(dealId)
                }).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * The parameter order differs from loadClientComments: filters and sort come before offset and
     * limit. Positional callers must follow this order, because swapping the two Int arguments
     * would still compile.
     */
    suspend fun loadClientFavorites(
        dealId: String,
        filterSets: TripleSetHolder?,
        sortParams: FavoritesSortParams?,
        offset: Int,
        limit: Int
    ): Resource<GetClientFavoriteListingsResponse> = suspendCancellableCoroutine { ctn ->
        clientDashboardQService.getClientFavoriteListings(GetClientFavoriteListingsRequest().apply {
            setDealId(dealId)
            setPagination(Pagination().apply {
                setOffset(offset)
                setLimit(limit)
            })
            filterSets?.let {
                setFilters(ClientFavoriteListingsFilter().apply {
                    setCollaboratorIds(it.firstSet)
                    setCollectionIds(it.secondSet)
                    // A null third set is passed on as null status filters, not as an empty set.
                    // This differs from the comment loaders.
                    setStatusFilters(
                        it.thirdSet?.map { status ->
                            ListingFilterStatusMapper.mapClientFavoriteStatus(status.toInt())
                        }?.toSet()
                    )
                })
            }
            // The sort object is attached even when sortParams is null. In that case both the
            // mapped favorites field and the search sort order are derived from a null input.
            setSort(ClientFavoriteListingsSort().apply {
                setFavoritesSortOrder(
                    FavoriteSortMapper.toClientFavoriteSortOrder(
                        sortParams?.sortField
                    )
                )
                setSearchSortOrder(sortParams?.sortOrder)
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

    suspend fun loadClientFavoritesFacets(dealId: String): Resource<GetClientFavoriteListingsFacetsResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientFavoriteListingsFacets(
                GetClientFavoriteListingsFacetsRequest().apply {
                    setDealId(dealId)
                }).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    suspend fun loadClientNotInterestedFacets(dealId: String): Resource<GetClientNotInterestedListingsFacetsResponse> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getClientNotInterestedListingsFacets(
                GetClientNotInterestedListingsFacetsRequest().apply {
                    setDealId(dealId)
                }).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * The not-interested list reuses FavoritesSortParams and FavoriteSortMapper for its sort.
     * Pagination is set before the deal id, but the builder calls are independent, so their order
     * does not matter.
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
                setPagination(Pagination().apply {
                    setLimit(limit)
                    setOffset(offset)
                })
                setDealId(dealId)
                filterSets?.let {
                    setFilters(ClientNotInterestedListingsFilter().apply {
                        setCollaboratorIds(it.firstSet)
                        setCollectionIds(it.secondSet)
                        // As with client favorites, a null third set yields null status filters
                        // rather than an empty set.
                        setStatusFilters(
                            it.thirdSet?.map { status ->
                                ListingFilterStatusMapper.mapClientNotInterestedStatus(status.toInt())
                            }?.toSet()
                        )
                    })
                }
                // Like the favorites loaders, the sort is always attached. A null sortParams feeds
                // null into both the mapper and the search sort order.
                setSort(ClientNotInterestedListingsSort().apply {
                    setNotInterestedSortOrder(
                        FavoriteSortMapper.toClientNotInterestedSortOrder(
                            sortParams?.sortField
                        )
                    )
                    setSearchSortOrder(sortParams?.sortOrder)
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

    /**
     * limit is sent as the top collection listing count, not as a page size. No offset is sent, so
     * repeated calls return the same selection rather than successive pages.
     */
    suspend fun loadCollectionMatchesAsClient(dealId: String, limit: Int): Resource<ImmutableList<Collection>?> {
        return suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getMatchesCollections(GetMatchesCollectionsRequest().apply {
                setDealId(dealId)
                setTopCollectionListingCount(limit)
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

    /**
     * Consumer loaders send no dealId, unlike the client variants. The result type is nullable
     * because it.result is passed through unchecked.
     */
    suspend fun loadConsumerCollections(offset: Int, limit: Int): Resource<GetConsumerCollectionsOverviewResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerCollectionsOverview(GetConsumerCollectionsOverviewRequest().apply {
                setPagination(Pagination().apply {
                    setOffset(offset)
                    setLimit(limit)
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

    /**
     * This loader mirrors loadClientComments without the deal id. The sort is always attached, and
     * filters are attached only for non-null filterSets.
     */
    suspend fun loadConsumerComments(
        offset: Int, limit: Int,  commentsSortParams: CommentsSortParams, filterSets: TripleSetHolder?,
    ): Resource<GetConsumerCommentListingsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerCommentListings(GetConsumerCommentListingsRequest().apply {
                setPagination(Pagination().apply {
                    setOffset(offset)
                    setLimit(limit)
                })
                // The consumer sort field comes from the same parse() step as the client one, so
                // the same inputs are valid for both.
                setSort(ConsumerCommentListingsSort().apply {
                    setSortField(
                        CommentSortMapper.toConsumerSortOrder(
                            commentsSortParams.sortField.parse()
                        )
                    )
                    setSortOrder(commentsSortParams.sortOrder)
                })
                filterSets?.let {
                    setFilters(ConsumerCommentListingsFilter().apply {
                        setCollaboratorIds(it.firstSet)
                        setCollectionIds(it.secondSet)
                        // A null third set becomes an empty set, matching the client comments
                        // loader.
                        setStatusFilters(
                            it.thirdSet?.map { status ->
                                ListingFilterStatusMapper.mapConsumerCommentStatus(status.toInt())
                            }?.toSet() ?: emptySet()
                        )
                    })
                }
            }).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    /**
     * Facets for the consumer take an empty request, so no filter or paging can narrow them.
     */
    suspend fun loadConsumerCommentsFacets(): Resource<GetConsumerCommentListingsFacetsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerCommentListingsFacets(
                GetConsumerCommentListingsFacetsRequest()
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
     * The argument order is filters, sort, offset, limit, the same as loadClientFavorites minus
     * the deal id.
     */
    suspend fun loadConsumerFavorites(
        filterSets: TripleSetHolder?,
        sortParams: FavoritesSortParams?,
        offset: Int,
        limit: Int
    ): Resource<GetConsumerFavoriteListingsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerFavoriteListings(GetConsumerFavoriteListingsRequest().apply {
                setPagination(Pagination().apply {
                    setOffset(offset)
                    setLimit(limit)
                })
                filterSets?.let {
                    setFilters(ConsumerFavoriteListingsFilter().apply {
                        setCollaboratorIds(it.firstSet)
                        setCollectionIds(it.secondSet)
                        // A null third set is sent as null status filters, matching the client
                        // favorites loader.
                        setStatusFilters(
                            it.thirdSet?.map { status ->
                                ListingFilterStatusMapper.mapConsumerFavoriteStatus(status.toInt())
                            }?.toSet()
                        )
                    })
                }
                setSort(ConsumerFavoriteListingsSort().apply {
                    setFavoritesSortOrder(FavoriteSortMapper.toConsumerFavoriteSortOrder(sortParams?.sortField))
                    setSearchSortOrder(sortParams?.sortOrder)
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

    suspend fun loadConsumerFavoritesFacets(): Resource<GetConsumerFavoriteListingsFacetsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerFavoriteListingsFacets(
                GetConsumerFavoriteListingsFacetsRequest()
            ).subscribe(
                onNext = {
                    ctn.resume(Resource.success(it.result))
                },
                onError = {
                    ctn.resume(Resource.error(it))
                }
            )
        }

    suspend fun loadConsumerNotInterestedFacets(): Resource<GetConsumerNotInterestedListingsFacetsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerNotInterestedListingsFacets(
                GetConsumerNotInterestedListingsFacetsRequest()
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
     * This loader mirrors loadClientNotInterestedListings without the deal id, and it shares the
     * favorites sort mapping.
     */
    suspend fun loadConsumerNotInterestedListings(
        filterSets: TripleSetHolder?, sortParams: FavoritesSortParams?, offset: Int, limit: Int
    ): Resource<GetConsumerNotInterestedListingsResponse?> =
        suspendCancellableCoroutine { ctn ->
            clientDashboardQService.getConsumerNotInterestedListings(
                GetConsumerNotInterestedListingsRequest().apply {
                    setPagination(Pagination().apply {
                        setOffset(offset)
                        setLimit(limit)
                    })
                    filterSets?.let {
                        setFilters(ConsumerNotInterestedListingsFilter().apply {
                            setCollaboratorIds(it.firstSet)
                            setCollectionIds(it.secondSet)
                            // Here a null third set becomes an empty set, whereas the client
                            // not-interested loader passes null.
                            setStatusFilters(
                                it.thirdSet?.map { status ->
                                    ListingFilterStatusMapper.mapConsumerNotInterestedStatus(status.toInt())
                                }?.toSet() ?: emptySet()
                            )
                        })
                    }
                    setSort(ConsumerNotInterestedListingsSort().apply {
                        setNotInterestedSortOrder(FavoriteSortMapper.toConsumerNotInterestedSortOrder((sortParams?.sortField)))
                        setSearchSortOrder(sortParams?.sortOrder)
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

    /**
     * The whole Resource is declared nullable, yet both callbacks resume with a non-null Resource,
     * so these paths never produce null.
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
     * numListings is sent as the number of listings per saved search, while offset and limit page
     * through the saved searches themselves. For example, numListings 3 with offset 0 and limit 10
     * asks for up to ten searches, each carrying its listings count of three.
     */
    suspend fun loadSavedSearchMatches(
        numListings: Int, offset: Int, limit: Int
    ): Resource<ListConsumerDashboardSavedSearchesResponse?> =
        suspendCancellableCoroutine { ctn ->
            savedSearchesAPIService.listConsumerDashboardSavedSearches(
                ListConsumerDashboardSavedSearchesRequest().apply {
                    setNumListingsPerSavedSearch(numListings)
                    setPagination(Pagination().apply {
                        setLimit(limit)
                        setOffset(offset)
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
