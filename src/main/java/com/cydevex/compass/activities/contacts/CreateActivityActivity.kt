/*
 * Reads the request from the intent, fills in the toolbar, the kind, the date and the notes, and
 * then waits on the view model's save outcome. The subscription to activitySaved is made before
 * Save can be tapped, so each save attempt's outcome reaches this screen. A success closes the
 * screen with a result. A failure shows a toast and keeps the form open, so the user can try
 * again. KINDS turns the shown kind label into the interaction type and verb that are sent.
 */
package com.cydevex.compass.activities.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import apiv3.gen.contacts.api.contact.InteractionType
import apiv3.gen.feed.models.Verb
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.sharing.dto.CreateActivityRequestDto
import com.cydevex.designsystem.library.components.CompassToolbar
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import unnamed.DateFormatting
import unnamed.Disposable
import unnamed.NavigationHost
import unnamed.aboutContactActivityViewModel

/**
 * Logs an activity with a contact, or edits one (AboutContactActionListenerImpl, request 72): opened
 * with the "create_activity_request_dto" extra, it shows the activity's kind and date and takes its
 * notes; Save writes it to the contact's feed and closes with RESULT_OK and "new_activity_created".
 * Without a contact it closes at once.
 */
class CreateActivityActivity : BaseActivity(), NavigationHost {

    /**
     * Built from the application's component on first use, which is in onCreate.
     */
    private val viewModel by lazy { AppComponent.from(application).aboutContactActivityViewModel() }
    /**
     * The save-outcome subscription, disposed in onDestroy; stays null when the screen closes for
     * want of a contact.
     */
    private var saved: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = intent.getSerializableExtra("create_activity_request_dto") as? CreateActivityRequestDto
        val contact = request?.contact
        // Returns before setContentView, so no view lookup or subscription happens without a
        // contact.
        if (contact == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_create_activity)
        // The label is both shown and used as the KINDS key; "Other" is itself a key.
        val kind = request.interactionType ?: "Other"
        // One instant serves both the shown date (when none is given) and the saved activity.
        val timestamp = request.dateInMillis ?: System.currentTimeMillis()
        findViewById<CompassToolbar>(R.id.create_activity_toolbar).apply {
            title = getString(R.string.contact_activity_log)
            setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.create_activity_type).text = kind
        findViewById<TextView>(R.id.create_activity_date).text =
            request.date ?: DateFormatting.toDateTitle(DateFormatting.toDateKey(timestamp))
        val notes = findViewById<EditText>(R.id.create_activity_notes).apply { setText(request.notes) }
        saved = viewModel.activitySaved().subscribe(Dispatchers.Main, onNext = { ok ->
            if (ok) {
                setResult(Activity.RESULT_OK, Intent().putExtra("new_activity_created", true))
                finish()
            } else {
                Toast.makeText(this, R.string.contact_activity_save_failed, Toast.LENGTH_LONG).show()
            }
        })
        findViewById<Button>(R.id.create_activity_save).setOnClickListener {
            // An unknown label falls back to OTHER and INTERACT, e.g. "Video" saves as
            // OTHER/INTERACT while still showing "Video".
            val (type, verb) = KINDS[kind] ?: (InteractionType.OTHER to Verb.INTERACT)
            // The notes are read at tap time, so edits made after opening are saved.
            viewModel.saveActivity(request.activityId, type, verb, timestamp, notes.text.toString(), contact.id)
        }
    }

    override fun onDestroy() {
        saved?.dispose()
        super.onDestroy()
    }

    private companion object {
        /** The kinds the profile's actions and the activity menu open this screen with. */
        val KINDS = mapOf(
            "Phone call" to (InteractionType.PHONE to Verb.CALL),
            "Text message" to (InteractionType.SMS to Verb.TEXT),
            "In-person" to (InteractionType.IN_PERSON to Verb.MEET),
            "Email" to (InteractionType.EMAIL to Verb.MANUALLY_EMAIL),
            "Other" to (InteractionType.OTHER to Verb.INTERACT),
        )
    }
}
