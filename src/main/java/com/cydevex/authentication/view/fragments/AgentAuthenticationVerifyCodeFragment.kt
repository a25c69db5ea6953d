/*
 * The arguments go into the view model in onCreate, before any view or click can use them; after
 * that, the view model's LiveData drive the screen. Loading locks both buttons, a resend event
 * shows a notice once, a true verifySuccessEvent asks the container to finish, and any finishEvent
 * cancels navigation. The container is looked up lazily, at the first onResume or observer that
 * needs it. A host that does not implement AuthenticationContainerListener therefore fails there,
 * not when the fragment is created.
 */
package com.cydevex.authentication.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.authentication.viewmodel.AgentAuthenticationVerifyCodeViewModel
import com.cydevex.compass.factories.agentAuthenticationVerifyCodeViewModel
import com.cydevex.corelibrary.baseui.BaseFragment
import unnamed.AppComponent
import unnamed.R
import unnamed.ViewModelFactory
import unnamed.simpleClassName

/**
 * Takes the one-time code texted to the agent and signs in with it; the code can be sent again.
 * On success the container ends the flow.
 */
internal class AgentAuthenticationVerifyCodeFragment : BaseFragment(), BackNavigationHandler {

    /**
     * Built on first access through ViewModelProvider, so the same instance is kept for this
     * fragment across configuration changes. The factory lambda runs only when the provider has no
     * instance yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().agentAuthenticationVerifyCodeViewModel()
        })[AgentAuthenticationVerifyCodeViewModel::class.java]
    }

    /**
     * Skips a NavHostFragment to reach the container. Throws if that parent lacks
     * AuthenticationContainerListener, naming the parent class.
     */
    private val containerListener by lazy {
        var parent = parentFragment
        // Under a NavHostFragment, the direct parent is the NavHost itself, so the container sits
        // one level further up.
        if (parent is NavHostFragment) {
            parent = parentFragment?.parentFragment
        }

        try {
            // A failed cast is rethrown with the parent's class name, so the crash names the host
            // that lacks the interface.
            parent as AuthenticationContainerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${parent?.simpleClassName()} has not implemented AuthenticationContainerListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match those that AuthenticationNavigation.toAgentVerifyCode puts in the
        // bundle; an absent argument becomes an empty string.
        viewModel.phoneNumber = arguments?.getString("phoneNumber").orEmpty()
        viewModel.email = arguments?.getString("email").orEmpty()
        // A missing source, or a value that is not an AuthenticationSource, falls back to UNKNOWN.
        viewModel.authenticationSource =
            arguments?.getSerializable("source") as? AuthenticationSource ?: AuthenticationSource.UNKNOWN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_agent_authentication_verify_code, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val codeInput = view.findViewById<EditText>(R.id.code_input)
        val messageText = view.findViewById<TextView>(R.id.error_text)
        val progress = view.findViewById<View>(R.id.progress)
        val verifyButton = view.findViewById<View>(R.id.verify_button)
        val resendButton = view.findViewById<View>(R.id.resend_code_button)

        verifyButton.setOnClickListener {
            messageText.visibility = View.GONE
            // Surrounding whitespace is trimmed before the code reaches verifyCode; inner
            // characters are left untouched.
            viewModel.verifyCode(codeInput.text.toString().trim())
        }
        resendButton.setOnClickListener {
            messageText.visibility = View.GONE
            viewModel.resendCode()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            val isLoading = loading == true
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            verifyButton.isEnabled = !isLoading
            resendButton.isEnabled = !isLoading
        }
        viewModel.resendEvent.observe(viewLifecycleOwner) {
            // The early return also skips the null written on the next line. Clearing the value
            // means that re-observing after the view is recreated does not show the notice again.
            viewModel.resendEvent.value ?: return@observe
            viewModel.resendEvent.value = null
            messageText.setText(R.string.label_code_resent)
            messageText.visibility = View.VISIBLE
        }
        // Only true finishes the flow; false or null leaves the screen as it is.
        viewModel.verifySuccessEvent.observe(viewLifecycleOwner) { verified ->
            if (verified == true) containerListener.requestFinish()
        }
        // Any emission cancels navigation, whatever its value.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            containerListener.cancelNavigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back when the user returns to this screen.
        containerListener.setTitleText(getString(R.string.label_verification_code))
    }
}
