package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionCategory
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.extensions.separate
import com.cydevex.compass.factories.searchSuggestViewModel
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.viewmodels.listings.SearchSuggestViewModel
import com.cydevex.compass.views.listings.SchoolLevelTabsUI
import com.cydevex.compass.views.search.SearchSuggestEmptyView
import com.cydevex.compass.views.search.SearchTokenBar
import com.cydevex.corelibrary.models.SearchToken
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setContentView
import unnamed.AppComponent
import unnamed.Disposable
import unnamed.SearchSuggestAdapter
import unnamed.SearchTokenUtils
import unnamed.SuggestEvent
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.isRental

/**
 * The search suggestions screen, opened from the Search tab with the tab's query ("search_query")
 * and tokens ("search_tokens"). Typing asks SearchSuggestViewModel for suggestions; a picked row is
 * applied to the query and the screen returns RESULT_OK with the query ("search_query"), the tokens
 * ("search_tokens"), the typed text ("search_text"), the picked title ("selected_suggestion") and
 * the suggest ids ("suggest_session_id", "request_id"), so the tab runs that search. The tabs
 * switch the search between the listing types the user may search (sales, rentals). The recent
 * searches "view more" row opens SearchSuggestViewMoreActivity, whose pick is returned the same
 * way; a recently viewed listing opens its detail. Closing returns the search when its listing
 * type was switched or a token's chip closed, else nothing.
 */
class SearchSuggestActivity : BaseActivity() {
    private val searchQuery by lazy { intent.getSerializableExtra("search_query") as? SearchQuery ?: SearchQuery() }

    private val viewModel: SearchSuggestViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(this).viewModelFactory().searchSuggestViewModel(searchQuery) })
            .get(SearchSuggestViewModel::class.java)
    }

    private val tokenBar = SearchTokenBar()
    private val listAdapter by lazy { SearchSuggestAdapter(this, false) }
    private val tabBar = SchoolLevelTabsUI()
    private val emptyView = SearchSuggestEmptyView()
    private lateinit var ui: SearchSuggestActivityUI
    private var tokensRemoved = false
    private var recentsSubscription: Disposable? = null

    private val viewMoreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val token = result.data?.getSerializableExtra("search_token") as? SearchToken ?: return@registerForActivityResult
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        viewModel.selectToken(token)
        returnSearch(token)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = SearchSuggestActivityUI(tokenBar, tabBar, emptyView, listAdapter)
        ui.setContentView(this)
        setSupportActionBar(ui.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_blue_close)

        tokenBar.viewModel = viewModel
        tokenBar.attachActivity(this)
        (intent.getSerializableExtra("search_tokens") as? List<SearchToken>).orEmpty().forEach { token ->
            tokenBar.addToken(token, AnkoContext.create(this))
        }
        // A chip closed here takes its token's part out of the query the screen returns.
        tokenBar.tokenObservable.subscribe(onNext = { token ->
            viewModel.searchViewModelProperty.query.getSearchQuery().separate(token.toSearchQuery())
            tokensRemoved = true
        })
        tokenBar.searchText.doAfterTextChanged { text -> viewModel.suggest(text?.toString().orEmpty(), null) }
        val listingTypes = viewModel.getListingTypes2()
        tabBar.setTabs(listingTypes.map { getString(if (it.isRental()) R.string.for_rent else R.string.for_sale) }, viewModel.getListingTypeIndex())
        tabBar.selectedTab().subscribe(onNext = { index ->
            // A rental tab searches long and short term rentals.
            viewModel.searchViewModelProperty.query.getSearchQuery().listingTypes =
                if (listingTypes[index].isRental()) listOf(ListingType.LISTING, ListingType.SHORT_TERM_RENTAL) else listOf(ListingType.SALES)
            if (viewModel.getQueryText().isEmpty()) viewModel.loadOmniSuggestions() else viewModel.suggest(viewModel.getQueryText(), null)
        })

        viewModel.resultsLiveData.observe(this) { rows ->
            listAdapter.setRows(rows)
            val empty = rows.isEmpty() && viewModel.getQueryText().isNotEmpty()
            if (empty) emptyView.setQuery(viewModel.getQueryText())
            ui.suggestEmptyView.isVisible = empty
            ui.recyclerView.isVisible = !empty
        }
        listAdapter.itemClicks.subscribe(onNext = { click ->
            val rows = viewModel.resultsLiveData.value.orEmpty()
            val sectionType = rows.take(click.index).lastOrNull { it.isSectionHeader }?.queryType
            val category = SuggestionCategory.values().firstOrNull { SearchToken.QueryType.fromSuggestionCategory(it) == sectionType }
            val before = viewModel.getCurrentToken()
            viewModel.onRowClicked(click.searchTokenViewModel, SuggestEvent.ItemClick(click.index, click.suggestionRank), sectionType?.let { getString(it.getLabelRes()) }.orEmpty(), category)
            // A row that applied a search leaves its token as the current one.
            val chosen = viewModel.getCurrentToken()
            if (chosen != null && chosen !== before) returnSearch(chosen)
        })
        recentsSubscription = viewModel.recentListingsSubject.subscribe(onNext = { recents ->
            viewMoreLauncher.launch(Intent(this, SearchSuggestViewMoreActivity::class.java).putExtra("recent_search_tokens", ArrayList(recents)))
        })
        viewModel.getQueryState().observe(this) { listingId ->
            if (listingId.isEmpty()) return@observe
            startActivity(Intent(this, ListingDetailV2Activity::class.java).apply {
                putExtra("listing_id", listingId)
                putExtra("feature", if (viewModel.isAgent) "agent_search" else "consumer_search")
            })
        }
        viewModel.loadOmniSuggestions()
    }

    /** Hands the search, with [token] applied when one was picked, back to the tab and closes. */
    private fun returnSearch(token: SearchToken?) {
        viewModel.logSuggestAnalytics()
        // As selectToken applies it: a token with locations (or a named search) starts a fresh
        // query, so it stands alone; a keyword joins the tokens in the bar; any other replaces
        // their filters but the keywords.
        val kept = tokenBar.searchTokens.filterNot { token != null && SearchTokenUtils.isSameToken(it, token) }
        val tokens = when {
            token == null -> kept
            token.hasLocations() || token.isNamedSearch() -> listOf(token)
            token.queryType == SearchToken.QueryType.KEYWORDS -> kept + token
            else -> kept.filter { it.queryType == SearchToken.QueryType.KEYWORDS } + token
        }
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("search_query", viewModel.searchViewModelProperty.query.getSearchQuery())
            putExtra("search_tokens", ArrayList(tokens))
            putExtra("search_text", viewModel.getQueryText())
            putExtra("selected_suggestion", token?.let { it.title ?: it.query })
            putExtra("suggest_session_id", viewModel.getSuggestSessionId())
            putExtra("request_id", viewModel.getRequestId())
        })
        hideKeyboard()
        finish()
    }

    override fun onDestroy() {
        recentsSubscription?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (tokensRemoved || viewModel.getInitialListingType() != viewModel.searchViewModelProperty.query.getListingType()) {
                returnSearch(null)
                return true
            }
            hideKeyboard()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
