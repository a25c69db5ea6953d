/*
 * Lets the user edit the email frequency and push-alert setting of one saved search, picked by the
 * "saved_search_id" intent extra. onCreate shows a loading overlay, asks the view model to fetch
 * the preferences, then builds the frequency radio group and wires its listeners. The fetchedState
 * observer hides the overlay and fills the controls from the fetched values. The save button's
 * enabled state also serves as the unsaved-changes flag: handleExit closes at once when it is
 * disabled and asks for confirmation otherwise. A successful save returns RESULT_OK and closes the
 * screen.
 */
package com.cydevex.compass.activities.savedSearches

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.factories.CompassViewModelFactory
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchNotificationPreferenceViewModel
import com.cydevex.designsystem.library.components.CompassRadioButton
import unnamed.ActivitySavedSearchNotificationPreferenceBinding
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import com.cydevex.compass.factories.savedSearchNotificationPreferenceViewModel

class SavedSearchNotificationPreferenceActivity :
    BaseActivity(),
    NavigationHost {
    lateinit var binding: ActivitySavedSearchNotificationPreferenceBinding

    /**
     * Lazy, so the intent is read only on first use in onCreate; a missing id is passed on as an
     * empty string through orEmpty.
     */
    private val viewModel: SavedSearchNotificationPreferenceViewModel by lazy {
        val savedSearchId = intent?.getStringExtra("saved_search_id")
        val context = this
        val factory =
            ViewModelFactory {
                val compassViewModelFactory: CompassViewModelFactory = AppComponent.from(context).viewModelFactory()
                compassViewModelFactory.savedSearchNotificationPreferenceViewModel(savedSearchId.orEmpty())
            }

        // ViewModelProvider hands back the same view model instance while this activity's store
        // lives, so the factory runs only when none exists yet.
        ViewModelProvider(context, factory)[SavedSearchNotificationPreferenceViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_search_notification_preference)
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.toolbar.setTitle(
            intent?.getStringExtra("saved_search_name") ?: getString(R.string.edit_saved_search_notification_toolbar_title),
        )

        // The overlay made visible above stays up until the fetchedState observer set up in
        // initView hides it, on success or failure.
        viewModel.fetchPreferences()

        initView()

        onBackPressedDispatcher.addCallback(this) {
            handleExit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleExit()
        }
        // The home item still goes on to super after handleExit, so exiting does not consume the
        // event.
        return super.onOptionsItemSelected(item)
    }

    private fun updateSaveButton(alertsEnabled: Boolean) {
        // Save is enabled only when the view model reports a difference from the fetched values
        // for this alerts state; handleExit reads this flag to decide whether to warn.
        binding.saveButton.isEnabled = viewModel.hasChanges(alertsEnabled)
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.fetchedState.observe(this) { success ->
            binding.loadingOverlay.visibility = View.GONE
            // A null result is handled like a failure and only shows the error toast.
            if (success == true) {
                viewModel.emailPreference.frequency?.let { freq ->
                    val frequencyId = freq.value
                    // Almost-immediate is shown as the immediate option
                    val targetId =
                        if (frequencyId == NotificationFrequency.ALMOST_IMMEDIATE.value) {
                            NotificationFrequency.IMMEDIATE.value
                        } else {
                            frequencyId
                        }
                    // check works by id because each button's id is its frequency value; for
                    // example, a fetched ALMOST_IMMEDIATE selects the IMMEDIATE button.
                    binding.frequencyGroup.check(targetId)
                }

                // Any push frequency other than NEVER, null included, turns the toggle on.
                binding.alertsToggle.isChecked =
                    viewModel.pushPreference.frequency != NotificationFrequency.NEVER
            } else {
                Toast.makeText(this, "Error loading", Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.frequencyOptions.forEach { (text, id) ->
            val radioButton =
                CompassRadioButton(this).apply {
                    this.text = text
                    // This id must equal the frequency value that the fetch observer checks and
                    // that the change listener looks up.
                    this.id = id.toInt()
                    this.textSize = 16f
                    this.setPadding(60, 32, 0, 32)
                }

            binding.frequencyGroup.addView(radioButton)
        }

        // The selected button id is the value of its frequency, so it maps straight back to it.
        binding.frequencyGroup.setOnCheckedChangeListener { _, selectedId ->
            viewModel.emailPreference.frequency = NotificationFrequency.Lookup.byValue[selectedId]
            // A radio change leaves the toggle as it is, so its current state is passed in.
            updateSaveButton(binding.alertsToggle.isChecked)
        }

        binding.alertsToggle.setOnCheckedChangeListener { _, isChecked ->
            updateSaveButton(isChecked)
        }

        binding.saveButton.setOnClickListener {
            binding.loadingOverlay.visibility = View.VISIBLE
            // The overlay stays until saveState emits; on failure it is hidden and the screen
            // stays open.
            viewModel.savePreference(binding.alertsToggle.isChecked)
        }

        viewModel.saveState.observe(this) { isSuccess ->
            binding.loadingOverlay.visibility = View.GONE
            if (isSuccess == true) {
                // The caller gets RESULT_OK with an empty intent and no extras.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    private fun handleExit() {
        if (!binding.saveButton.isEnabled) {
            finish()
        } else {
            showAlertDialog()
        }
    }

    private fun showAlertDialog() {
        // Confirming discards the edits and finishes; the negative action does nothing and leaves
        // the user on the screen.
        ConfirmationDialog(
            activity = this,
            title = getString(R.string.edit_saved_search_notification_preference_alert_title),
            message = getString(R.string.edit_saved_search_notification_preference_alert_message),
            positiveText = getString(R.string.edit_saved_search_notification_preference_alert_positive),
            negativeText = getString(R.string.edit_saved_search_notification_preference_alert_negative),
            positiveAction = {
                finish()
            },
            negativeAction = {},
        ).create().show()
    }
}
