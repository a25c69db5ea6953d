/*
 * Binds a list of contacts into a ContactsSectionView. setListingAgents shows or collapses the
 * section and sets the header title from displayType. It then either shows the no-info message or
 * fills the list and the "contact all" button. A row tap and a "contact all" tap both format the
 * address with ContactFormatter and open ContactInfoBottomSheetFragment in the child fragment
 * manager of the fragment found by fragmentTag.
 */
package com.cydevex.compass.listingsAndBuildings.adapters.contactInfo

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import apiv3.gen.contactinfo.ContactInfo

import com.cydevex.compass.R
import com.cydevex.compass.extensions.findFragment
import com.cydevex.compass.listingsV2.fragments.ContactInfoBottomSheetFragment
import com.cydevex.compass.listingsV2.views.ContactsSectionView

import unnamed.AddressInfo
import unnamed.ContactFormatter
import unnamed.ContactInfoAdapter
import unnamed.NumberUtils

/**
 * The title is set before the "contact all" button, so the type 3 branch hides the button first
 * and setContactAllAgents then sets its final visibility. A null or empty list hides both the list
 * and the button, and the header is still updated when the section is collapsed.
 */
fun setListingAgents(
    contactsSectionView: ContactsSectionView,
    contactInfoList: List<ContactInfo>?,
    displayType: Int,
    contactInfoProvider: ContactFormatter,
    isVisible: Boolean,
    contactSubtitle: String?,
    addressInfo: AddressInfo,
    showOnlyAgentName: Boolean,
    fragmentTag: String
) {
    contactsSectionView.setSectionVisibility(isVisible)
    contactsSectionView.titleWithNumberOfAgents(contactInfoList, displayType)
    if (contactInfoList.isNullOrEmpty()) {
        contactsSectionView.recyclerView.visibility = View.GONE
        contactsSectionView.contactAllAgents.visibility = View.GONE
        contactsSectionView.noInfoAvailable.visibility = View.VISIBLE
    } else {
        contactsSectionView.noInfoAvailable.visibility = View.GONE
        contactsSectionView.setContactAllAgents(contactInfoList, displayType, contactInfoProvider, addressInfo, contactSubtitle, showOnlyAgentName, fragmentTag)
        contactsSectionView.setRecyclerViewAdapter(contactInfoList, contactInfoProvider, addressInfo, contactSubtitle, showOnlyAgentName, fragmentTag)
    }
}

// Display type 4 is the buildings contacts section, which never shows the "contact all" button.
private fun isBuildingContacts(displayType: Int): Boolean = displayType == 4

// The "contact all" button is only offered for display type 2 with more than one contact.
private fun shouldShowContactAll(
    contactInfoList: List<ContactInfo>,
    displayType: Int,
    showOnlyAgentName: Boolean
): Boolean = contactInfoList.size > 1 && displayType == 2 && !showOnlyAgentName

private fun ContactsSectionView.setSectionVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
    // The cast requires margin layout params from the parent, or it throws; zero height and margin
    // leave no gap when hidden.
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
    layoutParams.height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    layoutParams.topMargin = if (isVisible) resources.getDimensionPixelOffset(R.dimen.dimen_12dp) else 0
}

private fun ContactsSectionView.titleWithNumberOfAgents(
    contactInfoList: List<ContactInfo>?,
    displayType: Int
) {
    // Maps 0 to my agent, 1 to contact agent, 3 to additional contacts and 4 to the building
    // title, with any other value, including 2, using the listing agents plural. For example, type
    // 2 with three contacts uses quantity 3, and the count goes through NumberUtils.orZero for a
    // null list.
    header.title = when (displayType) {
        0 -> context.getString(R.string.my_agent)
        1 -> context.getString(R.string.contact_agent)
        3 -> {
            contactAllAgents.visibility = View.GONE
            resources.getQuantityString(R.plurals.plural_additional_contacts, NumberUtils.orZero(contactInfoList?.size))
        }

        4 -> {
            context.getString(R.string.building_contacts_section_title)
        }

        else -> resources.getQuantityString(R.plurals.plural_listing_agents, NumberUtils.orZero(contactInfoList?.size))
    }
}

private fun ContactsSectionView.setRecyclerViewAdapter(
    contactInfoList: List<ContactInfo>?,
    contactInfoFormatter: ContactFormatter,
    address: AddressInfo,
    contactSubtitle: String?,
    showOnlyAgentName: Boolean,
    fragmentTag: String
) {
    recyclerView.visibility = View.VISIBLE

    // A row tap sends only the tapped contact, and the adapter's contactNumber becomes the sheet's
    // display type.
    fun contactAgentDetail(contact: ContactInfo, contactNumber: Int) {
        val contactInfo = listOf(contact)
        // A null address is passed to the formatter as an empty string.
        val agentNumber = contactInfoFormatter.formatAddress(recyclerView.context, address.address ?: "", showOnlyAgentName)
        showBottomSheet(
            contactNumber,
            contactInfo,
            agentNumber,
            contactSubtitle,
            findFragment(recyclerView.context, fragmentTag)
        )
    }

    // The adapter gets the nullable list as-is; this path only runs after the caller has ruled out
    // null and empty.
    recyclerView.adapter = ContactInfoAdapter(contactInfoList, contactInfoFormatter) { contact, contactNumber ->
        contactAgentDetail(contact, contactNumber)
    }
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}

private fun ContactsSectionView.setContactAllAgents(
    contactInfoList: List<ContactInfo>,
    displayType: Int,
    contactInfoFormatter: ContactFormatter,
    address: AddressInfo,
    contactSubtitle: String?,
    showOnlyAgentName: Boolean,
    fragmentTag: String
) {
    // Example: type 2, three contacts, showOnlyAgentName false gives VISIBLE; type 4, a single
    // contact, or showOnlyAgentName true gives GONE.
    contactAllAgents.visibility =
        if (!isBuildingContacts(displayType) && shouldShowContactAll(contactInfoList, displayType, showOnlyAgentName)) View.VISIBLE else View.GONE

    // The label is filled with the list size even when the button stays hidden.
    contactAllAgents.text =
        contactAllAgents.resources.getString(R.string.contact_all_listing_agents_with_size, contactInfoList.size)
    contactAllAgents.setOnClickListener {
        val agentNumber = contactInfoFormatter.formatAddress(contactAllAgents.context, address.address ?: "", showOnlyAgentName)
        // Opens the sheet with display type 3 and the whole contact list.
        showBottomSheet(3, contactInfoList, agentNumber, contactSubtitle, findFragment(contactAllAgents.context, fragmentTag))
    }
}

private fun showBottomSheet(
    contactDisplayType: Int,
    contactInfoList: List<ContactInfo>,
    agentNumber: String,
    contactSubtitle: String?,
    fragment: Fragment?
) {
    // When no fragment matches the tag, nothing is shown. The same source literal is passed for
    // both row taps and "contact all" taps.
    fragment?.childFragmentManager?.let { childFragmentManager ->
        ContactInfoBottomSheetFragment.newInstance(
            contactDisplayType,
            contactInfoList,
            agentNumber,
            contactSubtitle.orEmpty(),
            "contact_all_cta"
        ).show(childFragmentManager, ContactInfoBottomSheetFragment.TAG)
    }
}
