package com.cydevex.authentication.view.fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.corelibrary.baseui.BaseFragment
import unnamed.R
import unnamed.simpleClassName

/**
 * Asks for the e-mail address. Continue leads to the password screen, or to creating an account
 * when the flow was opened for sign-up; the other button leads to the other sign-in options.
 */
internal class SignInFragment : BaseFragment(), BackNavigationHandler {

    private val source by lazy {
        arguments?.getSerializable("source") as? AuthenticationSource ?: AuthenticationSource.UNKNOWN
    }
    private val isSignUp by lazy { arguments?.getBoolean("isSignUp") ?: false }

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
            containerListener.navigateTo(AuthenticationNavigation.toConsumerOptions(source))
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
        containerListener.navigateTo(
            if (isSignUp) {
                AuthenticationNavigation.toConsumerCreateAccount(email, source)
            } else {
                AuthenticationNavigation.toConsumerPassword(email, source)
            },
        )
    }
}
