/*
 * Lets the user edit listing search filters, either for a normal search or for creating or editing
 * a market watch, and returns the result to the caller. Intent extras build the view model, which
 * emits a filter config. updateFilters turns that config into an ordered list of FilterWrapper
 * objects, seeds each from the active search query and subscribes to each one's selections. Every
 * selection is written back into the query through modifyField, which triggers a new listing
 * count. Applying submits the search. The search event then either returns a result intent or
 * opens the market watch naming screen, whose saved result is forwarded to the caller.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import apiv3.gen.filterv2.filterconfig.Filter
import apiv3.gen.filterv2.filterconfig.FilterConfig
import apiv3.gen.filterv2.filterconfig.PlacementType
import apiv3.gen.filterv2.filterconfig.ValueType
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.adapters.AgentFiltersPageAdapter
import com.cydevex.compass.fragments.AgentFiltersFragment
import com.cydevex.compass.marketwatch.activities.CreateMarketWatchNameActivity
import com.cydevex.compass.models.search.FilterWrapper
import com.cydevex.compass.viewmodels.listings.SearchFilterViewModel
import com.cydevex.corelibrary.extensions.valueForKey
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import com.cydevex.designsystem.library.extensions.dpToPx
import com.cydevex.uilibrary.views.GenericEmbeddingParent
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivitySearchFilterBinding
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.mainScheduler
import unnamed.FilterUtils
import unnamed.FilterSelections
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.AreaFormatter
import unnamed.hideKeyboard
import unnamed.orFalse
import unnamed.setupViewPager
import com.cydevex.compass.factories.searchFilterViewModel

/**
 * Three mode flags read in onCreate decide the branches: isMarketWatch picks market watch over
 * search, editMarketWatchFilters picks editing over creating, and isSearchFilters only controls
 * hiding the apply label's loading state.
 */
class SearchFilterActivity : BaseActivity(), NavigationHost {
    /**
     * Shown by applyFilters; dismissed when a search result or error arrives, in onResume and in
     * onDestroy.
     */
    private val spinner by lazy { createLoadingDialog(getString(R.string.applying_filters)) }
    /**
     * Maps the selected page position to an index into the view model's available listing types; a
     * position with no matching type is ignored. Otherwise the type is stored and initFilters is
     * re-run with false, whereas onCreate calls it with no argument.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val listingType = viewModel.getAvailableListingTypes().getOrNull(position) ?: return

                viewModel.setListingType(listingType)

                viewModel.initFilters(false)
            }
        }
    }

    /**
     * Created on first access, which is the first line of onCreate after super. A missing or
     * non-SearchQuery extra falls back to an empty SearchQuery. The hour count is turned into an
     * index with hoursToFilterIndex, and the option at that index is what the factory receives.
     */
    private val viewModel by lazy {
        val searchQuery =
            intent.getSerializableExtra("search_container_search_query") as? SearchQuery ?: SearchQuery()
        val schoolsLayerEnabled = intent.getBooleanExtra("key_schools_layer_enabled", false)
        val floodZonesLayerEnabled = intent.getBooleanExtra("key_flood_zones_layer_enabled", false)
        // The time frame defaults to 24 and is handed to the view model as its label ("7 days").
        val timeFrame = intent.getIntExtra("time_frame", DEFAULT_TIME_FRAME)
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(this).viewModelFactory().searchFilterViewModel(searchQuery, schoolsLayerEnabled, floodZonesLayerEnabled,
                MarketWatchInfo.TIME_HOURS.getTimeFilterOptions()[MarketWatchInfo.TIME_HOURS.hoursToFilterIndex(timeFrame)])
        })[SearchFilterViewModel::class.java]
    }

    /**
     * Page index for the current listing type: LISTING maps to page 1 and every other type to page
     * 0. It is read again at each use, so it follows changes made by the page callback.
     */
    private val listingTypeIndex: Int
        get() {
            return if (viewModel.getSelectedListingType() == ListingType.LISTING) 1 else 0
        }

    private lateinit var binding: ActivitySearchFilterBinding
    /**
     * Registered as a property initializer, so the registration happens before the activity
     * starts, which the activity result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleMarketWatchResult(result)
        }

    private var isSearchFilters = false
    private var isMarketWatch = false
    private var editMarketWatchFilters = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before initFilters runs. A present extra that is not a SearchQuery
        // makes the cast throw.
        viewModel.searchTokenSearchQuery = (intent.getSerializableExtra("search_token_search_query") ?: SearchQuery()) as SearchQuery
        viewModel.initFilters()

        binding = ActivitySearchFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isSearchFilters = intent.getBooleanExtra(
            "is_search_filters",
            false,
        )
        isMarketWatch = intent.getBooleanExtra("is_market_watch", false)
        editMarketWatchFilters = intent.getBooleanExtra("edit_market_watch_filters", false)

        // The toolbar and the bindings both take the flags just read from the intent, so these
        // flags must be set first.
        setupToolbar(isMarketWatch, editMarketWatchFilters)
        setupBindings(isMarketWatch, editMarketWatchFilters)

        // System back takes the same confirmation path as the toolbar's up button and its home
        // menu item.
        onBackPressedDispatcher.addCallback(this) {
            closeWithConfirmation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_filter_menu, menu)
        return true
    }

    /**
     * The enabled state comes from the live data's current value; null counts as false. The
     * observer in setupBindings calls invalidateOptionsMenu, which re-runs this whenever that
     * value changes.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val clearAllItem = binding.fToolbar.menu.findItem(R.id.clear_all)
        if (clearAllItem != null) {
            clearAllItem.isEnabled = viewModel.getHasActiveFiltersLiveData().value == true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Both handled items still fall through to super, so the return value is always what the
     * superclass reports.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> closeWithConfirmation()
            R.id.clear_all -> clearAllFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Also closes the spinner when the market watch naming screen returns without saving, because
     * that path launches another activity instead of finishing.
     */
    override fun onResume() {
        super.onResume()
        spinner.dismiss()
    }

    /**
     * The page callback is unregistered from the binding after super.onDestroy, so the binding is
     * still referenced at this point.
     */
    override fun onDestroy() {
        // The events are completed before super.onDestroy, so their collectors end with the activity.
        viewModel.getFiltersUpdatedEvent().removeSubscribers()
        viewModel.getSearchEvent().removeSubscribers()
        viewModel.errorMessageEvent.removeSubscribers()
        viewModel.getSelectedFilterConfigEvent().removeSubscribers()
        viewModel.getFilterWrappers().forEach { it.selectionObservable.removeSubscribers() }
        super.onDestroy()
        binding.fViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        spinner.dismiss()
    }

    private fun setupBindings(isMarketWatch: Boolean, editMarketWatchFilters: Boolean) {
        binding.apply {
            fApplyBtn.setOnClickListener {
                applyFilters()
            }
            // The apply button's label view is forced to 48dp. Its subtitle variant stays hidden.
            fFilterTitleOnly.apply {
                isVisible = true
                setHeight(this@SearchFilterActivity.dpToPx(48))
            }

            fFilterWithSubtitle.isVisible = false
            fViewPager.apply {
                offscreenPageLimit = 1
                setupViewPager()
            }

            // Search mode gets two pages, one per tab; market watch gets one. Every fragment
            // receives the view model's wrapper list as it is at this moment, and later lists
            // arrive through the adapter's setFilters and updateList.
            val fragments = if (!this@SearchFilterActivity.isMarketWatch) {
                listOf(AgentFiltersFragment.newInstance(viewModel.getFilterWrappers()), AgentFiltersFragment.newInstance(viewModel.getFilterWrappers()))
            } else {
                listOf(AgentFiltersFragment.newInstance(viewModel.getFilterWrappers()))
            }

            fViewPager.adapter = AgentFiltersPageAdapter(this@SearchFilterActivity, fragments)

            // The callback is registered before currentItem is set, so moving to the stored
            // listing type's page also goes through it.
            fViewPager.registerOnPageChangeCallback(pageChangeCallback)
            fViewPager.currentItem = listingTypeIndex

            if (this@SearchFilterActivity.isMarketWatch) {
                hideTabs()
            } else {
                // With at most one listing type the tabs are hidden and swiping is disabled, but
                // the mediator is still attached so labels exist. Position 0 reads buy and
                // position 1 reads rent.
                if (viewModel.getAvailableListingTypes().size <= 1) {
                    hideTabs()
                }

                TabLayoutMediator(fTabLayout, fViewPager) { tab, position ->
                    tab.text =
                        getString(if (position == 0) R.string.buy else R.string.rent)
                }.attach()
            }
        }

        // A null config is ignored; each non-null config rebuilds the whole wrapper list.
        viewModel.getSelectedFilterConfigEvent().subscribe(mainScheduler(), onNext = { filterConfig ->
            if (filterConfig != null) updateFilters(filterConfig, isMarketWatch, editMarketWatchFilters)
        })

        viewModel.getHasActiveFiltersLiveData().observe(this) {
            invalidateOptionsMenu()
        }

        // The event carries a pair: first is the search query and second is the time frame. Search
        // mode returns the query, count and layer flags. Market watch editing returns the query
        // and time frame. Market watch creation opens the naming screen and stays open.
        viewModel.getSearchEvent().subscribe(
            mainScheduler(),
            onNext = {
                if (!isMarketWatch) {
                    spinner.dismiss()
                    viewModel.setActiveSearchQuery(it.first)
                    val intent = Intent()
                    intent.putExtra("search_query", it.first)
                    // lastMlsId is read from the view model's companion, not from this instance.
                    intent.putExtra("last_search_id", SearchFilterViewModel.lastMlsId)
                    intent.putExtra("num_active_filters", viewModel.countResults())
                    intent.putExtra("key_schools_layer_enabled", viewModel.isSchoolsLayerEnabled())
                    intent.putExtra("key_flood_zones_layer_enabled", viewModel.isFloodZonesEnabled())
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                    // Runs after finish, writing the final layer choices onto this activity's own
                    // intent.
                    this@SearchFilterActivity.intent.updateLayerExtras(viewModel.isSchoolsLayerEnabled(), viewModel.isFloodZonesEnabled())
                } else {
                    if (editMarketWatchFilters) {
                        val intent = Intent()
                        intent.putExtra("search_query", it.first)
                        intent.putExtra("time_frame", it.second)

                        setResult(Activity.RESULT_OK, intent)
                        spinner.dismiss()
                        finish()
                    } else {
                        val intent = Intent(this@SearchFilterActivity, CreateMarketWatchNameActivity::class.java)
                        intent.putExtra("search_query", it.first)
                        intent.putExtra("time_frame", it.second)
                        // The spinner is not dismissed on this branch; onResume closes it when
                        // this screen comes back.
                        activityLauncher.launch(intent)
                        overridePendingTransition(R.anim.slide_in_right, R.anim.no_change)
                    }
                }
            },
            onError = {
                setResult(Activity.RESULT_CANCELED, Intent())
                spinner.dismiss()
                finish()
            }
        )

        // Only the page for the current listing type receives the updated list.
        viewModel.getListUpdateEvent().observe(this) {
            (binding.fViewPager.adapter as? AgentFiltersPageAdapter)?.updateList(listingTypeIndex, it)
        }

        // Drives the progress bar. In search mode it also clears the apply label's loading state
        // on every change.
        viewModel.getLoadingLiveData().observe(this) {
            binding.fProgressBar.isVisible = it
            if (isSearchFilters) {
                binding.fFilterTitleOnly.hideLoading()
            }
        }

        // The event value is a string resource id, resolved here into the alert's message.
        viewModel.errorMessageEvent.subscribe(mainScheduler(), onNext = {
            showAlertDialog(
                getString(it),
                R.string.error_title,
                R.string.ok_button,
            ).show()
        })

        // Each emission refetches the listing count for the active query. updateFilters emits once
        // at its start, and each wrapper selection emits once after writing its value.
        viewModel.getFiltersUpdatedEvent().subscribe(mainScheduler(), onNext = {
            if (isSearchFilters) {
                binding.fFilterTitleOnly.hideLoading()
            }
            viewModel.fetchNumOfListings(viewModel.getActiveSearchQuery())
        })

        // Market watch labels the button save or next and never shows a count; search mode shows
        // the formatted listing count as it arrives.
        if (isMarketWatch) {
            binding.fFilterTitleOnly.text = getString(if (editMarketWatchFilters) R.string.save else R.string.next)
        } else {
            viewModel.getNumOfListingsLiveData().observe(this) { num ->
                binding.fFilterTitleOnly.apply {
                    showDefault()
                    text = getString(R.string.agent_filters_apply_button, AreaFormatter.formatCount(num))
                }
            }
        }

        // Keyboard listener
        val rootView: View = findViewById(android.R.id.content)
        // Holds the last root bottom seen while the button was visible. Trace: the first layout
        // with bottomRef 0 shows the button and stores, say, 1920. A keyboard that shrinks the
        // root to 1100 differs from 1920, so the button hides. Returning to 1920 shows it again.
        var bottomRef = rootView.bottom
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)

                val bottom = rootView.bottom

                if (bottomRef != 0 && bottomRef != bottom) {
                    binding.fApplyBtn.isVisible = false
                } else {
                    binding.fApplyBtn.isVisible = true
                    bottomRef = bottom
                }

                // The listener is removed only when this observer is no longer alive; otherwise it
                // stays for the activity's life.
                if (!rootView.viewTreeObserver.isAlive) {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Rebuilds the filter UI from one config and marks loading for the duration. It filters out
     * market watch status filters, orders the wrappers, wires each wrapper's selections into the
     * query, seeds initial values, then hands the list to the view model and the pager.
     */
    private fun updateFilters(
        filterConfig: FilterConfig,
        isMarketWatch: Boolean,
        editMarketWatchFilters: Boolean,
    ) {
        viewModel.getLoadingLiveData().value = true
        // Emitted before the rebuild, so a count refresh starts with the query as it stands.
        viewModel.getFiltersUpdatedEvent().next(emptyMap())
        val filters = filterConfig.filters

        if (isMarketWatch) {
            // Removes the two status filters by display name, matched against localized strings.
            // The removal happens in place on the config's own list, and only when that list is an
            // ArrayList; otherwise nothing is removed.
            val filtersIterator = (filters as? ArrayList<Filter>)?.iterator()
            while (filtersIterator != null && filtersIterator.hasNext()) {
                val filter: Filter = filtersIterator.next()
                if (filter.displayName.equals(getString(R.string.consumer_filters_status_multi_select)) ||
                    filter.displayName.equals(getString(R.string.listing_status_all))) {
                    filtersIterator.remove()
                }
            }
        }

        val bottomFilters: Collection<FilterWrapper>? = filters?.filter { it.placementType == PlacementType.BOTTOM }?.map { FilterWrapper(it) }
        // A filter with no placement type is treated as a top filter.
        val topFilters: Collection<FilterWrapper>? = filters?.filter { it.placementType == PlacementType.TOP || it.placementType == null }?.map { FilterWrapper(it) }

        val staticFilters = viewModel.buildStaticFilters(this)

        // The final order is: the MLS filter (only when it has subFilters), then the market watch
        // time frame and change type filters, then top, static and bottom filters. The pages show
        // them in this order.
        val filterWrappers = mutableListOf<FilterWrapper>().also {
            val mlsFilter = viewModel.buildMlsFilter(editMarketWatchFilters)

            if (mlsFilter.filter.subFilters != null) {
                it.add(mlsFilter)
            }

            if (isMarketWatch) {
                it.add(viewModel.buildTimeFrameFilters())
                it.add(viewModel.getChangeTypeFilters(this, editMarketWatchFilters))
            }

            topFilters?.let { topFilters -> it.addAll(topFilters) }
            it.addAll(staticFilters)
            bottomFilters?.let { bottomFilters -> it.addAll(bottomFilters) }
        }

        // The subscription stores every new value on the wrapper. Only query filters then write to
        // the view model, with a conversion chosen by control type, then value type code, then
        // subMapKey.
        filterWrappers.forEach { filterWrapper ->
            filterWrapper.selectionObservable.subscribe(mainScheduler(), onNext = { newVal ->
                filterWrapper.selectedValue = (newVal)

                // only add if the filter is active
                if (!filterWrapper.isQueryFilter) {
                    return@subscribe
                }

                val valueType = filterWrapper.valueTypeCode
                if (GenericEmbeddingParent.resolveControlType(filterWrapper.filter) == GenericEmbeddingParent.ControlType.Location) {
                    // Flat location selections are written per key: "locationIds" is written as
                    // longs, or as null when empty, and all other keys as strings. Nested
                    // selections are then written as objects, skipping any key already written as
                    // flat.
                    val locationData = newVal as FilterSelections
                    val locationEntities = locationData.flatSelections
                    for ((locationEntity, value) in locationEntities) {
                        // mapItems drops null and empty-string items, so an empty selection
                        // becomes an empty list.
                        val locations = value.mapItems { it.toString() }
                        if (locationEntity == "locationIds") {
                            viewModel.modifyField(
                                ValueType.LONGS.code,
                                locationEntity,
                                locations.mapItems { it.toString().toLong() }.takeIf { it.isNotEmpty() }
                            )
                            continue
                        }
                        viewModel.modifyField(
                            ValueType.STRINGS.code,
                            locationEntity,
                            locations
                        )
                    }
                    val entityFilters = locationData.nestedSelections.entries.filter { entry ->
                        !locationEntities.containsKey(entry.key)
                    }
                    for (entry in entityFilters) {
                        viewModel.modifyField(
                            TYPE_OBJECT,
                            entry.key,
                            entry.value
                        )
                    }
                } else if (valueType == 99) {
                    // Code 99 carries a Pair of Doubles written to the two range keys; the first
                    // key's name selects the conversion.
                    val uniqueKey = filterWrapper.rangeKeys
                    // Parking bounds are truncated to Int, so 2.7 is written as 2.
                    if (uniqueKey.first.contains("parking")) {
                        val pair = newVal as Pair<Double?, Double?>
                        viewModel.modifyField(
                            valueType,
                            uniqueKey.first,
                            pair.first?.toInt()
                        )

                        viewModel.modifyField(
                            valueType,
                            uniqueKey.second,
                            pair.second?.toInt()
                        )
                    } else if (uniqueKey.first.contains("laststatuschangedate")) {
                        // Day counts are swapped into timestamps. For the pair (7, 30), the first
                        // key gets now minus 30 days and the second gets now minus 7 days, so the
                        // earlier time lands under the first key.
                        val pair = newVal as Pair<Double?, Double?>
                        viewModel.modifyField(
                            valueType,
                            uniqueKey.first,
                            relativeDaysToMillis(pair.second?.toLong())
                        )

                        viewModel.modifyField(
                            valueType,
                            uniqueKey.second,
                            relativeDaysToMillis(pair.first?.toLong())
                        )
                    } else {
                        val pair = newVal as Pair<Double?, Double?>
                        viewModel.modifyField(
                            valueType,
                            uniqueKey.first,
                            pair.first
                        )

                        viewModel.modifyField(
                            valueType,
                            uniqueKey.second,
                            pair.second
                        )
                    }
                } else if (valueType == ValueType.LONGS.code) {
                    // Every item goes through toString and then toLong, so a non-numeric item
                    // throws NumberFormatException.
                    val uniqueKey = filterWrapper.key
                    val listOfIds = (newVal as List<*>?).mapItems { it.toString().toLong() }

                    viewModel.modifyField(
                        valueType,
                        uniqueKey,
                        listOfIds
                    )
                } else if (valueType == ValueType.INTEGER_RANGE.code) {
                    // The UI gives the bounds as strings; "1500" is written as 1500.0. The max key
                    // is written before the min key.
                    val uniqueKey = filterWrapper.rangeKeys
                    val pair = newVal as Pair<String?, String?>

                    viewModel.modifyField(
                        filterWrapper.valueTypeCode,
                        uniqueKey.second,
                        pair.second?.toDouble()
                    )

                    viewModel.modifyField(
                        filterWrapper.valueTypeCode,
                        uniqueKey.first,
                        pair.first?.toDouble()
                    )
                } else if (valueType == ValueType.DATE_RANGE.code) {
                    // Date bounds arrive as strings and are parsed with toLong before writing, max
                    // first.
                    val uniqueKey = filterWrapper.rangeKeys

                    val pair = newVal as Pair<String?, String?>

                    viewModel.modifyField(
                        filterWrapper.valueTypeCode,
                        uniqueKey.second,
                        pair.second?.toLong()
                    )

                    viewModel.modifyField(
                        filterWrapper.valueTypeCode,
                        uniqueKey.first,
                        pair.first?.toLong()
                    )
                } else if (filterWrapper.filter.subMapKey != null) {
                    // Blank entries are dropped and the list is wrapped under subMapKey. With
                    // subMapKey "x", the list ["a", " "] is written under the wrapper's key as
                    // {x=[a]}.
                    val selections = ((newVal as List<String>?) ?: emptyList())
                        .filter { !it.isBlank() }
                        .toMutableList()

                    val filterValue = mapOf(filterWrapper.filter.subMapKey to selections)

                    viewModel.modifyField(
                        TYPE_OBJECT,
                        filterWrapper.key,
                        filterValue
                    )
                } else {
                    // Any other type is written unchanged under the wrapper's key with its own
                    // value type code.
                    viewModel.modifyField(
                        filterWrapper.valueTypeCode,
                        filterWrapper.key,
                        newVal
                    )
                }

                viewModel.getFiltersUpdatedEvent().next(emptyMap())
            })

            // Seed the wrapper from the active search query when it has no value yet
            if (filterWrapper.selectedValue == null) {
                // Seeds only wrappers that have no value yet. Range bounds are read back as
                // strings, which matches the Pair<String?, String?> casts used in the listener.
                when (filterWrapper.valueTypeCode) {
                    ValueType.INTEGER_RANGE.code, ValueType.DATE_RANGE.code -> {
                        val min = viewModel.getActiveSearchQuery().valueForKey<Any>(filterWrapper.rangeKeys.first)?.toString()
                        val max = viewModel.getActiveSearchQuery().valueForKey<Any>(filterWrapper.rangeKeys.second)?.toString()
                        filterWrapper.selectedValue = (Pair(min, max))
                    }

                    ValueType.LONGS.code -> {
                        filterWrapper.selectedValue = (
                            viewModel.getActiveSearchQuery().valueForKey<Any>(filterWrapper.key) as List<Any?>?
                        )
                    }

                    else -> {
                        val value = viewModel.getActiveSearchQuery().valueForKey<Any>(filterWrapper.key)
                        // For sub-map filters, the stored value is a map and only the entry under
                        // subMapKey becomes the selection.
                        if (filterWrapper.filter.subMapKey != null && value != null) {
                            filterWrapper.selectedValue = (
                                (value as Map<String, *>)[filterWrapper.filter.subMapKey as String]
                            )
                        } else {
                            filterWrapper.selectedValue = (
                                viewModel.getActiveSearchQuery().valueForKey<Any>(filterWrapper.key)
                            )
                        }
                    }
                }
            }

            // Location filters are rebuilt from the query every time, overwriting any value seeded
            // above. A key whose paired list is empty becomes a flat set of strings; any other key
            // becomes a nested map. A repeated key keeps its first entry. The listener checks the
            // control type before the value type code, so setting code 98 does not change that
            // routing.
            if (GenericEmbeddingParent.resolveControlType(filterWrapper.filter) == GenericEmbeddingParent.ControlType.Location) {
                val locationKeys = FilterUtils.locationKeys(filterWrapper.filter)
                val locationData = FilterSelections()
                for (pair in locationKeys) {
                    val key = pair.first
                    if (pair.second.isEmpty()) {
                        if (!locationData.flatSelections.containsKey(key)) {
                            val values = viewModel.getActiveSearchQuery().valueForKey<Any>(key) as List<*>? ?: emptyList<Any>()
                            locationData.flatSelections[key] = values.mapItems { it.toString() }.toMutableSet()
                        }
                        continue
                    }
                    if (!locationData.nestedSelections.containsKey(key)) {
                        locationData.nestedSelections[key] =
                            (viewModel.getActiveSearchQuery().valueForKey<Any>(key) ?: LinkedHashMap<String, List<String>>())
                                as MutableMap<String, List<String>>
                    }
                }
                filterWrapper.selectedValue = (locationData)
                filterWrapper.valueTypeCode = 98
            }
        }

        // The list is stored first, so updateHasActiveFilters and the adapter's setFilters both
        // see the new wrappers.
        viewModel.setFilterWrappers(filterWrappers)

        viewModel.updateHasActiveFilters()

        (binding.fViewPager.adapter as? AgentFiltersPageAdapter)?.setFilters(listingTypeIndex, viewModel.getFilterWrappers())

        viewModel.getLoadingLiveData().value = false
    }

    /**
     * The title is set only for market watch. Editing shows a back arrow; every other mode shows a
     * close icon.
     */
    private fun setupToolbar(isMarketWatch: Boolean, editMarketWatchFilters: Boolean) {
        setSupportActionBar(binding.fToolbar)
        binding.fToolbar.setNavigationOnClickListener { closeWithConfirmation() }
        if (isMarketWatch) { binding.fToolbar.setTitle(if (editMarketWatchFilters) R.string.market_watch_filters else R.string.create_market_watch) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (editMarketWatchFilters) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }
    }

    /**
     * For 7 days this gives the current time minus 604,800,000 milliseconds; null stays null.
     */
    private fun relativeDaysToMillis(relativeDaysInPast: Long?): Long? = if (relativeDaysInPast == null) {
        null
    } else {
        System.currentTimeMillis() - (relativeDaysInPast * 24L * 60L * 60L * 1000L)
    }

    /**
     * Submitting only starts the search. The result comes back through the search event subscribed
     * in setupBindings.
     */
    private fun applyFilters() {
        viewModel.submitSearch()
        spinner.show()
        hideKeyboard()
    }

    /**
     * Disabling user input keeps the pager on the page chosen by listingTypeIndex, since no tabs
     * remain to switch pages.
     */
    private fun hideTabs() {
        binding.apply {
            fTabLayout.isVisible = false
            fViewPager.isUserInputEnabled = false
        }
    }

    private fun clearAllFilters() {
        viewModel.clearFilters()
    }

    /**
     * A receiver that is not a Collection gives an empty list. For listOf(1, null, ""), only 1 is
     * passed to transform.
     */
    private fun <T> Any?.mapItems(transform: (Any) -> T): List<T> {
        return (this as? Collection<*>)?.filterNotNull()?.filter { it.toString().isNotEmpty() }?.map(transform) ?: emptyList()
    }

    /**
     * The dialog appears only when filters changed, with plural wording when countResults is above
     * 1. Discarding finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private fun closeWithConfirmation() {
        if (viewModel.hasChangedFilters()) {
            ConfirmationDialog(
                this,
                "",
                getString(if (viewModel.countResults() > 1) R.string.filters_changes_message else R.string.filters_changes_message_singular),
                getString(if (viewModel.countResults() > 1) R.string.apply_filters else R.string.apply_filter),
                getString(if (viewModel.countResults() > 1) R.string.discard_changes else R.string.discard_change),
                { applyFilters() },
                { finish() }
            ).create().show()
        } else {
            finish()
        }
    }

    private fun handleMarketWatchResult(result: ActivityResult) {
        // Every extra is read null-safely, so a result with no data leaves all four values null.
        val marketWatchId = result.data?.getStringExtra("market_watch_id")
        val isSaved = result.data?.getBooleanExtra("save_market_watch", false)
        val snackBarMessage = result.data?.getStringExtra("snack_bar_message")
        val isCreateMarketWatch =
            result.data?.getBooleanExtra("is_create_market_watch", false)

        // Only a saved market watch is forwarded to the caller. Any other result leaves this
        // screen open.
        if (isSaved.orFalse()) {
            val intent = Intent()
            intent.putExtra("market_watch_id", marketWatchId)
            intent.putExtra("snack_bar_message", snackBarMessage)
            intent.putExtra("is_create_market_watch", isCreateMarketWatch)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /** Keeps the layer choices on this screen's intent, under the keys it was started with. */
    private fun Intent.updateLayerExtras(schoolsLayerEnabled: Boolean, floodZonesLayerEnabled: Boolean) {
        putExtra("key_schools_layer_enabled", schoolsLayerEnabled)
        putExtra("key_flood_zones_layer_enabled", floodZonesLayerEnabled)
    }

    companion object {
        /**
         * Value type code used for map-valued fields passed to modifyField.
         */
        private const val TYPE_OBJECT = 97
        private const val DEFAULT_TIME_FRAME = 24
    }
}
