/*
 * A bottom sheet that shows agent-only confidential listing data as a sticky-header list. It can
 * optionally open already scrolled to one subcategory. create serializes the section models and
 * the optional subcategory into the arguments bundle. The view model is built from those models
 * through the app component and supplies the rows and the row and link click listeners to the
 * adapter. After the adapter takes the list, the view scrolls to the section whose title matches
 * the subcategory's name, or stays at the top.
 */
package com.cydevex.compass.listingsV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsSubCategory
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import com.cydevex.designsystem.library.components.list.StickyHeaderRecyclerView
import unnamed.AppComponent
import unnamed.BottomsheetStickyListBinding
import unnamed.ConfidentialDataAdapter
import unnamed.ConfidentialDataViewModel
import unnamed.SectionModel
import unnamed.SectionViewHolderFactory
import unnamed.ViewModelFactory
import unnamed.ListingAnalytics2
import unnamed.confidentialDataViewModel

class ConfidentialDataBottomSheetFragment : ExpandedBottomSheetFragment() {

    private lateinit var binding: BottomsheetStickyListBinding
    /**
     * Unchecked cast: if the arguments are missing or the value is not a List, this becomes an
     * empty list.
     */
    private val confidentialData by lazy {
        arguments?.getSerializable(CONFIDENTIAL_DATA_KEY) as? List<SectionModel> ?: listOf()
    }

    /**
     * Scoped to this fragment; the factory lambda runs only when the provider has no such view
     * model yet, so the arguments are read when it is first created.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext())
                .confidentialDataViewModel(confidentialData)
        }).get(ConfidentialDataViewModel::class.java)
    }

    /**
     * Constructor utility for creating the custom Confidential bottom sheet
     **/
    companion object {
        private const val CONFIDENTIAL_DATA_KEY = "confidential_data_key"
        private const val CONFIDENTIAL_DATA_SECTION = "confidential_data_section"

        fun create(
            sections: List<SectionModel>,
            section: ListingDetailsSubCategory? = null
        ) = ConfidentialDataBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable(CONFIDENTIAL_DATA_KEY, ArrayList(sections))
                // A null section is stored as-is and read back as null, which means no scrolling.
                putSerializable(CONFIDENTIAL_DATA_SECTION, section)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetStickyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sectionToScroll = arguments?.getSerializable(CONFIDENTIAL_DATA_SECTION) as? ListingDetailsSubCategory
        binding.root.clipToOutline = true

        binding.header.setTitle(context?.getString(R.string.confidential_data))
        binding.header.setSubTitle(context?.getString(R.string.agent_only))
        // The orange subtitle color is applied only while a context is available.
        context?.run {
            binding.header.subTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.orange_80))
        }

        val listView = binding.stickyList

        setupStickyList(listView, sectionToScroll)

        trackAnalytics()
    }

    private fun trackAnalytics() {
        ListingAnalytics2.instance.trackViewMoreLess("confidential_data")
    }

    private fun scrollListTo(recyclerView: StickyHeaderRecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /**
     * The subcategory is matched by its enum name against each title, e.g. titles ["A", "B"] with
     * name "B" give 1; a null or unmatched section gives 0, the top.
     */
    private fun indexOfSection(
        models: List<SectionModel>,
        sectionToScroll: ListingDetailsSubCategory?
    ): Int {
        var scrollToIndex = 0

        if (sectionToScroll == null) return scrollToIndex

        scrollToIndex = models.indexOfFirst { section ->
            section.title == sectionToScroll.name
        }

        if (scrollToIndex < 0) {
            scrollToIndex = 0
        }

        return scrollToIndex
    }

    private fun setupStickyList(
        view: StickyHeaderRecyclerView,
        sectionToScroll: ListingDetailsSubCategory?
    ) {
        // The index is computed from the same sectionModels() list that is submitted below.
        val scrollToIndex = indexOfSection(viewModel.sectionModels(), sectionToScroll)
        val adapter = ConfidentialDataAdapter(
            SectionViewHolderFactory.create(),
            viewModel.rowClickListener(),
            viewModel.linkClickListener()
        )
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(view.context)
        // The scroll runs inside the callback passed to submitList, so it waits for the adapter to
        // call back after taking the list instead of running against an adapter that may still be
        // empty.
        adapter.submitList(viewModel.sectionModels()) {
            scrollListTo(view, scrollToIndex)
        }
    }
}
