/*
 * Each provider button hides the error, tracks the chosen path and starts that provider's Auth0
 * login through its own view model method, passing a new callback tagged with the matching
 * SocialType. On success the callback sends the ID token to loginWithSocial. The view model's
 * loadingEvent, errorMessage and loginSuccess then drive the progress view, the error text and the
 * container's finish. Provider failures skip the view model's error LiveData: they are tracked,
 * then written straight into the error view. Only the source argument is read in onCreate.
 */
package com.cydevex.authentication.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.authentication.analytics.AuthenticationAnalytics.LoginAccessPath
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationOptionsViewModel
import com.cydevex.compass.factories.consumerAuthenticationOptionsViewModel
import com.cydevex.corelibrary.baseui.BaseFragment
import com.cydevex.corelibrary.services.authentication.SocialType
import unnamed.AppComponent
import unnamed.R
import unnamed.ViewModelFactory
import unnamed.simpleClassName

/**
 * The consumer's other ways to sign in: Google, Apple or Facebook through Auth0. The provider's ID
 * token is checked with the backend, which answers the session token the app signs in with; on
 * success the container ends the flow.
 */
internal class ConsumerAuthenticationOptionsFragment : BaseFragment(), BackNavigationHandler {

    /**
     * Created on first access and kept across configuration changes; the factory lambda runs only
     * when the provider holds no instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().consumerAuthenticationOptionsViewModel()
        })[ConsumerAuthenticationOptionsViewModel::class.java]
    }

    /**
     * Skips a NavHostFragment to reach the container. Throws if that parent lacks
     * AuthenticationContainerListener, naming the parent class.
     */
    private val containerListener by lazy {
        var parent = parentFragment
        // Under a NavHostFragment, the container is the NavHost's own parent.
        if (parent is NavHostFragment) {
            parent = parentFragment?.parentFragment
        }

        try {
            // A failed cast is rethrown with the parent's class name in the message.
            parent as AuthenticationContainerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${parent?.simpleClassName()} has not implemented AuthenticationContainerListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed source falls back to UNKNOWN.
        viewModel.authenticationSource =
            arguments?.getSerializable("source") as? AuthenticationSource ?: AuthenticationSource.UNKNOWN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_consumer_authentication_options, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val errorText = view.findViewById<TextView>(R.id.error_text)
        val progress = view.findViewById<View>(R.id.progress)

        // Google uses startLoginOption, Apple startSecondLoginOption and Facebook
        // startThirdLoginOption. Each button's method must stay paired with the SocialType given
        // to its callback.
        view.findViewById<View>(R.id.google_button).setOnClickListener {
            errorText.visibility = View.GONE
            viewModel.trackLoginAccessPathSelected(LoginAccessPath.GOOGLE)
            viewModel.startLoginOption(requireActivity(), providerCallback(SocialType.GOOGLE))
        }
        view.findViewById<View>(R.id.apple_button).setOnClickListener {
            errorText.visibility = View.GONE
            viewModel.trackLoginAccessPathSelected(LoginAccessPath.APPLE)
            viewModel.startSecondLoginOption(requireActivity(), providerCallback(SocialType.APPLE))
        }
        view.findViewById<View>(R.id.facebook_button).setOnClickListener {
            errorText.visibility = View.GONE
            viewModel.trackLoginAccessPathSelected(LoginAccessPath.FACEBOOK)
            viewModel.startThirdLoginOption(requireActivity(), providerCallback(SocialType.FACEBOOK))
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            errorText.text = message
            errorText.visibility = View.VISIBLE
        }
        viewModel.loginSuccess.observe(viewLifecycleOwner) { succeeded ->
            if (succeeded == true) containerListener.requestFinish()
        }
        // Runs on every view creation, so coming back to this screen tracks it again.
        viewModel.trackChooseAccessPathScreenLoaded()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title returns when the user comes back to this screen.
        containerListener.setTitleText(getString(R.string.label_other_sign_in_options))
    }

    /**
     * The provider's answer (on the main thread): its ID token goes to the backend; a failure
     * shows its description.
     */
    private fun providerCallback(socialType: SocialType) =
        object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                // Both the ID token and the provider kind go to loginWithSocial; loading state and
                // the result come back through the LiveData observed above.
                viewModel.loginWithSocial(result.idToken, socialType)
            }

            override fun onFailure(error: AuthenticationException) {
                // view is null once the fragment's view has been destroyed. A failure arriving
                // then returns here, before tracking, so it is neither logged nor shown.
                val errorText = view?.findViewById<TextView>(R.id.error_text) ?: return
                // Tracked before it is shown, with the same description that fills the error text.
                viewModel.trackLoginError(error.getDescription())
                errorText.text = error.getDescription()
                errorText.visibility = View.VISIBLE
            }
        }
}
