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
import com.instabug.library.bm5
import com.instabug.library.fp8
import com.instabug.library.g19
import com.instabug.library.lf9
import kotlinx.coroutines.Dispatchers
import com.instabug.library.mm3
import com.instabug.library.nf4
import com.instabug.library.nq9
import com.instabug.library.u06
import com.instabug.library.yh0
import java.text.NumberFormat
import java.util.Locale
import unnamed.AppComponent
import unnamed.unsharedCollectionsListViewModel

class MeUnSharedCollectionFragment : BaseFragment() {
    private lateinit var binding: mm3
    private val viewModel by lazy {
        AppComponent.from(requireContext()).unsharedCollectionsListViewModel()
    }

    /**
     * Fails on first use if the parent fragment is not a NavHostFragment.
     */
    private val navController by lazy { (parentFragment as NavHostFragment).navController }
    private val collectionCardAdapter by lazy { lf9() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = mm3.W(inflater, container, false)
        return binding.t()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setSearchVisible(yh0.a(viewModel.getBoardsData().e()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadRecentBoards()
        bindToolbar()
        setupViewBindings()
    }

    private fun bindToolbar() {
        binding.W.apply {
            title = getString(com.cydevex.compass.R.string.unshared_collections)
            setNavigationOnClickListener { activity?.onBackPressed() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    android.R.id.home -> true
                    com.cydevex.compass.R.id.menu_start_search -> {
                        viewModel.setSearchVisible(true)
                        val text = binding.R.text
                        nq9.o(
                            binding.T,
                            !(text == null || fp8.w(text))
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
            T.setOnClickListener(
                ClearSearchClickListener(this)
            )
            S.setOnClickListener(
                ClearSearchAndResetListener(this@MeUnSharedCollectionFragment, this)
            )
            // A no-arg Handler uses the calling thread's looper, here the main thread, so the
            // delayed search runs on it.
            val handler = Handler()
            R.addTextChangedListener(
                SearchTextWatcher(this, handler, this@MeUnSharedCollectionFragment)
            )

            V.setOnRefreshListener {
                // Refresh passes the current query, so the results stay filtered.
                viewModel.loadRecentBoards(R.text.toString())
            }

            a0.layoutManager = LinearLayoutManager(requireContext())
            a0.adapter = collectionCardAdapter
            a0.isNestedScrollingEnabled = false

            viewModel.getBoards()
                    .a().subscribe(
                Dispatchers.Main,
                onNext = { data ->
                    val formattedCount =
                        NumberFormat
                            .getNumberInstance(Locale.US)
                            .format(
                                nf4.a(
                                    data.size
                                )
                            )
                    // The plural form is chosen from the raw count, while formattedCount supplies
                    // grouped digits, for example 1234 becomes "1,234" under Locale.US.
                    X.setText(
                        resources.getQuantityString(
                            com.cydevex.compass.R.plurals.result_count,
                            nf4.a(
                                data.size
                            ),
                            formattedCount
                        ).lowercase()
                    )
                    P.setText(
                        getString(
                            com.cydevex.compass.R.string.no_results_found_for_location,
                            R.text
                        )
                    )
                    a0.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                    // Reassigning the same params requests a new layout, so the list re-measures
                    // after its contents or visibility change.
                    a0.layoutParams = a0.layoutParams

                    collectionCardAdapter.o(data)
                    binding.W.menu?.findItem(com.cydevex.compass.R.id.menu_start_search)?.isVisible =
                        data.isEmpty()
                            .not()
                })


            collectionCardAdapter.l().subscribe(
                Dispatchers.Main,
                onNext = { collection ->
                    u06.a(
                        navController,
                        bm5.a(
                            CollectionFragmentNavData(
                                collection.a().id,
                                name = collection.a().name,
                                thumbnailUrl = collection.a().entity?.thumbnailUrl
                            )
                        )
                    )
                })

            viewModel.getRefreshing().a().subscribe(
                Dispatchers.Main,
                onNext = {
                    // Only the end of a refresh is mirrored; a true value never sets
                    // V.isRefreshing.
                    if (!it) {
                        V.isRefreshing = false
                    }
                }
            )

            viewModel.getBoardsData().h(viewLifecycleOwner) { display ->
                nq9.o(U, display)
                if (!display) {
                    nq9.k(R)
                } else {
                    g19.c(R, requireActivity())
                }
            }
            viewModel.getLoading().a().subscribe(
                Dispatchers.Main,
                onNext = { display ->
                    with(binding) {
                        Z.visibility = if (display && !V.j()) View.VISIBLE else View.GONE

                        // && binds tighter than ||, so this is (query non-empty and no boards) or
                        // loading or boards non-empty. Y therefore shows only when not loading,
                        // the list is empty and the query is empty.
                        val hasResults =
                            R.text.isNotEmpty() && viewModel.getBoards().b().isEmpty() || display || viewModel.getBoards().b()
                                .isNotEmpty()
                        Y.visibility = if (hasResults.not()) View.VISIBLE else View.GONE
                        // P depends only on the query and the board list, not on loading, so it
                        // can stay visible during a reload.
                        P.visibility =
                            if (R.text.isNotEmpty() && viewModel.getBoards().b().isEmpty()) View.VISIBLE else View.GONE
                        // Q hides only while loading with an empty list.
                        Q.visibility =
                            if (display && viewModel.getBoards().b().isEmpty()) View.GONE else View.VISIBLE
                    }
                })
        }
    }

    private class ClearSearchClickListener(
        private val binding: mm3
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clearing the text goes through SearchTextWatcher, which schedules a load with an
            // empty query unless the field was already empty.
            binding.R.setText("")
        }

    }

    private class ClearSearchAndResetListener(
        private val fragment: MeUnSharedCollectionFragment,
        private val binding: mm3,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            binding.R.setText("")
            fragment.viewModel.setSearchVisible(false)
        }
    }

    private class SearchTextWatcher(
        private val binding: mm3,
        private val handler: Handler,
        private val fragment: MeUnSharedCollectionFragment

    ) : TextWatcher {
        /**
         * Starts empty, so an initially empty field triggers no load.
         */
        var lastText: String = ""

        override fun afterTextChanged(s: Editable?) {
            // This runs before the unchanged-text check, so it applies on every change.
            nq9.o(
                binding.T,
                !(s == null || fp8.w(s))
            )
            // afterTextChanged also fires when the text is set to the same value, for example
            // clearing an already empty field. Returning here avoids a redundant load.
            if (lastText ==
                s.toString()
            ) {
                return
            }
            nq9.o(
                binding.T,
                !(s == null || fp8.w(s))
            )
            lastText = s.toString()
            // Debounce: only search once typing has paused
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                {
                    // lastText is read when the callback runs, so it holds the newest text. Typing
                    // "ab" then "abc" 300 ms apart cancels the first post and loads once with
                    // "abc".
                    fragment.viewModel.loadRecentBoards(lastText)
                },
                700,
            )
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }
}
