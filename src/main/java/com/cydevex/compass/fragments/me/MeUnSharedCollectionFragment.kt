/*
 * Shows the user's unshared collections in a list with a search bar that can be toggled and whose
 * loads wait for typing to pause. The fragment inflates its binding, starts a load, then
 * subscribes to view-model streams (boards, refreshing, loading, boardsData). These streams drive
 * the list, the result count, the empty and no-results states, the progress bar, and search-bar
 * and keyboard visibility. User input goes back the other way: typed text reaches loadRecentBoards
 * through SearchTextWatcher, pull-to-refresh reloads with the current query, and a tapped card
 * opens that collection. Because binding is lateinit, it must be inflated in onCreateView before
 * onViewCreated wires everything.
 */
package com.cydevex.compass.fragments.me

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.router.models.nav.CollectionFragmentNavData
import unnamed.CollectionCardAdapter
import unnamed.FlowSubscriber
import kotlinx.coroutines.Dispatchers
import java.text.NumberFormat
import java.util.Locale
import unnamed.AppComponent
import unnamed.FragmentMeUnsharedCollectionsBinding
import unnamed.dismissKeyboard
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.orZero
import unnamed.setVisible
import unnamed.showKeyboard
import unnamed.unsharedCollectionsListViewModel

class MeUnSharedCollectionFragment : BaseFragment() {
    private lateinit var binding: FragmentMeUnsharedCollectionsBinding
    /**
     * Resolved on first use through requireContext, so it may only be touched while the fragment
     * is attached.
     */
    private val viewModel by lazy {
        AppComponent.from(requireContext()).unsharedCollectionsListViewModel()
    }

    /**
     * The as cast throws if the parent is not a NavHostFragment.
     */
    private val navController by lazy { (parentFragment as NavHostFragment).navController }
    private val collectionCardAdapter by lazy { CollectionCardAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeUnsharedCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the current search-bar state when the screen comes back into view, treating a
        // missing value as hidden.
        viewModel.setSearchVisible(viewModel.boardsData.value.orFalse())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadRecentBoards()
        bindToolbar()
        setupViewBindings()
    }

    private fun bindToolbar() {
        binding.toolbar.apply {
            title = getString(com.cydevex.compass.R.string.unshared_collections)
            // The navigation icon acts like the system back button.
            setNavigationOnClickListener { activity?.onBackPressed() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    android.R.id.home -> true
                    com.cydevex.compass.R.id.menu_start_search -> {
                        // Existing query text is kept when the bar reopens, so the clear button is
                        // shown only if that text is non-blank.
                        viewModel.setSearchVisible(true)
                        val text = binding.searchEditText.text
                        binding.clearSearch.setVisible(!(text == null || text.isBlank())
                        )
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupViewBindings() {
        with(binding) {
            clearSearch.setOnClickListener(
                ClearSearchClickListener(this)
            )
            cancelSearch.setOnClickListener(
                ClearSearchAndResetListener(this@MeUnSharedCollectionFragment, this)
            )
            // Created on the main thread here, so debounced loads posted to it also run on the
            // main thread.
            val handler = Handler()
            searchEditText.addTextChangedListener(
                SearchTextWatcher(this, handler, this@MeUnSharedCollectionFragment)
            )

            swipeRefresh.setOnRefreshListener {
                // Refresh reuses the current query so the filter survives a pull-to-refresh.
                viewModel.loadRecentBoards(searchEditText.text.toString())
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = collectionCardAdapter
            recyclerView.isNestedScrollingEnabled = false

            // Count is grouped in US format (1234 becomes "1,234") while the plural form is chosen
            // from the raw size; the search menu item is offered only when there is at least one
            // board.
            viewModel.boards.subscribe(
                Dispatchers.Main,
                onNext = { data ->
                    val formattedCount =
                        NumberFormat
                            .getNumberInstance(Locale.US)
                            .format(
                                data.size.orZero()
                            )
                    resultCount.setText(
                        resources.getQuantityString(
                            com.cydevex.compass.R.plurals.result_count,
                            data.size.orZero(),
                            formattedCount
                        ).lowercase()
                    )
                    noResultsText.setText(
                        getString(
                            com.cydevex.compass.R.string.no_results_found_for_location,
                            searchEditText.text
                        )
                    )
                    recyclerView.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                    recyclerView.layoutParams = recyclerView.layoutParams

                    collectionCardAdapter.setItems(data)
                    binding.toolbar.menu?.findItem(com.cydevex.compass.R.id.menu_start_search)?.isVisible =
                        data.isEmpty()
                            .not()
                })


            FlowSubscriber.subscribe(
                Dispatchers.Main, collectionCardAdapter.itemClicks,
                onNext = { card ->
                    val collection = card.collection
                    navController.navigateSafely(
                        UnsharedFragmentDirections.toCollection(
                            CollectionFragmentNavData(
                                boardId = collection.collectionID,
                                boardTitle = collection.name
                            )
                        )
                    )
                })

            viewModel.refreshing.subscribe(
                Dispatchers.Main,
                onNext = {
                    // Only the end of a refresh is mirrored; a true value never sets
                    // swipeRefresh.isRefreshing.
                    if (!it) {
                        swipeRefresh.isRefreshing = false
                    }
                }
            )

            // Tied to the view lifecycle, so updates stop once the view is destroyed; showing the
            // bar also raises the keyboard and hiding it dismisses it.
            viewModel.boardsData.observe(viewLifecycleOwner) { display ->
                searchBar.setVisible(display)
                if (!display) {
                    dismissKeyboard(searchEditText)
                } else {
                    requireActivity().showKeyboard(searchEditText)
                }
            }
            viewModel.loading.subscribe(
                Dispatchers.Main,
                onNext = { loading ->
                    with(binding) {
                        // The progress bar stays hidden during a swipe refresh, so the swipe
                        // spinner is the only indicator.
                        progressBar.visibility = if (loading && !swipeRefresh.isRefreshing) View.VISIBLE else View.GONE

                        // && binds tighter than ||, so this is (query non-empty and no boards) or
                        // loading or boards non-empty. emptyState therefore shows only when not loading,
                        // the list is empty and the query is empty.
                        val hasResults =
                            searchEditText.text.isNotEmpty() && viewModel.boards.value.orEmpty().isEmpty() || loading || viewModel.boards.value.orEmpty()
                                .isNotEmpty()
                        // Example: query "abc", no boards, not loading gives hasResults true, so
                        // emptyState hides while noResultsText shows; an empty query in the same
                        // state shows emptyState instead.
                        emptyState.visibility = if (hasResults.not()) View.VISIBLE else View.GONE
                        // noResultsText depends only on the query and the board list, not on loading, so it
                        // can stay visible during a reload.
                        noResultsText.visibility =
                            if (searchEditText.text.isNotEmpty() && viewModel.boards.value.orEmpty().isEmpty()) View.VISIBLE else View.GONE
                        // resultsHeader hides only while loading with an empty list.
                        resultsHeader.visibility =
                            if (loading && viewModel.boards.value.orEmpty().isEmpty()) View.GONE else View.VISIBLE
                    }
                })
        }
    }

    /**
     * Only empties the text; SearchTextWatcher then sees the change and schedules a load with the
     * empty query.
     */
    private class ClearSearchClickListener(
        private val binding: FragmentMeUnsharedCollectionsBinding
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            binding.searchEditText.setText("")
        }

    }

    /**
     * Unlike the clear button, this also asks the view model to hide the search bar.
     */
    private class ClearSearchAndResetListener(
        private val fragment: MeUnSharedCollectionFragment,
        private val binding: FragmentMeUnsharedCollectionsBinding,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            binding.searchEditText.setText("")
            fragment.viewModel.setSearchVisible(false)
        }
    }

    private class SearchTextWatcher(
        private val binding: FragmentMeUnsharedCollectionsBinding,
        private val handler: Handler,
        private val fragment: MeUnSharedCollectionFragment

    ) : TextWatcher {
        /**
         * The query most recently scheduled; it starts empty, so an empty box that changes to
         * empty schedules nothing.
         */
        var lastText: String = ""

        override fun afterTextChanged(s: Editable?) {
            // Clear-button visibility is updated before the duplicate check, so it tracks the text
            // even when no load is scheduled.
            binding.clearSearch.setVisible(!(s == null || s.isBlank())
            )
            // Identical text returns early, so repeated change callbacks with the same content
            // post no new load.
            if (lastText ==
                s.toString()
            ) {
                return
            }
            binding.clearSearch.setVisible(!(s == null || s.isBlank())
            )
            lastText = s.toString()
            // Debounce: only search once typing has paused
            handler.removeCallbacksAndMessages(null)
            // Dropping pending callbacks first means typing "a", "ab", "abc" less than 700 ms
            // apart produces a single load with "abc".
            handler.postDelayed(
                {
                    // Reads lastText when the delay fires, not when it was posted, so the newest
                    // query is sent.
                    fragment.viewModel.loadRecentBoards(lastText)
                },
                700,
            )
        }

        /**
         * Required by TextWatcher; only afterTextChanged does any work.
         */
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        /**
         * Required by TextWatcher; left empty.
         */
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }
}
