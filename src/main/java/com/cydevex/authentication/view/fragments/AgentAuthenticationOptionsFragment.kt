/*
 * Binds the agent sign-in options screen to its view model. onCreate copies the navigation
 * arguments into the view model, and onViewCreated hooks the two buttons to it and observes its
 * LiveData. Navigation, title and the end of the flow go through the host container that
 * containerListener finds. Both sign-in paths end in view model state (loading, codeSentEvent,
 * errorMessage, signedIn, finishEvent), and the observers here turn that state into views or
 * navigation.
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
import com.cydevex.authentication.analytics.AuthenticationAnalytics.LoginAccessPath
import com.cydevex.authentication.viewmodel.AgentAuthenticationOptionsViewModel
import com.cydevex.compass.factories.agentAuthenticationOptionsViewModel
import com.cydevex.corelibrary.baseui.BaseFragment
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import unnamed.AgentAuthenticationOptionsFragmentArgs
import unnamed.AppComponent
import unnamed.RemoteFeatureFlags
import unnamed.R
import unnamed.ViewModelFactory
import unnamed.simpleClassName

/**
 * An agent's ways to sign in: a one-time code texted to the phone on file (the screen names its
 * last four digits), or OneLogin through Auth0 when the agent_auth0_onelogin flag is on. A sent
 * code leads to the verify-code screen; a OneLogin sign-in accepted by the backend ends the flow.
 */
internal class AgentAuthenticationOptionsFragment : BaseFragment(), BackNavigationHandler {

    /**
     * Read on first use, which is onCreate. requireArguments throws if the fragment was created
     * without arguments.
     */
    private val args by lazy { AgentAuthenticationOptionsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to this fragment. The factory lambda runs only when no view model is stored yet, so a
     * recreated fragment keeps the same instance and the fields onCreate set.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().agentAuthenticationOptionsViewModel()
        })[AgentAuthenticationOptionsViewModel::class.java]
    }

    /**
     * Under a NavHostFragment the listener is that host's parent, not the NavHostFragment itself.
     * Because it is lazy, a host without the interface fails at the first use here, with a
     * ClassCastException naming the host's class.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.email = args.email
        // The backend knows the agent by the e-mail address and texts the code to the phone on
        // file, so the address is what the code requests name.
        viewModel.phoneNumber = args.email
        viewModel.phoneLastFour = args.phoneLastFour
        viewModel.authenticationSource = args.source
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_agent_authentication_options, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val errorText = view.findViewById<TextView>(R.id.error_text)
        val progress = view.findViewById<View>(R.id.progress)
        val sendCodeButton = view.findViewById<View>(R.id.send_code_button)
        val oneLoginButton = view.findViewById<View>(R.id.one_login_button)
        view.findViewById<TextView>(R.id.send_code_text).text =
            getString(R.string.label_send_code_to, viewModel.phoneLastFour)
        // Read once per created view, so a flag that changes later shows only when the view is
        // next created.
        oneLoginButton.visibility =
            if (RemoteFeatureFlags.isEnabled(FeatureKey.AGENT_AUTHZERO_ONELOGIN)) View.VISIBLE else View.GONE

        sendCodeButton.setOnClickListener {
            errorText.visibility = View.GONE
            viewModel.logAccessPathSelected(LoginAccessPath.TEXT)
            viewModel.sendLoginCode()
        }
        oneLoginButton.setOnClickListener {
            errorText.visibility = View.GONE
            viewModel.logAccessPathSelected(LoginAccessPath.ONELOGIN)
            viewModel.launchAuthZeroLogin(requireActivity(), oneLoginCallback, viewModel.email)
        }

        // A null value counts as not loading. Both buttons stay disabled while loading, so a
        // second request cannot be started from this screen.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            val isLoading = loading == true
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            sendCodeButton.isEnabled = !isLoading
            oneLoginButton.isEnabled = !isLoading
        }
        // The lambda reads the stored value, not the one it was handed. Clearing it to null below
        // fires this observer again, and that call stops at the null check.
        viewModel.codeSentEvent.observe(viewLifecycleOwner) {
            viewModel.codeSentEvent.value ?: return@observe
            // Taken once: coming back to this screen does not lead on again.
            viewModel.codeSentEvent.value = null
            // phoneNumber holds the e-mail address here, as set in onCreate.
            containerListener.navigateTo(
                AuthenticationNavigation.toAgentVerifyCode(viewModel.phoneNumber, viewModel.email, viewModel.authenticationSource),
            )
        }
        // The message stays visible until a button click hides it again.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            errorText.text = message
            errorText.visibility = View.VISIBLE
        }
        // Only true ends the flow. False or null leaves the screen as it is.
        viewModel.signedIn.observe(viewLifecycleOwner) { signedIn ->
            if (signedIn == true) containerListener.requestFinish()
        }
        // Any emission leaves the flow, whatever value it carries.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            containerListener.cancelNavigation()
        }
        // Runs each time the view is created, so coming back from the back stack logs again.
        viewModel.logAccessPathScreenLoaded()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so it is applied again whenever this screen returns to the front.
        containerListener.setTitleText(getString(R.string.label_sign_in))
    }

    /** OneLogin's answer: its ID token goes to the backend; a failure shows its message. */
    private val oneLoginCallback = object : Callback<Credentials, AuthenticationException> {
        // Loading goes on before the backend call, so the progress shows and the buttons stay
        // disabled while the token is checked.
        override fun onSuccess(result: Credentials) {
            viewModel.loading.value = true
            viewModel.authenticateWithCompassBackend(result.idToken)
        }

        // Loading is not changed here. The description is both logged and shown as the error text.
        override fun onFailure(error: AuthenticationException) {
            viewModel.logLoginError(error.getDescription())
            viewModel.errorMessage.value = error.getDescription()
        }
    }
}
