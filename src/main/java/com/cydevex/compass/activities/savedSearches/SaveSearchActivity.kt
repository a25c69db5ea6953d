/*
 * Lets the user rename a saved search and choose its push and email notification frequencies, then
 * save it. The activity reads a saved search id from its launching intent to build its view model,
 * wires widget listeners that push edits into that view model, and observes its state and event
 * streams to refresh the screen. A successful save hands the resulting id back to the caller as an
 * OK result and closes the screen. onCreate must set the content view before the listener and
 * observer setup, and onDestroy disposes the stream subscriptions.
 */
package com.cydevex.compass.activities.savedSearches

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.savedSearches.SaveSearchViewModel
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.uilibrary.enums.FilterValueType
import unnamed.ActivityHelper
import unnamed.AppComponent
import unnamed.ColorScheme
import unnamed.Disposable
import unnamed.FilterItem
import unnamed.NavigationHost
import unnamed.SaveSearchBinding
import unnamed.ViewModelFactory
import unnamed.mainScheduler
import unnamed.saveSearchViewModel

class SaveSearchActivity : BaseActivity(), NavigationHost {
    /**
     * Built on first access; a missing "saved_search_id" extra becomes an empty string, so the
     * factory always gets a String. ViewModelProvider returns the existing instance for this
     * activity if one exists, so the factory lambda only runs when none does.
     */
    private val viewModel: SaveSearchViewModel by lazy {
        val savedSearchId = intent.getStringExtra("saved_search_id").orEmpty()
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(this).saveSearchViewModel(savedSearchId) })[SaveSearchViewModel::class.java]
    }
    /**
     * Collects the subscriptions opened in setupBindings so onDestroy can dispose all of them.
     */
    private val subscriptions = mutableListOf<Disposable>()
    private val binding: SaveSearchBinding by lazy {
        SaveSearchBinding.inflate(layoutInflater)
    }

    fun initViewState() {
        binding.saveButton.setOnClickListener { viewModel.updateSavedSearch() }
        // Maps the checked button to a frequency; any other id, such as -1 when the group's check
        // is cleared, returns without writing, so the current value stays.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.emailFrequency.value = when (checkedId) {
                R.id.radioButtonDaily -> NotificationFrequency.DAILY
                R.id.radioButtonHourly -> NotificationFrequency.HOURLY
                R.id.radioButtonImmediate -> NotificationFrequency.IMMEDIATE
                R.id.radioButtonMonthly -> NotificationFrequency.MONTHLY
                R.id.radioButtonWeekly -> NotificationFrequency.WEEKLY
                else -> return@setOnCheckedChangeListener
            }
        }

        // The push switch starts on whenever the view model's push frequency is anything but
        // NEVER; toggling it reports under key "push".
        binding.pushFilterSwitchView.setupSwitchView(
            FilterItem("push", getString(R.string.push_notifications), FilterValueType.BOOLEAN,
                viewModel.pushFrequency != NotificationFrequency.NEVER),
            viewModel::updateFrequency)

        binding.emailFilterSwitchView.setupSwitchView(
            FilterItem("email", getString(R.string.email_notifications), FilterValueType.BOOLEAN,
                viewModel.emailFrequency.value != NotificationFrequency.NEVER),
            viewModel::updateFrequency)

        binding.searchNameInput.inputEditTextView.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit sends the field's full current text to updateSearchName.
                override fun afterTextChanged(editable: Editable?) = viewModel.updateSearchName(editable.toString())
            })

            setOnFocusChangeListener { _, hasFocus ->
                setTextColor(
                    if (hasFocus) {
                        ColorScheme.focusedColor()
                    } else {
                        ColorScheme.unfocusedColor()
                    }
                )
            }

            // Done only drops focus, which recolors the text through the focus listener; returning
            // false leaves the action unconsumed.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) clearFocus()
                false
            }
        }
    }

    fun setupBindings() {
        viewModel.searchNameState.observe(this) { binding.searchNameInput.setText(it) }

        viewModel.emailFrequency.observe(this, {
            with(binding.radioGroup) {
                // NEVER hides the whole frequency group; any other value shows it and checks the
                // matching button, which fires the checked-change listener and writes the same
                // frequency back.
                visibility = if (it == NotificationFrequency.NEVER) View.GONE else View.VISIBLE

                when (it) {
                    NotificationFrequency.IMMEDIATE -> binding.radioButtonImmediate.isChecked = true
                    NotificationFrequency.HOURLY -> binding.radioButtonHourly.isChecked = true
                    NotificationFrequency.DAILY -> binding.radioButtonDaily.isChecked = true
                    NotificationFrequency.WEEKLY -> binding.radioButtonWeekly.isChecked = true
                    NotificationFrequency.MONTHLY -> binding.radioButtonMonthly.isChecked = true
                    else -> Unit
                }
            }
        })

        // Observed on the main scheduler because the handler sets the activity result and finishes
        // the activity.
        subscriptions += viewModel.savedSearchIdEvent.subscribe(mainScheduler(), onNext = {
            setResult(RESULT_OK, Intent().apply { putExtra("saved_search_id", it) })
            finish()
        })

        subscriptions += viewModel.messages.subscribe(onNext = {
            showAlertDialog(getString(it!!), R.string.error_title, R.string.ok_button).show()
        })

        viewModel.loadingState.observe(this, {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    // A checked switch reports true for the item's key, an unchecked one reports no value.
    fun SwitchListLineItem.setupSwitchView(
        filterItem: FilterItem,
        onValueChanged: (String, Any?, Boolean, FilterValueType) -> Unit
    ) {
        title = filterItem.title
        setSwitchChecked(filterItem.checked)
        setOnSwitchClickListener {
            if (isChecked)
                // The third argument is false in both branches; only the value differs, true when
                // on and null when off.
                onValueChanged(filterItem.key, true, false, filterItem.type)
            else
                onValueChanged(filterItem.key, null, false, filterItem.type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first touch of binding inflates the layout, so initViewState and setupBindings act
        // on the views now on screen.
        setContentView(binding.root)
        initViewState()
        setupBindings()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no event handler runs against a finishing activity.
        subscriptions.forEach { it.dispose() }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ActivityHelper.onActivityPaused(this)
    }
}
