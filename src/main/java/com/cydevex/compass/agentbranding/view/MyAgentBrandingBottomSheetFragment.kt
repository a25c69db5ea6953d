/*
 * Shows an agent's branding in a bottom sheet: name, avatar, brokerage title, and call, text and
 * email buttons. onCreate reads the agent id, name and image URL from the arguments. onCreateView
 * inflates the binding and wires the view model's three LiveData streams and the click listeners.
 * The view model is created lazily, so the first access, in setUpBinding, must come after onCreate
 * has set agentId. Removing the agent goes through a confirmation dialog, then
 * removeAgentBranding, then the removalResult observer, which shows a success or failure snack;
 * contact and removal clicks also send analytics events.
 */
package com.cydevex.compass.agentbranding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.agentbranding.viewmodel.MyAgentBrandingViewModel
import com.cydevex.compass.extensions.dialNumber
import com.cydevex.compass.extensions.sendText
import com.cydevex.compass.fragments.more.MoreFragment
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.cydevex.uilibrary.extensions.openEmailComposer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.FragmentMyAgentBrandingBinding
import unnamed.ViewModelFactory
import unnamed.agentBrandingWithAgentId
import unnamed.initialsOf

class MyAgentBrandingBottomSheetFragment : BaseBottomSheetFragment() {
    companion object
    private lateinit var binding: FragmentMyAgentBrandingBinding
    private var agentId: String? = null
    private var agentName: String? = null
    private var agentImageUrl: String? = null

    /**
     * The factory lambda reads agentId only when the view model is first created, which happens in
     * setUpBinding; before onCreate runs, agentId is still null.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).agentBrandingWithAgentId(agentId)
        }).get(MyAgentBrandingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, all three fields stay null.
        arguments?.let {
            agentId = it.getString("agent_id")
            // The dollar sign in these keys is escaped so Kotlin treats it as a literal character,
            // not a string template.
            agentName = it.getString("\$og_title")
            agentImageUrl = it.getString("\$og_image_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setUpBinding runs, because the observers and listeners set
        // up there reach views through it.
        binding = FragmentMyAgentBrandingBinding.inflate(inflater, container, false)

        setUpBinding()

        return binding.root
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun setUpBinding() {
        // Each emission rebinds the texts and avatar and replaces the click listeners, so the
        // buttons act on the latest branding. A null branding leaves the name and title empty.
        viewModel.agentBranding.observe(viewLifecycleOwner) { agentBranding ->
            binding.agentBrandingView.apply {
                setAgentName(agentBranding?.displayName ?: "")
                userAvatarView.imageUrl = agentBranding?.avatarURL
                userAvatarView.userInitial = agentBranding?.displayName.initialsOf()
                setBrokerageName(agentBranding?.title ?: "")
                // Phone presence is passed as the first and third flags and email presence as the
                // second; an empty string counts the same as null.
                setButtonsVisibility(
                    !agentBranding?.phone.isNullOrEmpty(),
                    !agentBranding?.email.isNullOrEmpty(),
                    !agentBranding?.phone.isNullOrEmpty()
                )
                callButton.setOnClickListener {
                    // The !! assumes this button is reachable only when the phone flag passed to
                    // setButtonsVisibility was true.
                    requireContext().dialNumber(agentBranding?.phone!!)
                    trackAgentContact(getString(R.string.phone).lowercase(Locale.US))
                }
                textButton.setOnClickListener {
                    requireContext().sendText(
                        listOf(agentBranding?.phone!!)
                    )
                    trackAgentContact(getString(R.string.text).lowercase(Locale.US))
                }
                mailButton.setOnClickListener {
                    requireContext().openEmailComposer(listOf(agentBranding?.email!!))
                    trackAgentContact(getString(R.string.email).lowercase(Locale.US))
                }
            }
        }

        // When true arrives, the sheet closes and a long error snack is shown, but only if the
        // host activity is a MainActivity.
        viewModel.brandingSnapshot.observe(viewLifecycleOwner) { agentError ->
            if (agentError) {
                dismiss()
                // This sheet is only shown from the More tab
                parentFragment as MoreFragment
                (activity as? MainActivity)?.showSnackBar(
                    getString(R.string.error_loading_agent_info),
                    null,
                    null,
                    Snackbar.LENGTH_LONG,
                    SnackBarType.ERROR,
                    requireActivity().lifecycleScope
                )
            }
        }

        binding.closeButton.setOnClickListener { dismiss() }

        // The builder is made once per view and reused, so each tap on remove calls show on the
        // same builder.
        val dialogBuilder =
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(
                    getString(
                        R.string.title_remove_agent,
                        agentName
                    )
                )
                .setMessage(R.string.message_remove_agent)
                .setPositiveButton(R.string.btn_dialog_agent_branding_positive) { di, _ ->
                    trackConfirmRemoveConnectionClick("yes")
                    // The dialog closes before the request is made; the outcome arrives later
                    // through removalResult.
                    di.cancel()
                    viewModel.removeAgentBranding()
                }
                .setNegativeButton(R.string.btn_overwrite_agent_branding_negative) { di, _ ->
                    trackConfirmRemoveConnectionClick("no")
                    di.cancel()
                    // Choosing no closes both the dialog and the sheet.
                    dismiss()
                }
        dialogBuilder.create()

        binding.removeButton.apply {
            setOnClickListener {
                trackRemoveConnectionClick()
                dialogBuilder.show()
            }
        }

        // The sheet closes on either outcome. The failure snack uses the first word of the trimmed
        // name, so "First Last" becomes "First"; a null name gives a null argument.
        viewModel.removalResult.observe(viewLifecycleOwner) { isRemoved ->
            dismiss()
            if (isRemoved) {
                // Local removal is left to the view model, which calls showAgentRemovedSnack when
                // it finishes.
                viewModel.removeAgentBrandingLocallyAndHandleCallback(::showAgentRemovedSnack)
            } else {
                (activity as? MainActivity)?.showSnackBar(
                    getString(
                        R.string.failure_removed_agent,
                        agentName?.trim()?.split(" ")?.get(0)
                    ),
                    null,
                    null,
                    0,
                    SnackBarType.ERROR,
                    requireActivity().lifecycleScope,
                )
            }
        }
    }

    private fun showAgentRemovedSnack() {
        // This cast throws if the sheet is not hosted by a MoreFragment.
        val moreFragment = (parentFragment as MoreFragment)
        moreFragment.showMoreBottomNav()
        (activity as? MainActivity)?.showSnackBar(
            getString(
                R.string.success_removed_agent,
                agentName
            ),
            null,
            null,
            0,
            SnackBarType.INFO,
            requireActivity().lifecycleScope,
        )
    }

    /**
     * contactType arrives already lowercased with Locale.US, as the product value is here. The
     * event is dropped when the tracker is null.
     */
    private fun trackAgentContact(contactType: String) {
        val map = mapOf(
            "product" to getString(R.string.mobile).lowercase(Locale.US),
            "referring_agent_id" to agentId,
            "product_path" to "more_tab",
            "contact_type" to contactType
        )
        AnalyticsHolder.tracker?.track("agent_contact_clicked", map)
    }

    private fun trackRemoveConnectionClick() {
        // Unlike the contact event, "product" here is the literal "mobile", not a string resource.
        val map = mapOf(
            "product" to "mobile",
            "removed_agent_id" to agentId,
            "product_path" to "more_tab"
        )
        AnalyticsHolder.tracker?.track("remove_connection_click", map)
    }

    private fun trackConfirmRemoveConnectionClick(confirmAction: String) {
        // confirmAction is "yes" or "no", depending on which dialog button was pressed.
        val map = mapOf(
            "product" to "mobile",
            "removed_agent_id" to agentId,
            "product_path" to "more_tab",
            "confirm_action" to confirmAction
        )
        AnalyticsHolder.tracker?.track("confirm_remove_connection_click", map)
    }
}
