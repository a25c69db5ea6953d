package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesRequest
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesResponse

/**
 * The homes similar to one listing (by its SHA, else by its property id), for sale or sold, loaded
 * a page at a time: [listings] holds every page loaded so far.
 */
class SimilarHomesViewModel(
    private val listingId: String?,
    private val propertyId: Long?,
    private val isSoldHomes: Boolean,
    private val similarHomesService: SimilarHomesOrchestratorService,
) : ViewModel() {

    private val listingsState = MutableLiveData<List<ProcessedListing>>()
    private var searchId: String? = null
    private var total: Int? = null
    private var loading = false

    val listings: LiveData<List<ProcessedListing>>
        get() = listingsState

    init {
        loadMore()
    }

    /** The id the service gave the search of the pages loaded, null before the first page. */
    fun currentSearchId(): String? = searchId

    /** Loads the next page, unless one is loading or every home is loaded. */
    @SuppressLint("CheckResult")
    fun loadMore() {
        val loaded = listingsState.value.orEmpty()
        if (loading || (total != null && loaded.size >= total!!)) return
        loading = true
        val request = SimilarHomesRequest().apply {
            if (!listingId.isNullOrEmpty()) anchorListing = listingId else compassPropertyId = propertyId
            start = loaded.size
            numResults = PAGE_SIZE
        }
        val call = if (isSoldHomes) similarHomesService.similarSoldHomes(request) else similarHomesService.similarHomes(request)
        call.subscribe(
            onNext = { response ->
                val page = response.result as? SimilarHomesResponse
                searchId = page?.similarHomesID ?: searchId
                val homes = page?.similarHomes.orEmpty()
                // A short page, or none, is the last one.
                total = page?.totalNumResults ?: if (homes.size < PAGE_SIZE) loaded.size + homes.size else null
                listingsState.postValue(loaded + homes)
                loading = false
            },
            onError = {
                loading = false
            }
        )
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
