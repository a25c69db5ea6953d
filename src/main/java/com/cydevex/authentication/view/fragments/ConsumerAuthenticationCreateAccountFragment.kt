/*
 * onCreate copies the e-mail and source from the arguments into the view model, and onViewCreated
 * pre-fills the e-mail field. The create button copies every field back into the view model before
 * calling submit, so submit sees exactly what is on screen. The view model's LiveData then drive
 * the view: loading toggles progress and locks the button, either error source fills the shared
 * error text, and a true signUpSuccess asks the container to finish. The container is looked up
 * lazily, on first use.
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
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationCreateAccountViewModel
import com.cydevex.corelibrary.baseui.BaseFragment
import unnamed.AppComponent
import unnamed.R
import unnamed.ViewModelFactory
import unnamed.simpleClassName
import com.cydevex.compass.factories.consumerAuthenticationCreateAccountViewModel

/**
 * Creates an account for the e-mail entered on the sign-in screen with the names and password
 * typed here, then signs in with it. On success the container ends the flow.
 */
internal class ConsumerAuthenticationCreateAccountFragment : BaseFragment(), BackNavigationHandler {

    /**
     * Created on first access and kept by ViewModelProvider across configuration changes; the
     * factory runs only when no instance exists yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().consumerAuthenticationCreateAccountViewModel()
        })[ConsumerAuthenticationCreateAccountViewModel::class.java]
    }

    /**
     * Skips a NavHostFragment to reach the container. Throws if that parent lacks
     * AuthenticationContainerListener, naming the parent class.
     */
    private val containerListener by lazy {
        var parent = parentFragment
        // Under a NavHostFragment, the real container is the NavHost's parent, one level up.
        if (parent is NavHostFragment) {
            parent = parentFragment?.parentFragment
        }

        try {
            // A failed cast is rethrown naming the parent class that lacks the interface.
            parent as AuthenticationContainerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${parent?.simpleClassName()} has not implemented AuthenticationContainerListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent argument becomes an empty string, which then pre-fills an empty e-mail field.
        viewModel.email = arguments?.getString("email").orEmpty()
        // A missing or wrongly typed source falls back to UNKNOWN.
        viewModel.authenticationSource =
            arguments?.getSerializable("source") as? AuthenticationSource ?: AuthenticationSource.UNKNOWN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_consumer_authentication_create_account, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val firstNameInput = view.findViewById<EditText>(R.id.first_name_input)
        val lastNameInput = view.findViewById<EditText>(R.id.last_name_input)
        val emailInput = view.findViewById<EditText>(R.id.email_input)
        val passwordInput = view.findViewById<EditText>(R.id.password_input)
        val errorText = view.findViewById<TextView>(R.id.error_text)
        val progress = view.findViewById<View>(R.id.progress)
        val createButton = view.findViewById<View>(R.id.create_account_button)
        // onCreate runs before this, so the field shows the e-mail passed from the sign-in screen.
        // If only the view is recreated, it shows the last value the button copied instead.
        emailInput.setText(viewModel.email)

        createButton.setOnClickListener {
            errorText.visibility = View.GONE
            // Names and password are taken exactly as typed; only the e-mail is trimmed.
            viewModel.firstName = firstNameInput.text.toString()
            viewModel.lastName = lastNameInput.text.toString()
            viewModel.email = emailInput.text.toString().trim()
            viewModel.password = passwordInput.text.toString()
            // submit is called after all four fields are set, so it works on the values of this
            // click.
            viewModel.submit()
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { loading ->
            val isLoading = loading == true
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            createButton.isEnabled = !isLoading
        }
        viewModel.errorCode.observe(viewLifecycleOwner) {
            // The emitted code is ignored: any emission shows the same generic sign-up error
            // string.
            errorText.setText(R.string.error_invalid_sign_up)
            errorText.visibility = View.VISIBLE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            errorText.text = message
            errorText.visibility = View.VISIBLE
        }
        viewModel.signUpSuccess.observe(viewLifecycleOwner) { succeeded ->
            if (succeeded == true) containerListener.requestFinish()
        }
        // Runs on every view creation, so returning to this screen tracks it again.
        viewModel.trackSignUpScreenLoaded()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back after the user returns here.
        containerListener.setTitleText(getString(R.string.label_sign_up))
    }
}
