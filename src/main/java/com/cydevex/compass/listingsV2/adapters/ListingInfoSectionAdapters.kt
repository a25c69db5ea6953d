package com.cydevex.compass.listingsV2.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.Location
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory
import com.cydevex.compass.BR
import com.cydevex.compass.R
import com.cydevex.compass.listingsAndBuildings.adapters.contactInfo.setListingAgents
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView
import com.cydevex.compass.listingsV2.fragments.AddressBottomSheetFragment
import com.cydevex.compass.listingsV2.fragments.ConfidentialDataBottomSheetFragment
import com.cydevex.compass.listingsV2.viewModels.PublicRecordViewModel
import com.cydevex.compass.listingsV2.helpers.CourtesyTextUtility
import com.cydevex.compass.listingsV2.views.ContactsSectionView
import com.cydevex.compass.listingsV2.views.DescriptionView
import com.cydevex.compass.listingsV2.views.KeyDetailsView
import com.cydevex.compass.listingsV2.views.SummaryView
import com.cydevex.compass.listingsV2.views.TransitView
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import unnamed.AddressInfo
import unnamed.ContactInfoFormatter
import unnamed.PublicRecordBindingBase
import unnamed.SectionModel
import unnamed.TransitListingViewModel
import unnamed.TransitViewUtils

// The listing detail's sections that show the listing's own facts, each one row of the sections
// list: the summary, the description, the key details, the property details, the public record
// and transit; and the listing's agents.

private fun View.matchWidth() = apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * The listing's summary (SummaryView): its address, price and counts; the city line under the
 * address opens the address sheet (copy the address, or directions in another app).
 */
class SummarySectionAdapter(
    private val fragmentManager: () -> FragmentManager,
) : RecyclerView.Adapter<SummarySectionAdapter.Section>() {
    private var listing: ProcessedListing? = null

    class Section(val view: SummaryView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (listing == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(SummaryView(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val listing = listing ?: return
        val card = ListingCardViewModel(listing)
        val view = holder.view
        view.summaryAddressView.text = card.address
        view.summaryPriceView.text = card.priceText
        view.buildingAddress.text = card.cityStateZip
        view.buildingAddress.setOnClickListener {
            val location = listing.location
            val fullAddress = location?.prettyAddress ?: listOfNotNull(card.address, card.cityStateZip).joinToString(", ")
            AddressBottomSheetFragment.create(card.address, fullAddress, location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                .show(fragmentManager(), "AddressBottomSheetFragment")
        }
        // The screen's own save button and share section save and share the listing; ShowingTime
        // is offered in the quick links.
        view.saveButton.visibility = View.GONE
        view.shareButton.visibility = View.GONE
        view.summaryShowingTimeCTA.visibility = View.GONE
        view.showingTimeProgress.visibility = View.GONE
        view.setInfoFieldsView(buildMap {
            put(R.string.bd, card.beds)
            put(R.string.ba, card.baths)
            listing.size?.halfBathrooms?.let { put(R.string.half_ba, it.toString()) }
            listing.detailedInfo?.totalParkingSpaces?.let { put(R.string.prkg, it.toString()) }
            put(R.string.sq_ft, card.squareFeet)
            put(R.string.per_sq_ft, listing.price?.perSquareFoot?.let { "$" + String.format(Locale.US, "%,d", Math.round(it)) } ?: "--")
            put(R.string.dom, listing.date?.daysOnMarket?.toString() ?: "--")
        })
    }
}

/** The listing's public record (section_public_record); no row when the listing has no assessor record. */
class PublicRecordSectionAdapter : RecyclerView.Adapter<PublicRecordSectionAdapter.Section>() {
    private var section: PublicRecordViewModel? = null
    private var shown = false

    class Section(val binding: PublicRecordBindingBase) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        section = PublicRecordViewModel(listing)
        shown = listing.detailedInfo?.assessorDetails != null
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (shown) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Section(PublicRecordBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Section, position: Int) {
        holder.binding.setVariable(BR.viewModel, section)
        holder.binding.executePendingBindings()
    }
}

/**
 * The transit near the listing (TransitView): the nearby stations of the transit service where it
 * covers the listing's geo, else the listing's own transit points; no row when it has neither.
 */
class TransitSectionAdapter : RecyclerView.Adapter<TransitSectionAdapter.Section>() {
    private var transit: TransitListingViewModel? = null

    class Section(val view: TransitView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        transit = TransitListingViewModel(listing)
        notifyDataSetChanged()
    }

    override fun getItemCount() = transit?.let { if (it.nearbyStops.isEmpty() && it.transitRoutes.isEmpty()) 0 else 1 } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(TransitView(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val transit = transit ?: return
        val view = holder.view
        view.binding.transitHeader.title = view.context.getString(R.string.transit)
        TransitViewUtils.setTransitInfo(view, transit.nearbyStops, transit.transitRoutes, transit.isTransitSupported)
    }
}

/**
 * The listing's key details (KeyDetailsView): when it was last updated, its key details and
 * regional key details, and the line to report a problem with the listing by e-mail; no row when
 * the listing has no key details.
 */
class KeyDetailsSectionAdapter : RecyclerView.Adapter<KeyDetailsSectionAdapter.Section>() {
    private var listing: ProcessedListing? = null

    class Section(val view: KeyDetailsView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    override fun getItemCount() = listing?.let { if (it.detailedInfo?.keyDetails == null && it.detailedInfo?.regionalKeyDetails == null) 0 else 1 } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(KeyDetailsView(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val listing = listing ?: return
        val view = holder.view
        view.header.title = view.context.getString(R.string.key_details)
        bindKeyDetails(
            view,
            updated = listing.date?.updated?.let { DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(Date(it)) },
            getPriceChange = { null },
            keyDetails = listing.detailedInfo?.keyDetails,
            regionalKeyDetails = listing.detailedInfo?.regionalKeyDetails,
            location = listing.location ?: Location(),
            // Every listing's key details offer the report line.
            useReportParametersForRestrictedListings = true,
            canContactSupport = true,
        )
    }
}

/**
 * The listing's description (DescriptionView): its text and embedded media, the courtesy line, and
 * the button that opens the whole description in a sheet; no row when the listing has none.
 */
class DescriptionSectionAdapter : RecyclerView.Adapter<DescriptionSectionAdapter.Section>() {
    private var listing: ProcessedListing? = null

    class Section(val view: DescriptionView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (listing?.description == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(DescriptionView(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val listing = listing ?: return
        val view = holder.view
        view.header.title = view.context.getString(R.string.description)
        // The listing as the detail loads it carries no description restriction, so the
        // restriction's actions are never offered.
        view.bindDescription(
            description = listing.description,
            restriction = null,
            updateRestrictions = {},
            resendEmail = { MutableLiveData() },
            refreshListing = {},
            getCourtesyOfText = { context -> CourtesyTextUtility.getListingCourtesyText(null, listing, context) },
            updateLegalDocuments = false,
        )
    }
}

/**
 * The listing's property details (DetailsSectionView): its categories, each opening the property
 * details sheet at that category, and "view all"; no row when the listing has none.
 */
class PropertyDetailsSectionAdapter : RecyclerView.Adapter<PropertyDetailsSectionAdapter.Section>() {
    private var details: List<ListingDetailsCategory> = emptyList()

    class Section(val view: DetailsSectionView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        details = listing.detailedInfo?.listingDetails.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (details.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(DetailsSectionView(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        setPropertyDetails(holder.view, details)
    }
}

/**
 * The listing's confidential (agent-only) data: a row that opens the confidential data sheet; shown
 * only to an agent, and only when the listing has such data.
 */
class ConfidentialDataSectionAdapter(
    private val fragmentManager: () -> FragmentManager,
) : RecyclerView.Adapter<ConfidentialDataSectionAdapter.Section>() {
    private var listing: ProcessedListing? = null
    private var isAgent = false

    class Section(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing, isAgent: Boolean) {
        this.listing = listing
        this.isAgent = isAgent
        notifyDataSetChanged()
    }

    private fun sections(context: android.content.Context) =
        listing?.detailedInfo?.agentOnlyInfo?.let { SectionModel.of(it, context.getString(R.string.agent_info)) }.orEmpty()

    override fun getItemCount() =
        if (isAgent && listing?.detailedInfo?.agentOnlyInfo?.let { SectionModel.of(it, "") }.orEmpty().isNotEmpty()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(DoubleLineListItem(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val context = holder.item.context
        holder.item.title = context.getString(R.string.confidential_data)
        holder.item.subTitle = context.getString(R.string.agent_only)
        holder.item.setOnClickListener {
            ConfidentialDataBottomSheetFragment.create(sections(context)).show(fragmentManager(), "ConfidentialDataBottomSheetFragment")
        }
    }
}

/**
 * The listing's agents (ContactsSectionView): one row each with call, e-mail and text, and
 * "contact all" when there are several; a tap opens the contact sheet in the fragment added under
 * [fragmentTag], the e-mail's subject being the listing's address. No row without agents.
 */
class ContactsSectionAdapter(
    private val fragmentTag: () -> String?,
) : RecyclerView.Adapter<ContactsSectionAdapter.Section>() {
    private var listing: ProcessedListing? = null

    class Section(val view: ContactsSectionView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (listing?.fullContacts.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(ContactsSectionView(parent.context).apply { matchWidth() })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val listing = listing ?: return
        val address = listing.location?.prettyAddress ?: ListingCardViewModel(listing).address
        setListingAgents(
            holder.view,
            listing.fullContacts,
            // 2: the listing's agents.
            displayType = 2,
            contactInfoProvider = ContactInfoFormatter(),
            isVisible = true,
            contactSubtitle = null,
            addressInfo = AddressInfo(address),
            showOnlyAgentName = false,
            fragmentTag = fragmentTag().orEmpty(),
        )
    }
}
