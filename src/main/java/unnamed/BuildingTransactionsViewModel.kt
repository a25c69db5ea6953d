package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingTransactionsRequest
import apiv3.gen.messier.helpers.TransactionListingStatus
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.corelibrary.models.User
import kotlinx.coroutines.Dispatchers

/**
 * A building's units of one transaction status (active or past sales or rentals), loaded a page at
 * a time in the chosen sort order. unitsByStatus holds the units loaded so far and the server's
 * total, keyed by the status ordinal as a string.
 */
class BuildingTransactionsViewModel(
    private val buildingId: String,
    val status: TransactionListingStatus,
    private val buildingService: BuildingTranslationService,
    private val sessionManager: SessionHandler
) : ViewModel() {

    class UnitsPage(val items: List<BuildingUnitModel>, val totalCount: Int)

    val user: User?
        get() = sessionManager.user

    /** Null until a sort is chosen; the server's order is used then. */
    var sortOrder: SORT_ORDER? = null
        private set

    private val units = MutableLiveData<Map<String, UnitsPage>>(emptyMap())
    val unitsByStatus: LiveData<Map<String, UnitsPage>> = units

    private val subscriptions = ArrayList<Disposable>()

    init {
        loadPage(0)
    }

    fun updateSortOrder(order: SORT_ORDER) {
        sortOrder = order
    }

    /** Loads page number page; page 0 starts the list again, later pages are appended. */
    fun loadPage(page: Int) {
        val request = TranslationLoadBuildingTransactionsRequest().apply {
            buildingIdSHA = buildingId
            transactionListingStatuses = listOf(status)
            sortOrder = this@BuildingTransactionsViewModel.sortOrder
            start = page * PAGE_SIZE
            num = PAGE_SIZE
        }
        subscriptions += buildingService.loadBuildingTransactions(request).subscribe(Dispatchers.Main, onNext = { response ->
            val key = status.ordinal.toString()
            val transactions = response.result.listingsByTransactionListingStatus?.get(status.value.toString())
            val loaded = if (page == 0) emptyList() else units.value?.get(key)?.items.orEmpty()
            val items = loaded + transactions?.listings.orEmpty().map { BuildingUnitModel(it) }
            units.value = units.value.orEmpty() + (key to UnitsPage(items, transactions?.totalNumListings ?: items.size))
        })
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
