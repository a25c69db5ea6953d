/*
 * Shows the app's settings screen: the view binding is inflated, each row is wired to navigation
 * or an action, and view model state is reflected back onto the views. Every navigation request
 * goes through a listener taken from the parent fragment, looking past a NavHostFragment in
 * between, and is tagged with the settings destination id. The tracking switch writes choices to a
 * privacy view model shared with the host activity. That model's user LiveData re-checks the
 * switch. Sign-out is confirmed in a dialog, and a loading dialog follows the view model's
 * signing-out state.
 */
package com.cydevex.compass.fragments.me

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.privacy.UserPrivacyViewModel
import com.cydevex.compass.privacy.getTrackingSettingSubtitle
import com.cydevex.compass.privacy.getTrackingSettingTitle
import com.cydevex.compass.privacy.showPrivacyPrompt
import com.cydevex.compass.viewmodels.me.MeSettingsViewModel
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import unnamed.AppComponent
import kotlinx.coroutines.Dispatchers
import unnamed.RemoteFeatureFlags
import unnamed.FragmentMeSettingsBinding
import unnamed.ViewModelFactory
import unnamed.className
import unnamed.orFalse
import unnamed.dialog
import unnamed.meSettingsViewModel
import unnamed.userPrivacyViewModel

/**
 * Fragment containing main settings for the app
 */
class MeSettingsFragment : BaseFragment() {
    /**
     * Resolved lazily because requireContext() only succeeds once the fragment is attached, so the
     * first access must come after that.
     */
    private val viewModelMe: MeSettingsViewModel by lazy { AppComponent.from(requireContext()).meSettingsViewModel() }
    /**
     * Scoped to the host activity through ViewModelProvider, so fragments in the same BaseActivity
     * share one instance. It is null for any other host, and every use below goes through ?., so
     * tracking updates are then skipped.
     */
    private val userPrivacyViewModel: UserPrivacyViewModel? by lazy {
        (activity as? BaseActivity)?.let {
            ViewModelProvider(
                it,
                ViewModelFactory { AppComponent.from(requireContext()).userPrivacyViewModel() }
            )[UserPrivacyViewModel::class.java]
        }
    }
    /**
     * The lookup runs once, on first use. A parent without the listener fails with a
     * ClassCastException that names the parent's class.
     */
    private val parentListener: MeFragment.MeFragmentListener by lazy {
        try {
            // Inside a NavHostFragment the listener is the nav host's parent
            var listener: Fragment? = parentFragment
            if (listener is NavHostFragment) {
                // For example, this fragment inside a NavHostFragment inside a
                // listener-implementing fragment resolves to that outer fragment.
                listener = parentFragment?.parentFragment
            }
            listener as MeFragment.MeFragmentListener
        } catch (ex: ClassCastException) {
            throw ClassCastException("${parentFragment?.className()} has not implemented a listener")
        }
    }

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var bindingView: FragmentMeSettingsBinding
    /**
     * Created on the first signing-out event and reused for later ones.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingView = FragmentMeSettingsBinding.inflate(inflater, container, false)
        return bindingView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the loading dialog from outliving the view it was shown over.
        alertDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViewBindings()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        parentListener.navigateBack()
    }

    private fun setupToolbar() {
        bindingView.toolbar.run {
            setTitle(getString(R.string.settings))
        }

        bindingView.toolbar.run {
            title = getString(R.string.settings)
            setNavigationOnClickListener {
                parentListener.navigateBack()
            }
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Only the home item is consumed. Other items return false so the click keeps
                    // propagating.
                    android.R.id.home -> {
                        onBackPressed()
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun setupViewBindings() = bindingView.run {
        // The divider and account row share the same logged-in check, read once when the view is
        // created, so they appear or hide together.
        accountDivider.isVisible = AppComponent.from(requireContext()).coreLibraryFactory.sessionManager.isLoggedIn
        accountItem.run {
            isVisible = AppComponent.from(requireContext()).coreLibraryFactory.sessionManager.isLoggedIn
            setOnClickListener {
                parentListener.navigateTo(SettingsFragmentDirections.toAccount(), R.id.settings_fragment)
            }
        }

        trackingSwitch.run {
            isVisible = RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)
            title = context.getTrackingSettingTitle()
            // Lets the subtitle wrap to any number of lines instead of being cut off.
            subTitleTextView.maxLines = Integer.MAX_VALUE
            this.subTitle = context.getTrackingSettingSubtitle()

            setOnSwitchClickListener {
                // Turning the switch on asks for confirmation first. Accepting enables tracking,
                // while declining flips the switch back off and stores false. Turning it off takes
                // effect at once, without a prompt.
                if (isChecked) {
                    activity?.showPrivacyPrompt(
                        positiveAction = {
                            userPrivacyViewModel?.setTrackingEnabled(true)
                        },
                        negativeAction = {
                            setSwitchChecked(false)
                            userPrivacyViewModel?.setTrackingEnabled(false)
                        }
                    )
                } else {
                    userPrivacyViewModel?.setTrackingEnabled(false)
                }
            }
        }

        privacyCenterItem.setOnClickListener {
            parentListener.navigateTo(
                SettingsFragmentDirections.toWebView(
                    getString(R.string.compass_privacy_center),
                    "https://www.homes.example/legal/trust-center/"
                ),
                R.id.settings_fragment
            )
        }

        licensesItem.setOnClickListener {
            parentListener.navigateTo(SettingsFragmentDirections.toDisclaimer(), R.id.settings_fragment)
        }

        termsItem.setOnClickListener {
            parentListener.navigateTo(
                SettingsFragmentDirections.toWebView(
                    getString(R.string.terms),
                    "https://www.homes.example/legal/mobile-terms"
                ),
                R.id.settings_fragment
            )
        }
        signOutItem.setOnClickListener {
            dialog(
                getString(R.string.sign_out_confirmation),
                R.string.sign_out,
                R.string.ok_button,
                R.string.cancel,
                { viewModelMe.signOut() },
                null
            )
        }

        appVersionText.text = getString(
            R.string.app_version_title,
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        )
        osVersionText.text = getString(R.string.os_version_title, Build.VERSION.RELEASE)
        regionText.run {
            // A null region leaves the text empty.
            text = viewModelMe.currentRegion()?.displayName
            setOnClickListener {
                parentListener.navigateTo(SettingsFragmentDirections.toSelectRegion(), R.id.settings_fragment)
            }
        }

        // Bound to the view's lifecycle so updates stop when the view is destroyed. A null value
        // shows as unchecked.
        userPrivacyViewModel?.getUserLiveData()?.observe(viewLifecycleOwner, {
            trackingSwitch.run {
                setSwitchChecked(it.orFalse())
            }
        })

        viewModelMe.userUpdates().subscribe(Dispatchers.IO, onNext = {})

        // A null state is ignored. True creates the loading dialog once and shows it. False
        // dismisses it but keeps the instance for the next sign-out.
        viewModelMe.signingOut().observe(viewLifecycleOwner) { isSigningOut ->
            if (isSigningOut != null) {
                if (isSigningOut) {
                    if (alertDialog == null) {
                        alertDialog = context?.createLoadingDialog(getString(R.string.signing_out))
                    }
                    alertDialog?.show()
                } else
                    alertDialog?.dismiss()
            }
        }
    }
}
