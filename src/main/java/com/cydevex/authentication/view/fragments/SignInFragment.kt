/*
 * Collects an e-mail address and decides where the flow goes next. onContinueClicked trims the
 * field and checks it locally against Patterns.EMAIL_ADDRESS; only a valid address reaches either
 * the sign-up navigation or checkEmail on the fragment-scoped view model. The view model answers
 * through loading, errorMessage and status LiveData, observed against the view lifecycle, and the
 * last two are set back to null once acted on. Arguments and the container listener are read
 * lazily on first use.
 */
package com.cydevex.authentication.view.fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.authentication.viewmodel.AuthenticationEmailStatusViewModel
import com.cydevex.compass.factories.authenticationEmailStatusViewModel
import com.cydevex.corelibrary.baseui.BaseFragment
import unnamed.AppComponent
import unnamed.R
import unnamed.ViewModelFactory
import unnamed.simpleClassName

/**
 * Asks for the e-mail address. Continue leads to creating an account when the flow was opened for
 * sign-up; otherwise the backend's status for the address decides: an address that may sign in
 * with a texted code leads to the agent's options, any other to the password screen. The other
 * button leads to the other sign-in options.
 */
internal class SignInFragment : BaseFragment(), BackNavigationHandler {

    /**
     * A missing or mistyped "source" argument gives UNKNOWN, which is then passed on with every
     * navigation from this screen.
     */
    private val source by lazy {
        arguments?.getSerializable("source") as? AuthenticationSource ?: AuthenticationSource.UNKNOWN
    }
    private val isSignUp by lazy { arguments?.getBoolean("isSignUp") ?: false }

    /**
     * Scoped to this fragment, so a check still running when the view is destroyed can land in
     * status, and the next view's observer acts on it.
     */
    private val emailStatus by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().authenticationEmailStatusViewModel()
        })[AuthenticationEmailStatusViewModel::class.java]
    }

    /**
     * Skips a NavHostFragment to reach the container. Throws if that parent lacks
     * AuthenticationContainerListener, naming the parent class.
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
    ): View = inflater.inflate(R.layout.fragment_authentication_sign_in, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.continue_button).setOnClickListener { onContinueClicked() }
        view.findViewById<View>(R.id.other_options_button).setOnClickListener {
            // The other-options route carries only source, not the typed address.
            containerListener.navigateTo(AuthenticationNavigation.toConsumerOptions(source))
        }
        val errorText = view.findViewById<TextView>(R.id.error_text)
        val progress = view.findViewById<View>(R.id.progress)
        emailStatus.loading.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
            // Disabling continue while a check runs keeps a second tap from starting another
            // request.
            view.findViewById<View>(R.id.continue_button).isEnabled = loading != true
        }
        emailStatus.errorMessage.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            // Setting null here re-enters this observer, which then returns at the null check
            // above.
            emailStatus.errorMessage.value = null
            errorText.text = message
            errorText.visibility = View.VISIBLE
        }
        emailStatus.status.observe(viewLifecycleOwner) { status ->
            status ?: return@observe
            // Taken once: coming back to this screen does not lead on again.
            emailStatus.status.value = null
            // Reads the field again when the answer arrives, so an address edited while the check
            // ran is the one passed on, not the one checked.
            val email = view.findViewById<EditText>(R.id.email_input).text.toString().trim()
            when {
                // lockedOut is tested first: a response with both lockedOut and isEligible true
                // shows the locked-out error and does not navigate.
                status.lockedOut == true -> {
                    errorText.setText(R.string.error_locked_out)
                    errorText.visibility = View.VISIBLE
                }
                // A null firstName or phoneLastFour reaches the next screen as an empty string.
                status.isEligible == true -> containerListener.navigateTo(
                    AuthenticationNavigation.toAgentOptions(email, status.firstName.orEmpty(), status.phoneLastFour.orEmpty(), source),
                )
                else -> containerListener.navigateTo(AuthenticationNavigation.toConsumerPassword(email, source))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        containerListener.setTitleText(getString(if (isSignUp) R.string.label_sign_up else R.string.label_sign_in))
    }

    private fun onContinueClicked() {
        val view = view ?: return
        val email = view.findViewById<EditText>(R.id.email_input).text.toString().trim()
        val errorText = view.findViewById<TextView>(R.id.error_text)
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorText.setText(R.string.error_invalid_email)
            errorText.visibility = View.VISIBLE
            return
        }
        errorText.visibility = View.GONE
        // Sign-up goes on without asking the backend, so status is set only from the sign-in path.
        if (isSignUp) {
            containerListener.navigateTo(AuthenticationNavigation.toConsumerCreateAccount(email, source))
        } else {
            emailStatus.checkEmail(email)
        }
    }
}
