/*
 * Shows a training-and-support screen with a toolbar and three list items. One item opens a web
 * address in a browser, one navigates through the parent listener to an in-app web view, and one
 * opens a support chat. Toolbar and back-press navigation also go through the parent listener,
 * which is resolved on first use. Each item click also sends an analytics event when a tracker is
 * set, except the support item's alternate-chat path.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import unnamed.AnalyticsHolder
import unnamed.BrowserLauncher
import unnamed.ChatNavigator
import unnamed.FeatureFlags
import unnamed.MeTrainingAndSupportBinding
import unnamed.className
import zendesk.android.Zendesk

class MeTrainingAndSupportFragment : BaseFragment() {
    lateinit var bindingView: MeTrainingAndSupportBinding

    // When hosted in a NavHostFragment, the listener is the host's parent.
    private val parentListener: MeFragment.MeFragmentListener by lazy {
        try {
            parentFragment.let {
                (if (it is NavHostFragment) parentFragment?.parentFragment else it) as MeFragment.MeFragmentListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("${parentFragment?.className() ?: "null" } has not implemented a listener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        bindingView = MeTrainingAndSupportBinding.inflate(inflater,container,false)
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListItems()
    }

    private fun setupToolbar() {
        bindingView.toolbar.apply {
            setTitle(getString(R.string.training_and_support))

            // The navigation icon calls navigateBack directly and skips super.onBackPressed.
            setNavigationOnClickListener {
                parentListener.navigateBack()
            }

            setOnMenuItemClickListener { item ->
                when(item.itemId) {
                    // A home menu item goes through onBackPressed instead, so the base class
                    // handling runs before navigateBack.
                    android.R.id.home -> {
                        onBackPressed()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupListItems() {
        bindingView.academyItem.apply {
            setOnClickListener {
                BrowserLauncher.launchUrl(context, "https://openacademy.realty.example/auth/auth_url_email/login")
                AnalyticsHolder.tracker?.track("compass_academy_viewed")
            }
        }


        bindingView.navigationCenterItem.setOnClickListener {
            // Builds directions to the web view with a localized title and the help centre
            // address. navigateTo also receives R.id.training_fragment.
            val directions = TrainingFragmentDirections.toWebView(
                webviewTitle = getString(R.string.navigation_center),
                webviewUrl = ChatNavigator.HELP_CENTRE_URL,
            )
            parentListener.navigateTo(
                directions,
                R.id.training_fragment
            )
            AnalyticsHolder.tracker?.track("navigation_center_viewed")
        }

        bindingView.helpAndSupportItem.apply {
            title = getString(R.string.help_and_support)
            subTitle = getString(R.string.help_and_support_subtitle)

            setOnClickListener {
                // While Zendesk is switched off, ChatNavigator handles support and no
                // contact_support_accessed event is logged.
                if (FeatureFlags.useAlternateChat()) {
                    ChatNavigator.open(requireContext())
                } else {
                    Zendesk.instance.messaging.showMessaging(context)
                    AnalyticsHolder.tracker?.track("contact_support_accessed")
                }
            }
        }
    }

    /**
     * Runs the base class back handling first, then asks the parent to navigate back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        parentListener.navigateBack()
    }



}
