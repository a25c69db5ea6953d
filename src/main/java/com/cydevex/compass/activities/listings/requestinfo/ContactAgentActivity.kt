/*
 * Shows a listing's request-info form and leaves the sending to ContactAgentViewModel. The view
 * model is created lazily from the serialized "listing" extra the first time onCreate touches it.
 * onCreate then fills the agent and address lines from it, seeds the fields on a fresh start only,
 * and wires the send button. The view model's sending LiveData enables or disables the button. Its
 * messageSent and errorMessage streams are subscribed on the main dispatcher and either close the
 * screen or show the error line, and onDestroy disposes both.
 */
package com.cydevex.compass.activities.listings.requestinfo

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.listings.requestinfo.ContactAgentViewModel
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassToolbar
import kotlinx.coroutines.Dispatchers
import unnamed.Disposable
import unnamed.AppComponent
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.contactAgentViewModel

/**
 * The request-info form of a listing (extra "listing"): the agent it goes to, and the asker's
 * name, e-mail, phone and message, prefilled from the signed-in user. Sending it asks the agent to
 * get in touch; once sent the screen closes with RESULT_OK.
 */
class ContactAgentActivity : BaseActivity(), NavigationHost {

    /**
     * ViewModelProvider returns the instance already in this activity's store after a
     * configuration change, so the factory lambda runs only when no view model is stored yet.
     */
    private val viewModel: ContactAgentViewModel by lazy {
        // A missing extra, or one of another type, becomes null, which also makes the
        // short-term-rental flag below false.
        val listing = intent.getSerializableExtra("listing") as? ProcessedListing
        ViewModelProvider(this, ViewModelFactory {
            // Short-term rentals are asked about with their own contact, never a referring agent.
            AppComponent.from(this).contactAgentViewModel(listing, listing?.listingType == ProcessedListingType.SHORT_TERM_RENTAL)
        }).get(ContactAgentViewModel::class.java)
    }

    /**
     * Holds the two stream subscriptions for onDestroy; the sending observer is tied to the
     * lifecycle instead.
     */
    private val subscriptions = mutableListOf<Disposable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_agent)

        val toolbar = findViewById<CompassToolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.request_info)
        toolbar.setNavigationOnClickListener { finish() }

        findViewById<TextView>(R.id.contact_agent_name).text = viewModel.agentDisplayName
        findViewById<TextView>(R.id.contact_agent_affiliation).text = viewModel.agentAffiliation
        findViewById<TextView>(R.id.contact_listing_address).text = viewModel.listingAddress

        val name = findViewById<EditText>(R.id.contact_name)
        val email = findViewById<EditText>(R.id.contact_email)
        val phone = findViewById<EditText>(R.id.contact_phone)
        val message = findViewById<EditText>(R.id.contact_message)
        val error = findViewById<TextView>(R.id.contact_error)
        val send = findViewById<CompassMaterialButton>(R.id.contact_send)
        // Only on a fresh start: after recreation the EditTexts, which have ids, restore what the
        // user typed, and prefilling would overwrite it.
        if (savedInstanceState == null) {
            name.setText(viewModel.currentUserName?.trim())
            email.setText(viewModel.currentUser?.email)
            message.setText(getString(R.string.request_info_message, viewModel.listingAddress.orEmpty()))
        }

        send.setOnClickListener {
            // Hides the previous attempt's error before the view model handles this one.
            error.visibility = View.GONE
            viewModel.sendMessage(name.text.toString(), email.text.toString(), phone.text.toString(), message.text.toString())
        }
        // A null value counts as not sending, so the button stays enabled until the view model
        // reports true.
        viewModel.sending.observe(this) { sending -> send.isEnabled = sending != true }
        subscriptions += viewModel.messageSent.subscribe(Dispatchers.Main, onNext = {
            Toast.makeText(this, R.string.request_info_sent, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        })
        // Each error is a pair of text and string resource, and a nonzero resource wins; for
        // example ("Timeout", 0) shows "Timeout".
        subscriptions += viewModel.errorMessage.subscribe(Dispatchers.Main, onNext = { (text, res) ->
            error.text = if (res != 0) getString(res) else text
            error.visibility = View.VISIBLE
        })
    }

    override fun onDestroy() {
        // Stops the stream callbacks from running against a destroyed activity.
        subscriptions.forEach { it.dispose() }
        super.onDestroy()
    }
}
