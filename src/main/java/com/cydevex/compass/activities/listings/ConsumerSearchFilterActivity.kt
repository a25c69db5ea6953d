/*
 * Runs a two-tab filter screen for a search query passed in through intent extras, with one
 * ConsumerFiltersFragment page per tab in a ViewPager2. Page selection drives the filter view
 * model's listing type. Query changes from that view model go to a second view model, whose
 * listing counts update the apply button's title and subtitle. Applying filters returns the query,
 * the active filter count and the two layer flags as an OK result. The toolbar, the up item and
 * system back all go through confirmExit, which may ask before discarding changes.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.viewpager2.widget.ViewPager2
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.ConsumerFiltersFragment
import com.cydevex.compass.viewmodels.listings.ConsumerSearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.corelibrary.agtc.collectFlow
import com.cydevex.designsystem.library.extensions.dpToPx
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivityConsumerSearchFilterBinding
import unnamed.AppComponent
import unnamed.AppDispatchers
import unnamed.AreaFormatter
import unnamed.ConfirmationDialog
import unnamed.ConsumerFiltersPagerAdapter
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.setupViewPager
import com.cydevex.compass.factories.consumerSearchFilterViewModel
import com.cydevex.compass.factories.searchViewModel

class ConsumerSearchFilterActivity : BaseActivity(), NavigationHost {

    private lateinit var binding: ActivityConsumerSearchFilterBinding

    /**
     * Built lazily on first access, so it can only be read once the intent is available, from
     * onCreate onward. A missing or wrongly typed query extra falls back to an empty
     * SearchQuery(), and both layer flags default to false.
     */
    private val viewModel: ConsumerSearchFilterViewModel by lazy {
        val searchQuery = intent.getSerializableExtra("search_container_search_query") as? SearchQuery ?: SearchQuery()
        val areSchoolsLayerEnabled =
            intent.getBooleanExtra("key_schools_layer_enabled", false)
        val areFloodZonesLayerEnabled =
            intent.getBooleanExtra("key_flood_zones_layer_enabled", false)
        ViewModelProvider(
            this,
            ViewModelFactory {
                with(AppComponent.from(this)) {
                    viewModelFactory().consumerSearchFilterViewModel(
                        searchQuery,
                        areSchoolsLayerEnabled,
                        areFloodZonesLayerEnabled
                    )
                }
            }
        )[ConsumerSearchFilterViewModel::class.java]
    }
    
    /**
     * A separate view model seeded from the same query extra, used here only to look up listing
     * counts for the query the filter view model emits.
     */
    private val searchViewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory {
                with(AppComponent.from(this)) {
                    viewModelFactory().searchViewModel(
                        intent.getSerializableExtra("search_container_search_query") as? SearchQuery ?: SearchQuery()
                    )
                }
            }
        )[SearchViewModel::class.java]
    }

    /**
     * Lazy so that the same instance is registered in setUpBindings and unregistered in onDestroy.
     * The page position indexes viewModel.listingTypes directly, so that list needs an entry for
     * each of the two pages.
     */
    private val onPageChangeCallback by lazy { object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.selectListingType(viewModel.listingTypes[position])
            viewModel.onListingTypeChanged()
            (binding.fViewPager.adapter as? ConsumerFiltersPagerAdapter)?.setSelectedTab(position)
        }
    } }
    
    /**
     * Maps the view model's listing type back to a page index: ListingType.LISTING gives 1 and any
     * other type gives 0.
     */
    private val selectedTabPosition get() =
        if (viewModel.listingType == ListingType.LISTING) 1 else 0

    /**
     * The binding must be inflated before the toolbar and bindings are set up, because both read
     * it. The back callback sends system back through the same confirmExit check as the toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsumerSearchFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        setUpBindings()
        onBackPressedDispatcher.addCallback(this) {
            confirmExit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.consumer_search_filter_menu, menu)
        return true
    }
    
    /**
     * Unregister the PagerChanged Callback
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same lazy callback instance that setUpBindings registered on the pager.
        binding.fViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items still fall through to super, and its result is what gets returned.
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                confirmExit()
            }

            R.id.reset -> resetFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Disable the reset button if there is nothing to reset
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A null resetEnabledState counts as disabled. The collector in setUpBindings calls
        // invalidateOptionsMenu on each change, so this runs again.
        menu.findItem(R.id.reset)?.isEnabled = viewModel.resetEnabledState.value == true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Sets up the [ViewPager2] with [ConsumerFiltersFragment]
     * and functions for the reset button and applying the selected filters.
     */
    private fun setUpBindings() {
        binding.apply {
            // The subtitle starts fully transparent. Only the listing count collector fades it in,
            // when there are cmpss listings.
            fFilterSubtitle.alpha = 0f
            fApplyFilters.setOnClickListener(this@ConsumerSearchFilterActivity::onApplyClick)
            with(fViewPager) {
                // Keeps the already initialized fragments in memory
                offscreenPageLimit = 1
                setupViewPager()

                // Both pages are built from the same extras. Index 0 is labelled buy and index 1
                // rent in configureTab.
                val fragments = listOf(
                    ConsumerFiltersFragment.newInstance(intent.extras),
                    ConsumerFiltersFragment.newInstance(intent.extras)
                )
                adapter = ConsumerFiltersPagerAdapter(this@ConsumerSearchFilterActivity, fragments)

                registerOnPageChangeCallback(onPageChangeCallback)
                // The starting page follows the view model's listing type through
                // selectedTabPosition.
                currentItem = selectedTabPosition
            }

            // Links the TabLayout with the ViewPager.
            TabLayoutMediator(fTabs, binding.fViewPager, this@ConsumerSearchFilterActivity::configureTab).attach()

            // Keeps the adapter's selected tab in sync when the view model changes the listing
            // type itself rather than through a page swipe.
            viewModel.listingTypeChanges.subscribe(AppDispatchers.main(), {
                (binding.fViewPager.adapter as? ConsumerFiltersPagerAdapter)?.setSelectedTab(selectedTabPosition)
            })

            // Each list update is forwarded to the page that matches the current listing type.
            viewModel.listUpdateEvent.observe(this@ConsumerSearchFilterActivity) {
                (binding.fViewPager.adapter as? ConsumerFiltersPagerAdapter)?.updateItem(selectedTabPosition, it)
            }
            viewModel.resetEnabledState.asFlow().collectFlow(AppDispatchers.main()) {
                invalidateOptionsMenu()
            }
            // On success, returns the applied query, filter count and layer flags as RESULT_OK,
            // then writes the layer flags into this activity's own intent. The error callback
            // returns RESULT_CANCELED instead. Both paths finish the screen.
            viewModel.appliedSearchQuery.subscribe(AppDispatchers.main(), { searchQuery ->
                Intent().apply {
                    putExtra("search_query", searchQuery)
                    putExtra("num_active_filters", viewModel.activeFiltersCount)
                    putExtra("key_schools_layer_enabled", viewModel.isSchoolsLayerEnabled)
                    putExtra("key_flood_zones_layer_enabled", viewModel.isFloodZonesLayerEnabled)
                }.also {
                    setResult(Activity.RESULT_OK, it)
                }
                finish()
                ListingsIntentHelper.putLayerExtras(
                    intent,
                    areSchoolsLayerEnabled = viewModel.isSchoolsLayerEnabled,
                    areFloodZonesLayerEnabled = viewModel.isFloodZonesLayerEnabled,
                )
            }, {
                Intent().run {
                    setResult(Activity.RESULT_CANCELED, this)
                }
                finish()
            })
            
            // Each query change first collapses the counter area to the 48dp title alone and shows
            // loading. Only then is a new count requested. A null query requests no count, so the
            // loading state stays in place.
            viewModel.searchQueryChanges.observe(this@ConsumerSearchFilterActivity) { searchQuery ->
                fFilterSubtitle.animate().alpha(0f).translationY(dpToPx(0).toFloat()).setDuration(0L)
                fFilterSubtitle.visibility = View.GONE
                fFilterTitleOnly.height = dpToPx(48)
                fFilterTitleOnly.animate().translationY(0f).setDuration(0)
                fFilterTitleOnly.showLoading()
                
                searchQuery?.let(searchViewModel::getNumOfListings)
            }
            
            // The emitted pair holds the total listing count and the cmpss listing count. A
            // positive cmpss count shifts the title up and anchors the subtitle below it. The
            // subtitle's top margin is half the title height plus 6dp. For example, at density 2 a
            // 96px title gives 48 + 12 = 60px.
            searchViewModel.numOfListings.asFlow().collectFlow(AppDispatchers.main()) { (listingCount, cmpssListingCount) ->
                fFilterTitleOnly.hideLoading()
                if (cmpssListingCount > 0) {
                    binding.fFilterTitleOnly.apply {
                        text = getString(R.string.agent_filters_apply_button, AreaFormatter.formatCount(listingCount))
                        animate().translationY(dpToPx(-9).toFloat()).setDuration(COUNTERS_ANIM_TIME)
                    }
                    binding.fFilterSubtitle.apply {
                        (layoutParams as CoordinatorLayout.LayoutParams)
                            .also {
                                it.anchorId = fFilterTitleOnly.id
                                it.gravity = Gravity.BOTTOM
                                it.setMargins(0, binding.fFilterTitleOnly.height / 2 + dpToPx(6), 0, 0)
                            }
                        height = dpToPx(24)
                        text = getString(R.string.consumer_filters_incl_only_cmpss, cmpssListingCount.toString())
                        visibility = View.VISIBLE
                        animate().alpha(1f).translationY(dpToPx(-6).toFloat()).setDuration(COUNTERS_ANIM_TIME)
                    }
                } else {
                    // If the subtitle is already gone, only the title's text and height are
                    // refreshed. Otherwise the title animates back to its resting position and the
                    // subtitle is hidden.
                    if (binding.fFilterSubtitle.visibility == View.GONE) {
                        binding.fFilterTitleOnly.apply {
                            height = dpToPx(48)
                            text = getString(R.string.agent_filters_apply_button, AreaFormatter.formatCount(listingCount))
                        }
                    } else {
                        binding.fFilterTitleOnly.apply {
                            text = getString(R.string.agent_filters_apply_button, AreaFormatter.formatCount(listingCount))
                            animate().translationY(0f).setDuration(COUNTERS_ANIM_TIME)
                        }
                        binding.fFilterSubtitle.apply {
                            animate().alpha(0f).translationY(dpToPx(0).toFloat()).setDuration(COUNTERS_ANIM_TIME)
                            visibility = View.GONE
                        }
                    }
                }
            }
            
            // The progress bar is hidden once all views and observers are wired.
            fProgressBar.visibility = View.GONE
        }
    }

    /**
     * Set up the [Toolbar] as the action bar; navigating up confirms before re-opening the previous activity.
     */
    private fun setUpToolbar() {
        binding.fToolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Toolbar navigation goes through confirmExit, the same as the home item and system
            // back.
            setNavigationOnClickListener(this@ConsumerSearchFilterActivity::onNavigationClick)
        }
    }

    private fun onNavigationClick(view: View) {
        confirmExit()
    }

    private fun onApplyClick(view: View) {
        applyFilters()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 is labelled buy and any other position rent.
        tab.text = getString(if (position == 0) R.string.buy else R.string.rent)
    }
    
    /**
     * If there are filter changes, shows a confirmation dialog before leaving the screen.
     */
    private fun confirmExit() {
        // Singular or plural wording is picked by activeFiltersCount: a count of 0 or 1 gets the
        // singular strings. The positive action applies the filters, and the result is then set by
        // the appliedSearchQuery subscriber. The negative action finishes without setting a
        // result.
        if (viewModel.hasFilterChanges()) {
            ConfirmationDialog(
                this,
                "",
                if (viewModel.activeFiltersCount > 1) getString(R.string.filters_changes_message) else getString(R.string.filters_changes_message_singular),
                getString(if (viewModel.activeFiltersCount > 1) R.string.apply_filters else R.string.apply_filter),
                getString(if (viewModel.activeFiltersCount > 1) R.string.discard_changes else R.string.discard_change),
                this::applyFilters,
                { finish() },
            ).create().show()
        } else {
            finish()
        }
    }

    private fun resetFilters() {
        hideKeyboard()
        // Resets to the view model's defaultFilters. The observers set up in setUpBindings then
        // refresh the pages and the counts.
        viewModel.resetFilters(viewModel.defaultFilters)
    }

    private fun applyFilters() {
        hideKeyboard()
        // Does not finish the screen itself: finishing happens when appliedSearchQuery emits or
        // fails.
        viewModel.applyFilters()
    }

    companion object {
        /**
         * Duration in milliseconds for the title and subtitle counter animations.
         */
        private const val COUNTERS_ANIM_TIME = 500L
    }
}
