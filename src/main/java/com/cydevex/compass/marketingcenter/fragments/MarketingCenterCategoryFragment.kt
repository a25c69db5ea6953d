/*
 * Lists either a category's templates or the user's own designs in a two-column grid, depending on
 * whether the "navData" argument carries a category id. onViewCreated binds the view model's
 * LiveData (documents, loading, count, error, delete status) to the grid, progress bar, count line
 * and empty line. It fetches only when no documents are held yet. Scrolling near the end sets the
 * next page and refreshes, and the category, format and sort dialogs pass their choices to the
 * view model.
 */
package com.cydevex.compass.marketingcenter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.marketingcenter.adapters.MarketingCenterDesignAdapter
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterCategoryViewModel
import com.cydevex.router.models.nav.MarketingCenterCategoryNavData
import unnamed.AppComponent
import unnamed.DagNode
import unnamed.DesignDataModel
import unnamed.EndlessScrollListener
import unnamed.FragmentMarketingCenterCategoryBinding
import unnamed.SocialMediaAnalytics
import unnamed.ViewModelFactory
import unnamed.marketingCenterCategoryViewModel
import unnamed.setVisible

/**
 * One category of the marketing center: its templates, or, opened without a category, the user's
 * own designs. Paged as the grid scrolls; the category, format and sort choices start the list
 * again. A tap on a template makes a design from it; a long press on one of the user's designs
 * offers to delete it.
 */
class MarketingCenterCategoryFragment : BaseFragment() {

    private lateinit var binding: FragmentMarketingCenterCategoryBinding

    @Suppress("DEPRECATION")
    private val navData: MarketingCenterCategoryNavData? by lazy {
        // Read lazily from the "navData" argument; a missing argument gives null, which puts the
        // screen in documents mode.
        arguments?.getParcelable<MarketingCenterCategoryNavData>("navData")
    }

    /** Without a category the screen shows the user's own designs. */
    private val showDocuments: Boolean get() = navData?.categoryId == null

    /**
     * The factory runs only when this fragment has no such view model yet, so the mode and
     * category id are taken at that time. In documents mode the id is "".
     */
    private val viewModel: MarketingCenterCategoryViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).marketingCenterCategoryViewModel(showDocuments, navData?.categoryId.orEmpty())
        }).get(MarketingCenterCategoryViewModel::class.java)
    }

    /**
     * Created with the fragment, before any view exists; only its handlers refer to the fragment.
     */
    private val adapter = MarketingCenterDesignAdapter(sized = true, onClick = ::onDesignClicked, onLongClick = ::onDesignLongClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketingCenterCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = navData?.header.orEmpty()
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        viewModel.setScreenWidth(resources.displayMetrics.widthPixels.toDouble())
        viewModel.setCategories(navData?.categories?.let { ArrayList(it) })

        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The listener supplies the next page number; the page is set before refresh so the
        // request asks for that page.
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) {
                viewModel.setCurrentPage(page)
                viewModel.refresh()
            }
        })

        binding.filterButton.text = getString(R.string.marketing_center_categories)
        // The filter appears only for templates whose nav data has categories.
        binding.filterButton.setVisible(!showDocuments && !navData?.categories.isNullOrEmpty())
        binding.filterButton.setOnClickListener { chooseCategories() }
        binding.formatButton.text = getString(R.string.marketing_center_format)
        binding.formatButton.setOnClickListener { chooseFormat() }
        // The current sort option serves as an index into the sort labels.
        binding.sortButton.text = viewModel.getSortLabels()[viewModel.getSortOption()]
        binding.sortButton.setOnClickListener { chooseSort() }

        // Submits a copy, because ListAdapter ignores a list that is the same instance it already
        // holds.
        viewModel.getDocuments().observe(viewLifecycleOwner) { designs ->
            adapter.submitList(designs?.toList())
            binding.emptyText.text = getString(R.string.marketing_center_no_designs)
            // The empty line needs loading to be exactly false; a null status keeps it hidden.
            binding.emptyText.setVisible(viewModel.isListEmpty && viewModel.getLoadingStatus().value == false)
        }
        viewModel.getLoadingStatus().observe(viewLifecycleOwner) { loading ->
            binding.progressBar.setVisible(loading)
            binding.emptyText.setVisible(!loading && viewModel.isListEmpty)
        }
        viewModel.getCount().observe(viewLifecycleOwner) { count ->
            binding.countText.text = resources.getQuantityString(R.plurals.marketing_center_design_count, count, count)
        }
        // Replaces the empty text with the error text; the next documents update sets it back.
        viewModel.getErrorEvent().observe(viewLifecycleOwner) {
            binding.emptyText.text = getString(R.string.marketing_center_error)
            binding.emptyText.setVisible(true)
        }
        viewModel.getDeleteStatus().observe(viewLifecycleOwner) { (deleted, design) ->
            if (deleted && design != null) {
                // After a successful delete, the design is dropped by id and the count goes down
                // by one, so 5 becomes 4; a null count becomes 0.
                viewModel.getDocuments().value = viewModel.getDocuments().value?.filterNot { it.model.id == design.id }?.toMutableList()
                viewModel.getCount().value = (viewModel.getCount().value ?: 1) - 1
            }
        }

        // Skipped when a retained view model still has designs, so a recreated view does not fetch
        // again.
        if (viewModel.getDocuments().value.isNullOrEmpty()) {
            viewModel.refresh()
            viewModel.fetchFilters()
        }
    }

    /**
     * The categories and their subcategories, checked as selected. A checked category takes all of
     * its subcategories; a category with only some checked is partly selected.
     */
    private fun chooseCategories() {
        val roots = viewModel.getCategoryNodes().toList()
        // Flattens two levels into dialog rows: each root followed by its children. Roots A(a1,
        // a2) and B(b1) give [A, a1, a2, B, b1].
        val rows = roots.flatMap { root -> listOf(root) + root.children }
        // Only a full CHECK starts ticked, so a partly selected root opens unticked. Cancel
        // discards the ticks, since they live in this array only.
        val checked = rows.map { it.state == DagNode.CHECK }.toBooleanArray()
        val labels = rows.map { if (it in roots) it.displayText else "    ${it.displayText}" }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setMultiChoiceItems(labels, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.marketing_center_apply) { _, _ ->
                roots.forEach { root ->
                    val rootChecked = checked[rows.indexOf(root)]
                    // A ticked root ticks all of its children. If A is unticked but a2 is ticked,
                    // A becomes PARTIAL_CHECK.
                    root.children.forEach { it.state = if (rootChecked || checked[rows.indexOf(it)]) DagNode.CHECK else DagNode.UNCHECK }
                    root.state = when {
                        rootChecked -> DagNode.CHECK
                        root.children.any { it.state == DagNode.CHECK } -> DagNode.PARTIAL_CHECK
                        else -> DagNode.UNCHECK
                    }
                }
                viewModel.updateCategoryNodes(roots)
            }
            .setNegativeButton(R.string.marketing_center_cancel, null)
            .show()
    }

    private fun chooseFormat() {
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(viewModel.getFormatLabels().toTypedArray(), viewModel.getFormatFilter()) { dialog, which ->
                dialog.dismiss()
                SocialMediaAnalytics.INSTANCE.trackFormatFiltered(viewModel.getFormatLabels()[which])
                viewModel.setFormatFilter(which)
            }
            .show()
    }

    private fun chooseSort() {
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(viewModel.getSortLabels().toTypedArray(), viewModel.getSortOption()) { dialog, which ->
                dialog.dismiss()
                SocialMediaAnalytics.INSTANCE.trackSortChanged(viewModel.getSortLabels()[which])
                // The button label is updated here because the sort option has no observer on this
                // screen.
                binding.sortButton.text = viewModel.getSortLabels()[which]
                viewModel.setSortOption(which)
            }
            .show()
    }

    private fun onDesignClicked(design: DesignDataModel) {
        SocialMediaAnalytics.INSTANCE.trackAssetPreviewed(if (showDocuments) "recent_projects" else "category", design.id, design.title)
        // Every tap is tracked, but only a template generates a document; a tap on one of the
        // user's own designs is only tracked.
        if (!showDocuments) viewModel.generateDocument(design.id)
    }

    private fun onDesignLongClicked(design: DesignDataModel) {
        // Templates can't be deleted. For the user's own designs, the delete runs only after
        // confirmation, and its result comes back through the delete status observer.
        if (!showDocuments) return
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.marketing_center_delete_design)
            .setPositiveButton(R.string.marketing_center_delete) { _, _ -> viewModel.deleteDocument(design) }
            .setNegativeButton(R.string.marketing_center_cancel, null)
            .show()
    }
}
