/*
 * Holds the state of a paged list of commented listings and their facet counts, loaded from the
 * consumer endpoints when dealId is null or empty and from the client endpoints otherwise.
 * Construction, a changed filter set and a changed sort option each go through fetchComments,
 * which reloads both the first page and the facet counts. The private _offset holds the last
 * reported total and caps which page offsets are requested, while hasMore compares that total with
 * the number of items held. The chips list is kept separately as filter chip display state and is
 * changed only through updateChip.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.CommentItem
import unnamed.FacetsCounts
import unnamed.CommentsSortParams
import unnamed.FilterChip
import unnamed.TripleSetHolder

class ClientCommentsViewModel(
  val dealId: String?,
  private val commentsRepository: CommentsRepository,
  val currentUserId: String?
) : ViewModel()
{
  /**
   * updateChip replaces this whole list with a new one, so observers are notified of every chip
   * change.
   */
  val chips = MutableLiveData(
    listOf(
      FilterChip(id = R.id.sort_chip, label = R.string.sort),
      FilterChip(id = R.id.listing_status_chip, label = R.string.listing_status),
      FilterChip(id = R.id.collaborators_chip, label = R.string.collaborators),
      FilterChip(id = R.id.collection_chip, label = R.string.collection),
    )
  )
  
  /**
   * Written by both facet methods: set to loading first, then to success or error once the
   * repository call returns.
   */
  val facetsResource = MutableLiveData<Resource<FacetsCounts>>()
  
  private val _commentsSource = MutableLiveData<Resource<List<CommentItem>>>(Resource.loading())
  val commentsResource: LiveData<Resource<List<CommentItem>>> = _commentsSource
  
  /**
   * True while a page is loading and also after an error; false only on success.
   */
  val isLoading = commentsResource.map {
    it.status == Resource.Status.LOADING ||
        it.status == Resource.Status.ERROR
  }
  
  /**
   * True only for a successful result with null or empty data, so a loading state with no items
   * does not show the empty view.
   */
  val showEmptyView by lazy {
    commentsResource.map {
      it.data.isNullOrEmpty() &&
        it.status == Resource.Status.SUCCESS
    }
  }
  
  /**
   * filters is read as each value is mapped; setFilters refetches on every accepted change, so the
   * new filters are in place before the next emission. With no filters this is always false, even
   * when the list is empty.
   */
  val isCommentsEmptyWithFilters by lazy {
    showEmptyView.map {
      if (filters?.firstSet.isNullOrEmpty()
        && filters?.secondSet.isNullOrEmpty()
        && filters?.thirdSet.isNullOrEmpty()
      ) false
      else it
    }
  }
  
  fun unflagComment(position: Int) {
    // position indexes the currently loaded list, and an out-of-range index does nothing. The
    // comment is changed in place without posting a new value, so observers are not notified.
    val comment = commentsResource.value?.data?.getOrNull(position)?.comment
    comment?.isNewComment = false
  }
  
  /**
   * Besides emptying the list, this resets the paging cap to 0 and clears hasMore.
   */
  fun clearComments() {
    _commentsSource.value = Resource.success(emptyList())
    _hasMore = false
    _offset = 0
  }
  
  companion object
  
  fun updateChip(
    id: Int,
    label: Int? = null,
    count: Int = 0,
    selected: Boolean? = null,
    enabled: Boolean = true
  ) {
    // Only label and selected fall back to the chip's old values. count and enabled fall back to 0
    // and true, so updateChip(R.id.sort_chip, selected = true) also resets that chip's count to 0.
    chips.value = chips.value?.map {
      if (it.id == id) {
        FilterChip(
          id = it.id,
          label = label ?: it.label,
          count = count,
          selected = selected ?: it.selected,
          enabled = enabled
        )
      }
      else it
    }?.toList() ?: emptyList()
  }
  
  private var _filters: TripleSetHolder? = null
  val filters
    get() = _filters
  /**
   * A holder whose three sets are all null or empty is stored as null, so filters is null whenever
   * nothing is selected. Any value not equal to the stored one clears the list and reloads from
   * offset 0.
   */
  fun setFilters(value: TripleSetHolder?) {
    if(value == _filters) return
    _filters = if(value?.firstSet.isNullOrEmpty()
      && value?.secondSet.isNullOrEmpty()
      && value?.thirdSet.isNullOrEmpty()
      ) {
      null
    } else value
    fetchComments(true)
  }
  
  /**
   * Holds the last reported totalResults rather than a position; getClientsComments and
   * getConsumersComments skip any nonzero offset at or beyond it.
   */
  private var _offset: Int = 0
  
  val offset
    get() = _offset
  
  private var _hasMore = false
  val hasMore: Boolean
    get() = _hasMore
  
  fun setHasMore(value: Boolean) {
    _hasMore = value
  }
  
  private var _sortOption = CommentsSortParams(0)
  val sortOption get() = _sortOption
  /**
   * Same pattern as setFilters: an equal value is ignored, and any other value clears the list and
   * reloads page 0.
   */
  fun setSortOption(value: CommentsSortParams) {
    if (value == _sortOption) return
    _sortOption = value
    fetchComments(true)
  }
  
  fun setOffset(value: Int) {
    _offset = value
  }
  
  /**
   * Must stay below the paging, filter and sort fields, because the fetch reads them and they
   * would not yet be initialized above this block.
   */
  init {
    fetchComments(true, 0)
  }
  
  fun getClientFacetsCounts() {
    viewModelScope.launch {
      facetsResource.value = Resource.loading()
      val rsp = commentsRepository.getClientCommentListingsFacets(dealId)
      // Each status is copied into facetsResource; an error carries no earlier counts.
      when (rsp.status) {
        Resource.Status.SUCCESS -> {
          facetsResource.value = Resource.success(
            FacetsCounts(
              collaborators = rsp.data?.facets?.collaboratorIdToCount,
              collections = rsp.data?.facets?.collectionIdToCount
            )
          )
        }
        Resource.Status.LOADING -> {
          facetsResource.value = Resource.loading()
        }
        Resource.Status.ERROR -> {
          facetsResource.value = Resource.error(rsp.error)
        }
      }
    }
  }
  
  fun getClientsComments(clearComments: Boolean, offset: Int) {
    if (clearComments) clearComments()

    // no further pages beyond the reported total
    if (offset != 0 && offset >= _offset) return
    // Only the first page replaces the list with a bare loading state. For example, offset 25 with
    // a cap of 60 fetches without hiding the loaded items, while offset 60 with a cap of 60
    // returned on the line above.
    if (offset < 25) _commentsSource.value = Resource.loading()
    
    viewModelScope.launch {
      val rsp = commentsRepository.getClientCommentListings(
        dealId,
        offset,
        25,
        sortOption,
        filters
      )
      
      when (rsp.status) {
        Resource.Status.SUCCESS -> {
          // Offset 0 starts a fresh list so a reload never appends to older items; any other
          // offset copies the held items and appends to them.
          val current = if (offset == 0) {
            mutableListOf<CommentItem>()
          } else {
            _commentsSource.value?.data?.toMutableList() ?: mutableListOf()
          }
          
          // Only the first comment of each listing is used, and listings with no comments or no
          // listingData are skipped, so a page can add fewer than 25 items.
          rsp.data?.listings?.forEach { commentListing ->
            commentListing.comments?.firstOrNull()?.let { comment ->
              commentListing.listingData?.let {
                current.add(CommentItem(commentListing.listingId, comment, it))
              }
            }
          }
          
          _commentsSource.value = Resource.success(current)
          
          // keep the reported total as the paging limit
          if (rsp?.data?.totalResults == _offset) {
          } else {
            setOffset(rsp.data?.totalResults ?: 0)
          }
          
          // Counts the items actually held: a total of 30 with 28 items held, because two listings
          // were skipped, still reports more.
          val maybeHasMore = (rsp.data?.totalResults ?: 0) > (_commentsSource.value?.data?.size ?: 0)
          setHasMore(maybeHasMore)
        }
        Resource.Status.ERROR -> {
          // The previously loaded items stay as data, so the list is not lost on a failed page.
          _commentsSource.value = Resource.error(rsp.error, _commentsSource.value?.data)
        }
        Resource.Status.LOADING -> {
          _commentsSource.value = Resource.loading()
        }
      }
    }
  }
  
  /**
   * Facet counts are reloaded on every call, page loads included.
   */
  fun fetchComments(clearComments: Boolean, offset: Int = 0) {
    // A null or empty deal id selects the consumer endpoints; otherwise the client endpoints
    // are queried with it.
    if(dealId.isNullOrEmpty()) {
      getConsumersComments(clearComments, offset)
      getConsumerFacetsCounts()
    }
    else {
      getClientsComments(clearComments, offset)
      getClientFacetsCounts()
    }
  }
  
  fun getConsumerFacetsCounts() {
    viewModelScope.launch {
      facetsResource.value = Resource.loading()
      val rsp = commentsRepository.getConsumerCommentListingsFacets()
      when (rsp.status) {
        Resource.Status.SUCCESS -> {
          facetsResource.value = Resource.success(
            FacetsCounts(
              collaborators = rsp.data?.facets?.collaboratorIdToCount,
              collections = rsp.data?.facets?.collectionIdToCount
            )
          )
        }
        Resource.Status.LOADING -> {
          facetsResource.value = Resource.loading()
        }
        Resource.Status.ERROR -> {
          facetsResource.value = Resource.error(rsp.error)
        }
      }
    }
  }
  
  /**
   * Follows the same steps as getClientsComments, but without dealId and reading each listing's id
   * from listingID.
   */
  fun getConsumersComments(clearComments: Boolean, offset: Int) {
    if (clearComments) clearComments()
    
    // no further pages beyond the reported total
    if (offset != 0 && offset >= _offset) return
    if (offset < 25) _commentsSource.value = Resource.loading()
    
    viewModelScope.launch {
      val rsp = commentsRepository.getConsumerCommentListings(
        offset,
        25,
        sortOption,
        filters
      )
      
      when (rsp.status) {
        Resource.Status.SUCCESS -> {
          val current = if (offset == 0) {
            mutableListOf<CommentItem>()
          } else {
            _commentsSource.value?.data?.toMutableList() ?: mutableListOf()
          }
  
          rsp.data?.listings?.forEach { commentListing ->
            commentListing.comments?.firstOrNull()?.let { comment ->
              commentListing.listingData?.let {
                current.add(CommentItem(commentListing.listingID, comment, it))
              }
            }
          }
  
          _commentsSource.value = Resource.success(current)
          
          // keep the reported total as the paging limit
          if (rsp?.data?.totalResults == _offset) {
          } else {
            setOffset(rsp.data?.totalResults ?: 0)
          }
          
          val maybeHasMore = (rsp.data?.totalResults ?: 0) > (_commentsSource.value?.data?.size ?: 0)
          setHasMore(maybeHasMore)
        }
        Resource.Status.ERROR -> {
          _commentsSource.value = Resource.error(rsp.error, _commentsSource.value?.data)
        }
        Resource.Status.LOADING -> {
          _commentsSource.value = Resource.loading()
        }
      }
    }
  }
}
