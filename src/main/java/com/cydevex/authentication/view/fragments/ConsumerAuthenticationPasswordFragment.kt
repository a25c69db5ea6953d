/*
 * Signs a consumer in with a password for an address chosen on an earlier screen. onCreate copies
 * the "email" and "source" arguments into the fragment-scoped view model before any view exists,
 * so onViewCreated can show the address and each later login call uses it. The sign-in button
 * hands the typed password to the view model and starts login. The view model answers through
 * three LiveData streams that drive the spinner and button, the error text and the finish request.
 * The container listener is looked up on first use, in onResume or on success, not when the
 * fragment attaches.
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
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationPasswordViewModel
import com.cydevex.corelibrary.baseui.BaseFragment
import unnamed.AppComponent
import unnamed.R
import unnamed.ViewModelFactory
import unnamed.simpleClassName
import com.cydevex.compass.factories.consumerAuthenticationPasswordViewModel

/**
 * Asks for the password of the e-mail entered on the sign-in screen and signs in with both. On
 * success the container ends the flow; on failure the error text shows.
 */
internal class ConsumerAuthenticationPasswordFragment : BaseFragment(), BackNavigationHandler {

    /**
     * Scoped to this fragment, so the same instance, with its email and password, outlives a
     * configuration change; the factory lambda runs only when no instance is stored yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().consumerAuthenticationPasswordViewModel()
        })[ConsumerAuthenticationPasswordViewModel::class.java]
    }

    /**
     * Skips a NavHostFragment to reach the container. Throws if that parent lacks
     * AuthenticationContainerListener, naming the parent class.
     */
    private val containerListener by lazy {
        // For a fragment hosted in a NavHostFragment inside the container, parentFragment is the
        // NavHostFragment and its own parent is the container.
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
        viewModel.email = arguments?.getString("email").orEmpty()
        // A missing "source" argument, or a value of another type, falls to UNKNOWN through the
        // safe cast.
        viewModel.authenticationSource =
            arguments?.getSerializable("source") as? AuthenticationSource ?: AuthenticationSource.UNKNOWN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_consumer_authentication_password, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val passwordInput = view.findViewById<EditText>(R.id.password_input)
        val errorText = view.findViewById<TextView>(R.id.error_text)
        val progress = view.findViewById<View>(R.id.progress)
        val signInButton = view.findViewById<View>(R.id.sign_in_button)
        view.findViewById<TextView>(R.id.email_text).text = viewModel.email

        signInButton.setOnClickListener {
            // Hides the last failure before a new attempt; the password is read from the field
            // only at tap time.
            errorText.visibility = View.GONE
            viewModel.password = passwordInput.text.toString()
            viewModel.login()
        }
        view.findViewById<View>(R.id.forgot_password_button).setOnClickListener {
            viewModel.onForgotPasswordClicked()
        }

        viewModel.progress.observe(viewLifecycleOwner) { loading ->
            val isLoading = loading == true
            // A null value, before the view model has set one, counts as not loading.
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Disabling the button while loading keeps a second tap from starting another login.
            signInButton.isEnabled = !isLoading
        }
        // Any emission shows the error; the emitted value itself is not read.
        viewModel.retryTrigger.observe(viewLifecycleOwner) {
            errorText.visibility = View.VISIBLE
        }
        viewModel.loginSucceeded.observe(viewLifecycleOwner) { succeeded ->
            if (succeeded == true) containerListener.requestFinish()
        }
        viewModel.trackScreenLoaded()
    }

    override fun onResume() {
        super.onResume()
        containerListener.setTitleText(getString(R.string.label_sign_in))
    }
}
