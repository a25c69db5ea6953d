/*
 * Builds the marketing center home from one collateral load. The view model's LiveData drives a
 * progress bar and an error text, and on success it rebuilds the section views in
 * binding.sections. The user's recent projects come first, and only when there are documents.
 * After them comes one section per category that has templates, in category order. Each section's
 * "See all" and each tapped design go to the category screen, which receives the whole category
 * list along with the chosen category id, or a null id for the user's own designs.
 */
package com.cydevex.compass.marketingcenter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.collateral.collateralmodels.Category
import apiv3.gen.collateral.collateralmodels.Templates
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.marketingcenter.adapters.MarketingCenterDesignAdapter
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterHomeScreenViewModel
import com.cydevex.compass.marketingcenter.views.MarketingCenterSectionView
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.models.nav.MarketingCenterCategoryNavData
import unnamed.AppComponent
import unnamed.DesignDataItem
import unnamed.DesignDataModel
import unnamed.FragmentMarketingCenterBinding
import unnamed.MarketCenterCollateralData
import unnamed.ViewModelFactory
import unnamed.marketingCenterHomeScreenViewModel
import unnamed.navigateSafely
import unnamed.setVisible

/**
 * The marketing center's home, opened from the Me tab: the user's recent designs, then one section
 * per category with its first templates. A section's "See all" opens the whole category (or all of
 * the user's designs).
 */
class MarketingCenterFragment : BaseFragment() {

    private lateinit var binding: FragmentMarketingCenterBinding

    /**
     * Created on first use with this fragment as owner, so the view model and its last result
     * outlive a configuration change; the factory lambda runs only when no instance exists yet.
     */
    private val viewModel: MarketingCenterHomeScreenViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).marketingCenterHomeScreenViewModel() })
            .get(MarketingCenterHomeScreenViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketingCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.marketing_center_title)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // The observer is bound to the view's lifecycle, so a recreated view registers again and
        // redraws from the latest value. Only SUCCESS rebuilds the sections; LOADING and ERROR
        // just toggle the two indicators and leave earlier sections on screen.
        viewModel.getCollaterals().observe(viewLifecycleOwner) { resource ->
            binding.progressBar.setVisible(resource.status == Resource.Status.LOADING)
            binding.errorText.setVisible(resource.status == Resource.Status.ERROR)
            if (resource.status == Resource.Status.SUCCESS) showSections(resource.data)
        }
        // Logged only when there is no saved state, so a restore does not count a second visit;
        // the fetch below still runs on every view creation.
        if (savedInstanceState == null) viewModel.trackHomeViewed()
        viewModel.fetchCollaterals()
    }

    private fun showSections(data: MarketCenterCollateralData?) {
        // Clearing first keeps repeated SUCCESS deliveries from stacking duplicate sections.
        binding.sections.removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val categories = (data?.getCategories() as List<Category>?).orEmpty()

        val documents = data?.getDocuments()?.documents?.documents.orEmpty()
        if (documents.isNotEmpty()) {
            addSection(getString(R.string.marketing_center_recent_projects), documents.map {
                // The author reads "first last" joined by one space, or stays null when the
                // document has no creator.
                design(it.id, it.title, it.metadata?.createdBy?.let { p -> "${p.firstName} ${p.lastName}" }, it.metadata?.updatedAt)
            }) {
                viewModel.trackRecentProjectsViewed()
                // No category: the user's own designs.
                open(MarketingCenterCategoryNavData(null, getString(R.string.marketing_center_recent_projects), ArrayList(categories)))
            }
        }

        // Templates are looked up by the category id as a string; a category with no entry or an
        // empty list gets no section, and return@forEach only skips to the next category.
        categories.forEach { category ->
            val templates = (data?.getTemplatesData()?.get(category.id.toString()) as Templates?)?.templates.orEmpty()
            if (templates.isEmpty()) return@forEach
            addSection(category.name.orEmpty(), templates.map {
                design(it.id, it.title, it.metadata?.createdBy?.let { p -> "${p.firstName} ${p.lastName}" }, it.metadata?.updatedAt)
            }) {
                viewModel.trackCategoryViewed(category.name, category.id)
                // Every category is passed on, not only the tapped one, as a new ArrayList copy of
                // the list.
                open(MarketingCenterCategoryNavData(category.id, category.name, ArrayList(categories)))
            }
        }
    }

    /**
     * Fills only title, author, update time and id of the adapter's model, with a null id becoming
     * an empty string; the other fields take the fixed values null, 0, 0 and false.
     */
    private fun design(id: String?, title: String?, author: String?, updatedAt: Long?) =
        DesignDataItem(DesignDataModel(null, 0, 0, title, author, updatedAt, false, id.orEmpty()))

    /**
     * Sections are appended in call order, so the order of addSection calls is the order on
     * screen; a null header or list view is simply left unset.
     */
    private fun addSection(title: String, designs: List<DesignDataItem>, onSeeAll: () -> Unit) {
        val section = MarketingCenterSectionView(requireContext())
        section.marketingCenterSectionHeaderTitle?.apply {
            setTitle(title)
            setActionText(getString(R.string.marketing_center_see_all))
            setActionClickListener { onSeeAll() }
        }
        section.marketingCenterSectionRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Tapping any design card runs the same onSeeAll as the header action, so it opens the
            // whole section rather than that one design.
            adapter = MarketingCenterDesignAdapter(sized = false, onClick = { onSeeAll() }).also { it.submitList(designs) }
        }
        binding.sections.addView(section)
    }

    private fun open(navData: MarketingCenterCategoryNavData) {
        // Uses the generated direction, which puts navData into the category screen's arguments.
        runGuarded { findNavController().navigateSafely(MarketingCenterFragmentDirections.toMarketingCenterCategory(navData)) }
    }
}
