/*
 * Wires a MembersView to a deal's clients. bindDealClients reads the client list from the view
 * model's deal live data and shows the names again on each emission. It also passes
 * configureForDealView lambdas that re-read that list whenever they run, so row positions index
 * the latest deal. configureForDealView registers add, view-all, remove and more-menu actions.
 * Removal waits for a confirmation dialog, and contacting navigates to a bottom sheet picked by
 * the view's mode.
 */
@file:JvmName("DealViewBindingAdaptersKt")
@file:JvmMultifileClass

package com.cydevex.compass.businessTracker.adapters

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealPrice
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.deals.dealsmodel.OpportunityStageMetadata
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.contracts.AddClientToDeal
import com.cydevex.compass.businessTracker.create.contracts.AddListing
import com.cydevex.compass.businessTracker.create.views.DealListingCardView
import com.cydevex.compass.businessTracker.create.views.MembersView
import com.cydevex.compass.businessTracker.fragments.DealSectionViewAllFragmentDirections
import com.cydevex.compass.businessTracker.fragments.DealViewFragmentDirections
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.businessTracker.views.DealDetailsView
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.BasicContactInfo
import unnamed.AnalyticsHolder
import unnamed.AnchoredPopupWindow
import unnamed.ConfirmationDialog
import unnamed.ListingImage

fun MembersView.configureForDealView(
    getExistingContactsIDs: () -> ArrayList<String>,
    addClientToDeal: AddClientToDeal?,
    onClientAdded: ((Person) -> Unit)?,
    dealId: String,
    getBasicContactInfo: (Int) -> BasicContactInfo,
    removeClientFromDeal: (Int) -> Unit,
) {
    // The four lambdas handle, in order: add, open view-all with a mode, remove by name and
    // position, and the more menu anchored to a row.
    setMemberActions(
        { addClientToDeal?.addClients(getExistingContactsIDs(), { onClientAdded?.invoke(it) }) },
        { mode ->
            findNavController().navigate(
                DealViewFragmentDirections.toDealSectionViewAllFragment(dealId, mode)
            )
        },
        { name, position -> confirmRemove(removeClientFromDeal, name, position) },
        { name, anchor, position ->
            AnchoredPopupWindow(context, anchor).apply {
                inflate(R.menu.deal_client_popup_menu)
                // The listener's Boolean tells the popup whether the item was handled; both
                // helpers return true, and unknown items return false.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        // Inside apply, this is the popup window, so the label reaches the
                        // MembersView receiver the helpers extend.
                        R.id.deal_contact_client -> this@configureForDealView.contactMember(
                            getBasicContactInfo,
                            position
                        )
                        R.id.deal_remove_client -> this@configureForDealView.confirmRemove(
                            removeClientFromDeal,
                            name,
                            position
                        )
                        else -> false
                    }
                }
                show()
            }
        }
    )

    setOnAddMembersCTAClickListener {
        // The tracker is nullable, so tracking is skipped when absent; the add flow below still
        // runs either way.
        AnalyticsHolder.tracker
            ?.track("deal_add_collaborator_initiated", mapOf("product" to "deals", "dealId" to dealId))
        addClientToDeal?.addClients(getExistingContactsIDs(), { onClientAdded?.invoke(it) })
    }
}

/**
 * Returns true at once through also, so a menu click counts as handled even though the removal
 * only runs if the positive button is pressed.
 */
private fun MembersView.confirmRemove(
    onRemove: (Int) -> Unit,
    memberName: String,
    position: Int,
) = true.also {
    ConfirmationDialog(
        context,
        title = context.getString(R.string.collaborator_confirm_delete_title),
        message = context.getString(R.string.collaborator_confirm_delete_message, memberName),
        positiveText = context.getString(R.string.remove),
        negativeText = context.getString(R.string.cancel),
        positiveAction = { onRemove(position) },
        negativeAction = {}
    ).create().show()
}

private fun MembersView.contactMember(
    getBasicContactInfo: (Int) -> BasicContactInfo,
    position: Int
): Boolean = true.also {
    // Mode 1 uses the deal screen's directions and mode 2 the view-all screen's. Any other mode
    // navigates nowhere but still returns true.
    if (mode == 1) {
        findNavController().navigate(DealViewFragmentDirections.openContactBottomSheet(getBasicContactInfo(position)))
    } else if (mode == 2) {
        findNavController().navigate(DealSectionViewAllFragmentDirections.openContactBottomSheet(getBasicContactInfo(position)))
    }
}

/**
 * The clients section of a deal (the deal screen's, and its view-all screen's): the deal's clients
 * (its contacts) by name; add picks a contact (the deal's clients left out), a row's more menu
 * contacts or removes the client.
 */
fun MembersView.bindDealClients(owner: LifecycleOwner, viewModel: DealViewModel, addClientToDeal: AddClientToDeal, dealId: String) {
    // This is a lambda, not a captured list, so every call sees the current deal. It yields an
    // empty list while the deal or its contacts are null.
    val contacts = { viewModel.dealLiveData.value?.contacts?.contacts.orEmpty() }
    // Existing IDs prefer the nested contact's id and fall back to the entry's own id, dropping
    // entries with neither. Positions index the same list that setMembers renders, so their order
    // must stay aligned.
    configureForDealView(
        { ArrayList(contacts().mapNotNull { it.contact?.id ?: it.id }) }, addClientToDeal, viewModel.clientAdded, dealId,
        { position -> contacts()[position].contact.basicContactInfo() }, viewModel::removeClient
    )
    viewModel.dealLiveData.observe(owner) { deal ->
        setMembers(deal.contacts?.contacts.orEmpty().map { it.contact.basicContactInfo().name })
    }
}

/**
 * With no name, the first and last names are joined. For example, first Ana and last Lee give "Ana
 * Lee", and a missing last name leaves just "Ana". Null phone or email entries are dropped.
 */
private fun Contact?.basicContactInfo() = BasicContactInfo(
    this?.name ?: listOfNotNull(this?.firstName, this?.lastName).joinToString(" "),
    this?.phoneNumbers.orEmpty().mapNotNull { it.number },
    this?.emailAddresses.orEmpty().mapNotNull { it.address }
)
