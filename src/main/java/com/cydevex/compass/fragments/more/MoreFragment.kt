package com.cydevex.compass.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.R
import com.cydevex.compass.agentbranding.view.MyAgentBrandingBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.more.MoreViewModel
import unnamed.AppComponent
import unnamed.FragmentMoreBinding
import unnamed.ViewModelFactory
import unnamed.moreViewModel
import unnamed.navigateSafely

/**
 * The More tab's root screen: the signed-in user's account, their agent (the my-agent sheet), notification settings by channel,
 * cache settings, disclaimer, privacy and terms pages, and sign-out. Its container
 * (MoreContainerFragment) sends a signed-out user to authentication before this shows.
 */
class MoreFragment : BaseFragment() {

    /** What the screens of the More tab ask of the tab's container. */
    interface MoreFragmentListener {
        /** Follows [destination] after popping the tab's stack down to [startInclusive], included. */
        fun navigate(destination: NavDirections, startInclusive: Int)

        /** Returns the tab to its root screen. */
        fun navigateToDefaultDestination()

        /** Back from a settings screen opened from More: to the More screen. */
        fun navigateBackFromMore() = navigateToDefaultDestination()
    }

    /** The container of the More tab. */
    interface Listener : MoreFragmentListener {
        fun navigateToAuthentication()

        fun finishHostActivity()
    }

    private lateinit var binding: FragmentMoreBinding

    private val viewModel: MoreViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).moreViewModel()
        }).get(MoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.moreMyAgent.row(R.string.my_agent) { showMyAgent() }
        binding.moreEditProfile.row(R.string.more_edit_profile) { open(MoreFragmentDirections.actionToEditProfile()) }
        binding.moreEmailNotifications.row(R.string.more_email_notifications) {
            open(MoreFragmentDirections.actionToNotificationsSettings(DeliveryChannel.EMAIL.code.toString()))
        }
        binding.morePushNotifications.row(R.string.more_push_notifications) {
            open(MoreFragmentDirections.actionToNotificationsSettings(DeliveryChannel.PUSH.code.toString()))
        }
        binding.moreCacheSettings.row(R.string.more_cache_settings) { open(MoreFragmentDirections.actionToVinylCacheSettings()) }
        binding.moreDisclaimer.row(R.string.more_disclaimer) { open(MoreFragmentDirections.actionToDisclaimer()) }
        binding.morePrivacy.row(R.string.more_privacy) {
            open(MoreFragmentDirections.actionToWebView(getString(R.string.more_privacy), "https://www.homes.example/legal/trust-center/"))
        }
        binding.moreTerms.row(R.string.more_terms) {
            open(MoreFragmentDirections.actionToWebView(getString(R.string.more_terms), "https://www.homes.example/legal/mobile-terms"))
        }
        binding.moreSignOut.row(R.string.more_sign_out, chevron = false) { viewModel.signOut() }
        showRows()
    }

    override fun onResume() {
        super.onResume()
        // Signing in or out while the tab is away changes which rows apply
        showRows()
    }

    /** Called when a sheet shown over this screen goes: brings back the bottom tabs and the rows. */
    fun showMoreBottomNav() {
        mainListener?.showBottomNavigation()
        showRows()
    }

    private fun showRows() {
        if (!::binding.isInitialized) return
        val signedIn = viewModel.user != null
        binding.moreMyAgent.visibility = if (viewModel.brandingAgent != null) View.VISIBLE else View.GONE
        binding.moreEditProfile.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.moreEmailNotifications.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.morePushNotifications.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.moreSignOut.visibility = if (signedIn) View.VISIBLE else View.GONE
    }

    /** The my-agent sheet, over this screen, with the agent's id, name and picture as a link gives them. */
    private fun showMyAgent() {
        val agent = viewModel.brandingAgent ?: return
        MyAgentBrandingBottomSheetFragment().apply {
            arguments = bundleOf("agent_id" to agent.id, "\$og_title" to agent.displayName, "\$og_image_url" to agent.avatarURL)
        }.show(childFragmentManager, "MyAgentBrandingBottomSheetFragment")
    }

    private fun open(directions: NavDirections) {
        runGuarded { findNavController().navigateSafely(directions) }
    }

    private fun TextView.row(title: Int, chevron: Boolean = true, onClick: () -> Unit) {
        setText(title)
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (chevron) R.drawable.ic_chevron_right else 0, 0)
        setOnClickListener { onClick() }
    }
}
