/*
 * Lets the user rename a saved search, switch its email and push notifications, pick an email
 * frequency and delete the search, then reports the outcome to the calling screen as an activity
 * result. A view model built from the intent extras holds the editable state, and the name field,
 * switches and radio buttons write user changes straight into it. onCreate sets up the content,
 * fills the initial widget state, adds the frequency buttons and then subscribes to the view
 * model's streams. Those streams refresh the widgets once preferences load, finish the screen
 * after a save or delete, and show errors in a dialog.
 */
package com.cydevex.compass.activities.savedSearches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import apiv3.gen.notification.preference.NotificationFrequency

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchSettingsViewModel
import com.cydevex.compass.views.shared.FormEditTextField
import com.cydevex.designsystem.library.components.CompassRadioButton
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.uilibrary.enums.FilterValueType

import unnamed.ActivityNames
import unnamed.AppComponent
import unnamed.FilterItem
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.ViewStyler
import unnamed.intentExtra
import unnamed.mainScheduler
import unnamed.savedSearchSettingsViewModel
import unnamed.title
import org.jetbrains.anko.setContentView

class SavedSearchSettingsActivity : BaseActivity(), NavigationHost {
    /**
     * ViewModelProvider keeps the view model across configuration changes, so the factory and the
     * intent extras are only used when no instance is retained yet.
     */
    private val viewModel: SavedSearchSettingsViewModel by lazy {
        val savedSearchId = intentExtra<String>("saved_search_id")
        val savedSearchName = intentExtra<String>("saved_search_name")
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(this).savedSearchSettingsViewModel(
                savedSearchId,
                savedSearchName
            )
        })
            .get(SavedSearchSettingsViewModel::class.java)
    }
    /**
     * Built on first access with the name field, so the field must be configured before the first
     * ui access, as onCreate does.
     */
    private val ui: SavedSearchSettingsActivityUI by lazy {
        SavedSearchSettingsActivityUI(savedSearchNameField)
    }

    private val savedSearchNameField: FormEditTextField by lazy {
        // Every text change copies the whole field text into the view model, so the saved name
        // always matches what is on screen.
        FormEditTextField(R.string.saved_search_name, 96) {
            viewModel.savedSearchName.value = savedSearchNameField.getText()
        }
    }

    /**
     * Created lazily, so each button exists once and the same instance can be labelled here and
     * checked later when preferences load.
     */
    private val radioButtonImmediate by lazy {
        CompassRadioButton(this)
    }

    private val radioButtonHourly by lazy {
        CompassRadioButton(this)
    }

    private val radioButtonDaily by lazy {
        CompassRadioButton(this)
    }

    private val radioButtonWeekly by lazy {
        CompassRadioButton(this)
    }

    private val radioButtonMonthly by lazy {
        CompassRadioButton(this)
    }

    /**
     * Adds the buttons in a fixed order (immediate, hourly, daily, weekly, monthly); each click
     * only writes its frequency into emailFrequency, and the container's visibility follows that
     * value through the observer in setupBindings.
     */
    fun bindRadioButtons() {
        ViewStyler.applyLabel(
            radioButtonImmediate,
            NotificationFrequency.IMMEDIATE.title
        )
        radioButtonImmediate.setOnClickListener {
            viewModel.emailFrequency.value = NotificationFrequency.IMMEDIATE
        }
        ui.frequencyContainer.addView(radioButtonImmediate)
        ViewStyler.applyLabel(
            radioButtonHourly,
            NotificationFrequency.HOURLY.title
        )
        radioButtonHourly.setOnClickListener {
            viewModel.emailFrequency.value = NotificationFrequency.HOURLY
        }
        ui.frequencyContainer.addView(radioButtonHourly)
        ViewStyler.applyLabel(
            radioButtonDaily,
            NotificationFrequency.DAILY.title
        )
        radioButtonDaily.setOnClickListener {
            viewModel.emailFrequency.value = NotificationFrequency.DAILY
        }
        ui.frequencyContainer.addView(radioButtonDaily)
        ViewStyler.applyLabel(
            radioButtonWeekly,
            NotificationFrequency.WEEKLY.title
        )
        radioButtonWeekly.setOnClickListener {
            viewModel.emailFrequency.value = NotificationFrequency.WEEKLY
        }
        ui.frequencyContainer.addView(radioButtonWeekly)
        ViewStyler.applyLabel(
            radioButtonMonthly,
            NotificationFrequency.MONTHLY.title
        )
        radioButtonMonthly.setOnClickListener {
            viewModel.emailFrequency.value = NotificationFrequency.MONTHLY
        }
        ui.frequencyContainer.addView(radioButtonMonthly)
    }

    /**
     * Only the back arrow is set up here; its click arrives as android.R.id.home in
     * onOptionsItemSelected.
     */
    fun setupToolbar() {
        setSupportActionBar(ui.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        }
    }

    /**
     * These starting switch states come from values the view model already has; the
     * preferencesLoaded handler in setupBindings sets both switches again once preferences arrive.
     */
    fun initViewState() {
        setupToolbar()
        setupSwitchView(
            ui.emailNotificationSwitch,
            FilterItem(
                "email",
                getString(R.string.email_notifications),
                FilterValueType.BOOLEAN,
                !(viewModel.pushFrequency == NotificationFrequency.NEVER)
            ),
            viewModel::updateNotificationSetting
        )
        // Checked only when pushFrequency is exactly IMMEDIATE, so any other frequency starts
        // unchecked.
        setupSwitchView(
            ui.pushNotificationSwitch,
            FilterItem(
                "push",
                getString(R.string.push_notifications),
                FilterValueType.BOOLEAN,
                (viewModel.pushFrequency == NotificationFrequency.IMMEDIATE)
            ),
            viewModel::updateNotificationSetting
        )
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before ui is first used on the next line, because building ui builds the layout
        // that holds this field.
        savedSearchNameField.setActivity(this)
        ui.setContentView(this)
        // Runs after the content is set so the field exists; the current view model name is shown,
        // which after a rotation may be an edited one rather than the extra.
        savedSearchNameField.setText(viewModel.savedSearchName.value)
        // Subscriptions come last, after every view they update has been created and added.
        initViewState()
        bindRadioButtons()
        setupBindings()
    }

    override
    fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.saved_search_setting_menu, menu)
        return true
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Starts the save only; the screen closes when saveEvents emits, so a failed save
            // leaves the user here with the error dialog.
            R.id.action_done -> {
                viewModel.updateSavedSearch()
            }
        }
        // Reached for every item, including after finish() for home.
        return super.onOptionsItemSelected(item)
    }

    override
    fun onPause() {
        super.onPause()
        // Called after the framework's pause so the base activity has already handled it.
        ActivityNames.onActivityPaused(this)
    }

    fun setupBindings() {
        ui.deleteButton.setOnClickListener { showDeleteSavedSearchDialog() }
        // NEVER hides the whole frequency list; any other value, including null, shows it.
        viewModel.emailFrequency.observe(this) {
            ui.frequencyContainer.visibility = if (it == NotificationFrequency.NEVER) View.GONE else View.VISIBLE
        }
        // Fires when preferences arrive and overwrites the initial switch states from
        // initViewState with the loaded values.
        viewModel.preferencesLoaded.subscribe(mainScheduler(), onNext = {
            ui.pushNotificationSwitch.setSwitchChecked(!(viewModel.pushFrequency == NotificationFrequency.NEVER))
            ui.emailNotificationSwitch.setSwitchChecked(!(viewModel.emailFrequency.value == NotificationFrequency.NEVER))
            when (viewModel.emailFrequency.value) {
                NotificationFrequency.IMMEDIATE -> {
                    radioButtonImmediate.setChecked(true)
                }
                // ALMOST_IMMEDIATE has no button of its own, so it shows as Immediate; choosing
                // Immediate then saves IMMEDIATE instead.
                NotificationFrequency.ALMOST_IMMEDIATE -> {
                    radioButtonImmediate.setChecked(true)
                }
                NotificationFrequency.HOURLY -> {
                    radioButtonHourly.setChecked(true)
                }
                NotificationFrequency.DAILY -> {
                    radioButtonDaily.setChecked(true)
                }
                NotificationFrequency.WEEKLY -> {
                    radioButtonWeekly.setChecked(true)
                }
                NotificationFrequency.MONTHLY -> {
                    radioButtonMonthly.setChecked(true)
                }

                else -> {
                    // NEVER, null and any unlisted value preselect Weekly. With NEVER the list is
                    // hidden, so turning email back on shows Weekly as the choice.
                    radioButtonWeekly.setChecked(true)
                }
            }
        })
        // Returns the edited flag and the name from the view model, so the caller can update its
        // title without reloading.
        viewModel.saveEvents.subscribe(mainScheduler(), onNext = { _: String ->
            val returnIntent = Intent()
            returnIntent.putExtra(
                "saved_search_edited",
                true
            )
            returnIntent.putExtra(
                "saved_search_updated_name",
                viewModel.savedSearchName.value
            )
            setResult(
                Activity.RESULT_OK,
                returnIntent
            )
            finish()
        })
        // Only the deleted flag is returned; both paths use RESULT_OK, so the caller must tell
        // them apart by their extras.
        viewModel.deleteEvents.subscribe(mainScheduler(), onNext = {
            val returnIntent = Intent()
            returnIntent.putExtra(
                "saved_search_deleted",
                true
            )
            setResult(
                Activity.RESULT_OK,
                returnIntent
            )
            finish()
        })

        // Each error is a string resource id that is resolved here, and each one opens its own
        // dialog.
        viewModel.errorEvents.subscribe(mainScheduler(), onNext = {
            showAlertDialog(
                getString(it),
                R.string.error_title,
                R.string.ok_button
            ).show()
        })
    }

    // A checked switch reports true as its value, an unchecked one reports null.
    fun setupSwitchView(
        view: SwitchListLineItem,
        item:
        FilterItem,
        onFilterUpdated: (String, Any?, Boolean, FilterValueType) -> Unit
    ) {
        view.title = item.title
        view.setSwitchChecked(item.checked)
        // The switch state is read when the click listener runs, and the third argument is always
        // false.
        view.setOnSwitchClickListener {
            if (view.isChecked) {
                onFilterUpdated.invoke(
                    item.key,
                    true,
                    false,
                    item.type
                )
            } else {
                onFilterUpdated.invoke(
                    item.key,
                    null,
                    false,
                    item.type
                )
            }
        }
    }

    /**
     * The message includes the current, possibly unsaved, name. Only the positive button deletes,
     * and the screen closes when deleteEvents emits.
     */
    fun showDeleteSavedSearchDialog() {
        showAlertDialog(
            getString(
                R.string.delete_saved_search_message,
                viewModel.savedSearchName.value
            ),
            R.string.delete_saved_search,
            R.string.delete,
            R.string.cancel,
            { viewModel.deleteSavedSearch() }
        ).show()
    }
}
