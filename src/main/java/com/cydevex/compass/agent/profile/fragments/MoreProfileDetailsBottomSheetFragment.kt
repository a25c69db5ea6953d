/*
 * Shows a bottom sheet with an agent's or team's extra profile details, taken from the parcelable
 * "more_details_data" argument. It fills an office row, a sales manager row, and text blocks for
 * MLS memberships and state licenses. Clicking the office row or its icon opens a maps search for
 * the office address in another activity. Clicking the sales manager row or its icon navigates to
 * that manager's profile. The binding is set in onCreateView, before onViewCreated calls
 * populateDetails, and every later step reads it.
 */
package com.cydevex.compass.agent.profile.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.MlsLicense
import apiv3.gen.soup.models.StateLicense
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.models.MoreDetailsDataModel
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.MoreProfileDetailsBinding
import unnamed.navigateSafely

class MoreProfileDetailsBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView. populateDetails and the click handlers read it, so they work only
     * once the view has been created.
     */
    private lateinit var binding: MoreProfileDetailsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MoreProfileDetailsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateDetails()
    }

    /**
     * Opens the profile screen for the sales manager, passing the hex id unchanged and tagging the
     * entity type as SALES_MANAGER.
     */
    private fun openSalesManager(hexId: String) {
        findNavController().navigateSafely(
            ProfileFragmentDirections.forEntity(
                entityInfo = EntityInfo(
                    id = hexId,
                    type = EntityType.SALES_MANAGER,
                )
            )
        )
    }

    /**
     * The address is URL-encoded so its commas and spaces reach the maps URL as one q parameter.
     * The intent is started from the view's context with ACTION_VIEW.
     */
    private fun openMapForAddress(address: String) {
        binding.root.context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.co.in/maps?q=${Uri.encode(address)}")
            )
        )
    }

    private fun populateDetails() {
        // Without the argument the method returns at once, so every row keeps its layout defaults
        // and gets no click listeners.
        val moreDetailsData = arguments?.getParcelable<MoreDetailsDataModel>("more_details_data")
            ?: return
        val ui: MoreProfileDetailsBinding = binding
        // The subtitle is built in the order city, state, street, zipcode, and the same string is
        // captured by both click listeners.
        moreDetailsData.office?.let { office ->
            val address =
                "${office.city}, ${office.state}, ${office.street}, ${office.zipcode}"
            ui.dllOffice.apply {
                subTitle = address
                enableTwoLineForSubtitle = true
                endIconResource = R.drawable.ds_icon_arrow_diagonal_with_squares
                setOnClickListener {
                    onOfficeRowClick(
                        address = address,
                        view = it,
                    )
                }
                setEndIconClickListener {
                    onOfficeIconClick(
                        address = address,
                        view = it,
                    )
                }
            }
        } ?: run {
            // With no office, the row says "not available", drops its end icon and gets no click
            // listener.
            ui.dllOffice.apply {
                subTitle = ui.root.context.getString(R.string.not_available)
                endIconResource = null
            }
        }
        moreDetailsData.salesManagerInfo?.let { salesManager ->
            ui.dllSalesManager.apply {
                subTitle = salesManager.name
                // A manager without a hexID still shows the name, but the row has no icon and no
                // click listeners because there is nothing to navigate to.
                salesManager.hexID?.let { hexId ->
                    endIconResource = R.drawable.ds_icon_chevron_right
                    setOnClickListener {
                        onSalesManagerRowClick(
                            hexId = hexId,
                            view = it,
                        )
                    }
                    setEndIconClickListener {
                        onSalesManagerIconClick(
                            hexId = hexId,
                            view = it,
                        )
                    }
                } ?: run {
                    endIconResource = null
                }
            }
        } ?: run {
            // With no sales manager, team profiles hide the row entirely. Other profiles show it
            // as "not available".
            if (moreDetailsData.isTeamProfile) {
                ui.dllSalesManager.visibility = View.GONE
            } else {
                ui.dllSalesManager.apply {
                    subTitle = ui.root.context.getString(R.string.not_available)
                    endIconResource = null
                }
            }
        }
        // Team profiles hide both the title and the text when there are no memberships. The text
        // is set to "not available" either way.
        if (moreDetailsData.memberships.isEmpty()) {
            ui.ctvMembershipsTitle.visibility = if (moreDetailsData.isTeamProfile) View.GONE else View.VISIBLE
            ui.ctvMemberships.visibility = if (moreDetailsData.isTeamProfile) View.GONE else View.VISIBLE
            ui.ctvMemberships.text = ui.root.context.getString(R.string.not_available)
        } else {
            var mlsData = ""
            // Each element must be an MlsLicense, or the cast throws. Entries are joined by
            // newlines with none after the last. For example, two entries (A, 1) and (B, 2) give
            // "A 1\nB 2".
            moreDetailsData.memberships.forEachIndexed { index, mls ->
                val isLastItem = index == moreDetailsData.memberships.size - 1
                mlsData =
                    "$mlsData${(mls as MlsLicense).mlsShortName} ${mls.mlsAgentId}${if (isLastItem) "" else "\n"}"
            }
            ui.ctvMemberships.text = mlsData
        }
        if (moreDetailsData.stateLicenses.isEmpty()) {
            ui.ctvStateLicensesTitle.visibility = if (moreDetailsData.isTeamProfile) View.GONE else View.VISIBLE
            ui.ctvStateLicenses.visibility = if (moreDetailsData.isTeamProfile) View.GONE else View.VISIBLE
            ui.ctvStateLicenses.text = ui.root.context.getString(R.string.not_available)
        } else {
            var stateLicensesData = ""
            // This follows the same joining rule as memberships, but each element must be a
            // StateLicense and the line is its state plus its license number.
            moreDetailsData.stateLicenses.forEachIndexed { index, stateLicense ->
                val isLastItem = index == moreDetailsData.stateLicenses.size - 1
                stateLicensesData =
                    "$stateLicensesData${(stateLicense as StateLicense).state} ${stateLicense.licenseNumber}${if (isLastItem) "" else "\n"}"
            }
            ui.ctvStateLicenses.text = stateLicensesData
        }
    }

    /**
     * The view argument is unused here and in the other three handlers. The row and the icon
     * trigger the same action.
     */
    private fun onOfficeRowClick(address: String, view: View) {
        openMapForAddress(address)
    }

    private fun onOfficeIconClick(address: String, view: View) {
        openMapForAddress(address)
    }

    private fun onSalesManagerRowClick(hexId: String, view: View) {
        openSalesManager(hexId)
    }

    private fun onSalesManagerIconClick(hexId: String, view: View) {
        openSalesManager(hexId)
    }
}
