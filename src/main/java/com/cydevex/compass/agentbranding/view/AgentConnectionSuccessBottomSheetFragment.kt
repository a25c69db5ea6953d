/*
 * Shows a bottom sheet confirming that the user is now connected with an agent, filled from the
 * PublicProfile passed in the fragment arguments. onCreate reads that profile, and onCreateView
 * inflates the layout and then binds it. Binding logs a view event, fills in the texts and avatar,
 * and wires the call, text, mail and confirm buttons. Every dismissal path sets the view model's
 * connectionRequested flag back to false.
 */
package com.cydevex.compass.agentbranding.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.people.models.PublicProfile
import com.cydevex.compass.R
import com.cydevex.compass.extensions.dialNumber
import com.cydevex.compass.extensions.sendText
import com.cydevex.corelibrary.basevm.AgentBrandingAndClientConnectionViewModel
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.cydevex.uilibrary.extensions.openEmailComposer
import unnamed.FragmentAgentConnectionSuccessBinding
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.initialsOf
import unnamed.agentBrandingAndClientConnectionViewModel

class AgentConnectionSuccessBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Stays null until onCreate reads the arguments; if it is still null when binding runs, the
     * sheet dismisses itself.
     */
    var agentProfile: PublicProfile? = null
    lateinit var binding: FragmentAgentConnectionSuccessBinding

    /**
     * Scoped to this fragment and built only on first use, which is in dismiss or onDismiss;
     * requireContext needs the fragment to be attached at that point.
     */
    private val agentBrandingViewModel: AgentBrandingAndClientConnectionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).agentBrandingAndClientConnectionViewModel()

        }).get(AgentBrandingAndClientConnectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before bindAgentDetails runs, since that method writes to
        // it. onCreate has already run, so agentProfile is set by this time.
        binding = FragmentAgentConnectionSuccessBinding.inflate(inflater, container, false)
        bindAgentDetails()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the key is missing or holds another type.
        agentProfile = arguments?.getSerializable(BRANDING_AGENT) as? PublicProfile
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Covers dismissals that do not go through dismiss(), such as a swipe or a back press.
        agentBrandingViewModel.connectionRequested = false
        super.onDismiss(dialog)
    }

    override fun dismiss() {
        agentBrandingViewModel.connectionRequested = false
        super.dismiss()
    }

    private fun bindAgentDetails() {
        val screenProperties = mapOf(
            "product" to "mobile",
            "product_path" to "confirm_overlay",
        )
        // If no tracker is set, the safe call skips the event.
        AnalyticsHolder.tracker?.track(
            "agent_connected_modal_viewed",
            screenProperties
        )

        agentProfile?.let { agent ->
            binding.apply {
                headerText.text = getString(R.string.header_agent_connection_success,
                    agent.firstName)
                descriptionText.text = getString(R.string.description_agent_connection_success,
                    agent.firstName)
                agentBrandingView.apply {
                    // A null display name is shown as an empty name.
                    setAgentName(agent.displayName ?: "")
                    userAvatarView.apply {
                        imageUrl = agent.avatarURL
                        userInitial = agent.displayName.initialsOf()
                    }
                    setBrokerageName(agent.title ?: "")
                    // Call and text buttons depend on a phone number, mail on an e-mail address.
                    setButtonsVisibility(
                        agent.phone.isNullOrEmpty().not(),
                        agent.email.isNullOrEmpty().not(),
                        agent.phone.isNullOrEmpty().not()
                    )


                    // The handlers apply !! to phone and email. The visibility flags above are
                    // taken from the same fields.
                    callButton.setOnClickListener { it: View? ->
                        onCallClicked(agent, it)
                    }

                    textButton.setOnClickListener { it: View? ->
                        onTextClicked(agent, it)
                    }
                    mailButton.setOnClickListener { it: View? ->
                        onMailClicked(agent, it)
                    }

                }

                confirmButton.setOnClickListener {
                    onConfirmClicked(screenProperties,it)
                }
            }
        } ?: dismiss()
    }


    private fun onCallClicked(agent: PublicProfile, v: View?) {

        requireContext().dialNumber(agent.phone!!)
    }

    private fun onTextClicked(agent: PublicProfile, v: View?) {

        requireContext().sendText(listOf(agent.phone!!))
    }

    private fun onMailClicked(agent: PublicProfile, v: View?) {
        requireContext().openEmailComposer(listOf(agent.email!!))

    }

    private fun onConfirmClicked(screenProperties: Map<String, String>, view: View) {

        // Uses the same screen properties as the view event, so both events carry the
        // confirm_overlay path.
        AnalyticsHolder.tracker?.track(
            "agent_connected_modal_confirm_clicked",
            screenProperties
        )

        dismiss()
    }

    companion object {
        /**
         * Argument key; callers must store a Serializable PublicProfile under it.
         */
        const val BRANDING_AGENT = "branding_agent"
    }
}
