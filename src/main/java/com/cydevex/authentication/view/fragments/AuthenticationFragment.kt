/*
 * Start screen of the authentication graph, offering sign-in and sign-up buttons and configuring
 * the enclosing container through AuthenticationContainerListener. On view creation it sets the
 * header image and sends a LOGIN_LOADED analytics event carrying the product and source. On each
 * resume it sets the toolbar, chooses the title by source and clears the subtitle. When back is
 * still allowed and credentials are stored, it disables back and moves straight on to the
 * destination AuthenticationNavigation.forSource gives. Button clicks map to directions built by
 * AuthenticationNavigation.
 */
package com.cydevex.authentication.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.corelibrary.baseui.BaseFragment
import com.cydevex.corelibrary.models.analytics.ProductAnalytics
import unnamed.AnalyticsHolder
import unnamed.AuthRegistry
import unnamed.AuthenticationFragmentArgs
import com.cydevex.authentication.view.fragments.BackNavigationHandler
import unnamed.FragmentAuthenticationBinding
import unnamed.R
import unnamed.formatForAnalytics
import unnamed.orFalse
import unnamed.safeLifecycleScope
import unnamed.simpleClassName

internal class AuthenticationFragment : BaseFragment(), BackNavigationHandler {

    private lateinit var bindingView: FragmentAuthenticationBinding

    private val navArgs by navArgs<AuthenticationFragmentArgs>()
    private val isModal by lazy { navArgs.modal }
    /**
     * Looks past a NavHostFragment parent to that host's own parent, since the container holds the
     * graph; on first use, throws a ClassCastException naming the parent if it does not implement
     * the listener.
     */
    private val containerListener by lazy {
        var parent = parentFragment
        if (parent is NavHostFragment) {
            parent = parentFragment?.parentFragment
        }

        try {
            parent as AuthenticationContainerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${parent?.simpleClassName()} has not implemented AuthenticationContainerListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bindingView = FragmentAuthenticationBinding.inflate(inflater, container, false)
        bindingView.setLifecycleOwner(this)
        bindingView.signInButton.setOnClickListener(::onActionClick)
        bindingView.signUpButton.setOnClickListener(::onActionClick)
        return bindingView.root
    }

    override fun onDestroyView() {
        bindingView.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (isModal) {
            context?.let {
                // Modal flows show a close icon and start preloading in this fragment's lifecycle
                // scope; non-modal flows clear the icon and title.
                containerListener.setToolbar(
                    AppCompatResources.getDrawable(it, R.drawable.ic_close),
                )
            }
            AuthRegistry.authZeroAuthentication.preload(safeLifecycleScope())
        } else {
            containerListener.setToolbar(null, null)
        }
        containerListener.setTitleText(
            getString(
                if (AuthenticationAnalytics.AuthenticationSource.SIGN_IN_TAB == navArgs.source) {
                    R.string.label_custom_authentication_instructions
                } else {
                    R.string.label_custom_login_experience
                },
            ),
        )
        // Clears any subtitle left by a previous screen.
        containerListener.setSubtitle("")

        // Disabling back before navigating makes this check fail when the screen resumes again
        // after a pop, so it doesn't jump forward in a loop; the container sets the flag again
        // only on its own onResume.
        if (containerListener.isBackAllowed() &&
            activity?.let { AuthRegistry.authZeroAuthentication.hasStoredCredentials(it) }.orFalse()
        ) {
            containerListener.disableBack()
            containerListener.navigateTo(AuthenticationNavigation.forSource(navArgs.source))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        containerListener.setBackgroundImage(R.drawable.logo_in)
        trackLoginLoaded()
    }

    fun onActionClick(view: View) {
        val navDirections = when (view.id) {
            // Sign-up passes the true flag with the source, and sign-in passes only the source;
            // any other view gives null, so nothing navigates.
            R.id.sign_in_button -> AuthenticationNavigation.forSource(navArgs.source)
            R.id.sign_up_button -> AuthenticationNavigation.forSourceWithFlag(true, navArgs.source)
            else -> null
        }
        navDirections?.let { containerListener.navigateTo(it) }
    }

    private fun trackLoginLoaded() {
        mapOf(
            AuthenticationAnalytics.Properties.PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
            AuthenticationAnalytics.Properties.PRODUCT_PATH.displayName to navArgs.source.displayName,
        ).run {
            // No event is sent when no tracker is set.
            AnalyticsHolder.tracker?.track("LOGIN_LOADED".formatForAnalytics(), this)
        }
    }
}
