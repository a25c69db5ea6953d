/*
 * Builds the listing detail screen as a single RecyclerView whose ConcatAdapter stacks the section
 * adapters in a fixed order, each adding zero or more rows. Two view models scoped to this
 * fragment and built for the listing SHA supply the data: the listing and its similar homes. Each
 * time the listing LiveData emits, the observer calls show on every adapter so each section
 * recomputes its rows, while the similar homes observer refreshes only that section. The save,
 * back and calculator-result paths are wired here, and onDestroyView releases the adapter and
 * binding.
 */
package com.cydevex.compass.listingsV2.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.factories.listingDetailV2ViewModel
import com.cydevex.compass.listingsV2.activities.ListingDetailV2ActivityArgs
import com.cydevex.compass.listingsV2.helpers.CourtesyTextUtility
import com.cydevex.compass.listingsV2.helpers.saveListing
import com.cydevex.compass.listingsAndBuildings.contracts.AuthenticateUser
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.listingsV2.adapters.ConfidentialDataSectionAdapter
import com.cydevex.compass.listingsV2.adapters.ContactAgentSectionAdapter
import com.cydevex.compass.listingsV2.adapters.ContactsSectionAdapter
import com.cydevex.compass.listingsV2.adapters.DescriptionSectionAdapter
import com.cydevex.compass.listingsV2.adapters.KeyDetailsSectionAdapter
import com.cydevex.compass.listingsV2.adapters.OpenHouseSectionAdapter
import com.cydevex.compass.listingsV2.adapters.PaymentCalculatorSectionAdapter
import com.cydevex.compass.listingsV2.adapters.PropertyDetailsSectionAdapter
import com.cydevex.compass.listingsV2.adapters.PublicRecordSectionAdapter
import com.cydevex.compass.listingsV2.adapters.SchoolsSectionAdapter
import com.cydevex.compass.listingsV2.adapters.ShareSectionAdapter
import com.cydevex.compass.listingsV2.adapters.SimilarHomesSectionAdapter
import com.cydevex.compass.listingsV2.adapters.SummarySectionAdapter
import com.cydevex.compass.listingsV2.adapters.TransitSectionAdapter
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.compass.listingsV2.viewModels.ListingDetailV2ViewModel
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AppComponent
import unnamed.ListingDetailV2Binding
import unnamed.SimilarHomesViewModel
import unnamed.ViewModelFactory
import unnamed.similarHomesViewModel

/**
 * The listing detail screen that ListingDetailV2Activity hosts: the toolbar with the listing's
 * address, and the listing's sections (facts, location, share, open houses, request info, agents, summary,
 * description, key details, property details, the agent-only confidential data, payment calculator, public record, transit, schools,
 * similar homes) in a list. The listing is the one
 * whose SHA the opening intent gives as "listing_id", else the nav data's listingId.
 */
class ListingDetailV2Fragment : Fragment() {
    companion object {
        /** The activity's intent extras become the arguments, with the nav data under "data". */
        fun newInstance(extras: Bundle?, data: ListingDetailActivityNavData?) = ListingDetailV2Fragment().apply {
            // The extras are copied into a new Bundle, or an empty one is used, so adding the nav
            // data leaves the activity's own bundle unchanged.
            arguments = Bundle(extras ?: Bundle()).apply { if (data != null) putParcelable("data", data) }
        }
    }

    /**
     * Read on each access: the "listing_id" extra wins, otherwise the nav data's listingId is
     * used, and null results when neither is present.
     */
    private val listingSha: String?
        get() = arguments?.getString("listing_id")
            ?: arguments?.let { ListingDetailV2ActivityArgs.fromBundle(it).data }?.listingId

    /**
     * Lazy, so it first reads the context and the SHA when the view is created. ViewModelProvider
     * returns the instance already stored for this fragment, and the factory runs only when none
     * exists.
     */
    private val viewModel: ListingDetailV2ViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().listingDetailV2ViewModel(listingSha) })
            .get(ListingDetailV2ViewModel::class.java)
    }

    /** The homes similar to this one, for the similar homes section. */
    private val similarHomesViewModel: SimilarHomesViewModel by lazy {
        // Built from the same SHA; its listings LiveData feeds the similar homes section.
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).similarHomesViewModel(listingSha, null, false) })
            .get(SimilarHomesViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the observers reach views
     * through binding?.
     */
    private var binding: ListingDetailV2Binding? = null
    /**
     * The lambda reads childFragmentManager only on a tap, because the adapters are created with
     * the fragment, before it is attached.
     */
    private val summary = SummarySectionAdapter { childFragmentManager }
    private val sections = SectionsAdapter()
    private val openHouses = OpenHouseSectionAdapter()
    private val contactAgent = ContactAgentSectionAdapter()
    /**
     * tag is read at bind time and gives the tag this fragment was added under; the adapter turns
     * null into an empty string.
     */
    private val contacts = ContactsSectionAdapter { tag }
    private val share = ShareSectionAdapter { childFragmentManager }
    private val schools = SchoolsSectionAdapter()
    private val similarHomes = SimilarHomesSectionAdapter()
    private val description = DescriptionSectionAdapter()
    private val keyDetails = KeyDetailsSectionAdapter()
    private val propertyDetails = PropertyDetailsSectionAdapter()
    private val confidentialData = ConfidentialDataSectionAdapter { childFragmentManager }
    private val publicRecord = PublicRecordSectionAdapter()
    private val transit = TransitSectionAdapter()

    /** The calculator opened from the payment section gives back the calculation the user saved. */
    private val calculatorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<PaymentCalculations>("calculator_state")?.let { calculator.showCalculation(it) }
    }
    /**
     * Declared after the launcher that refers to it; the launcher's lambda reads it only when a
     * result arrives, by which time it is set.
     */
    private val calculator: PaymentCalculatorSectionAdapter = PaymentCalculatorSectionAdapter { calculatorLauncher.launch(it) }

    // Save: the collection screens and sign-in answer through these; whether the listing went into
    // a collection is kept in inCollection.
    private lateinit var collectionContract: StartForResult
    private lateinit var authenticateUser: AuthenticateUser
    private val inCollection = MutableLiveData(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ListingDetailV2Binding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // The adapter order is the row order on screen: the plain title-and-text rows first, then
        // share, open houses, request info and agents, then the summary and the other sections
        // through similar homes. Adapters with no rows take no space.
        binding.recyclerView.adapter = ConcatAdapter(sections, share, openHouses, contactAgent, contacts, summary, description, keyDetails, propertyDetails, confidentialData, calculator, publicRecord, transit, schools, similarHomes)
        // The list takes the first focus itself, so that a section's button gaining it does not scroll the list.
        binding.recyclerView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.backButton.setOnClickListener { activity?.finish() }
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        // Both lateinit properties are assigned here, before the save listener can read them;
        // reading them earlier would throw.
        collectionContract = StartForResult(lifecycle, requireActivity().activityResultRegistry, "key_listing_detail_save")
        authenticateUser = AuthenticateUser(lifecycle, requireActivity().activityResultRegistry)
        binding.saveButton.setOnClickListener {
            // A save tap before the listing has loaded does nothing. saveListing also gets a
            // callback that reloads the listing through the view model.
            val listing = viewModel.listing.value ?: return@setOnClickListener
            val user = AppComponent.from(requireContext()).coreLibraryFactory.sessionManager.user
            saveListing(this, collectionContract, authenticateUser, listing, inCollection, { viewModel.loadListing() }, user)
        }
        // The binding is stored only after every listener is set, so the observers never see a
        // half-set view.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission calls show on every section adapter. A null listing returns early and
        // leaves the last content on screen.
        viewModel.listing.observe(viewLifecycleOwner) { listing ->
            val card = listing?.let { ListingCardViewModel(it) } ?: return@observe
            binding?.toolbar?.title = card.address
            summary.show(listing)
            // Example: a card with beds "3", baths "--" and a square-feet value gets a facts
            // subtitle of 3 and the beds label, then the square-feet text, joined by " · ", with
            // baths left out; rows with blank text are dropped.
            sections.show(sectionsOf(card))
            openHouses.show(listing)
            contactAgent.show(listing)
            contacts.show(listing)
            share.show(listing)
            calculator.show(listing)
            description.show(listing)
            keyDetails.show(listing)
            propertyDetails.show(listing)
            // isAgent is true only for a signed-in user marked as an agent; with no user, the
            // confidential row is hidden.
            confidentialData.show(listing, AppComponent.from(requireContext()).coreLibraryFactory.sessionManager.user?.isAgent == true)
            publicRecord.show(listing)
            transit.show(listing)
            schools.show(listing)
            // Uses whatever similar homes have loaded so far; the observer below fills them in if
            // they arrive later.
            similarHomes.show(listing, similarHomesViewModel.listings.value.orEmpty())
            // The save button appears only after a listing has loaded.
            binding?.saveButton?.isVisible = true
        }
        similarHomesViewModel.listings.observe(viewLifecycleOwner) { homes ->
            viewModel.listing.value?.let { similarHomes.show(it, homes) }
        }
        viewModel.error.observe(viewLifecycleOwner) { failed ->
            binding?.recyclerView?.isVisible = !failed
            if (failed) binding?.toolbar?.title = getString(R.string.listing_not_available)
        }
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so the RecyclerView's adapter is cleared to
        // stop them from holding the old view once it is destroyed.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /** The rows of the sections: a title and its text; a section with nothing to show is left out. */
    private fun sectionsOf(card: ListingCardViewModel): List<Pair<String, String>> = listOfNotNull(
        card.address to listOfNotNull(card.priceText, card.cityStateZip).joinToString(" · "),
        // The card shows "--" for a count the listing lacks; such a count is left out here.
        getString(R.string.listing_facts) to listOfNotNull(
            card.beds.takeIf { it != "--" }?.let { "$it ${getString(R.string.beds)}" },
            card.baths.takeIf { it != "--" }?.let { "$it ${getString(R.string.baths)}" },
            card.squareFeet.takeIf { it != "--" }?.let { getString(R.string.listing_square_feet, it) },
        ).joinToString(" · "),
        card.statusText?.let { getString(R.string.listing_status) to it },
        card.neighborhood?.takeUnless { card.hideNeighborhood }?.let { getString(R.string.listing_neighborhood) to it },
        // No agent's branded experience is known to this screen, so the deal's own courtesy text shows.
        CourtesyTextUtility.getListingCourtesyText(null, card.listing, requireContext())?.let { getString(R.string.listing_courtesy) to it },
    ).filter { it.second.isNotBlank() }

    /**
     * Shows the rows built by sectionsOf, one two-line item per title and text pair.
     */
    private class SectionsAdapter : RecyclerView.Adapter<SectionsAdapter.Row>() {
        private var rows: List<Pair<String, String>> = emptyList()

        class Row(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun show(rows: List<Pair<String, String>>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        /**
         * One row per pair; an empty list adds nothing to the concat list.
         */
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(DoubleLineListItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            // The pair's first value is the item's title and its second value is the subtitle.
            holder.item.title = rows[position].first
            holder.item.subTitle = rows[position].second
        }
    }
}
