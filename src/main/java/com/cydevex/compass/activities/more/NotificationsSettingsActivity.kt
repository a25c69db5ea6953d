/*
 * Shows the notification preferences of one delivery channel, grouped by resource type, and lets
 * the user change them, save them or turn them all off. onCreate builds the layout, wires the
 * view-model streams in setupBindings and then asks the view model to load. Each building-save
 * event rebuilds the list through reloadRows. Edits write straight into the preference objects and
 * enable the toolbar Save item. Save waits for the save-complete event before closing, and a "View
 * all" screen that returns RESULT_OK closes this screen with the same result.
 */
package com.cydevex.compass.activities.more

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.navigation.navArgs
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.adapters.NotificationsSettingsAdapter
import com.cydevex.compass.adapters.NotificationsSettingsContainerView
import com.cydevex.compass.viewmodels.more.NotificationsSettingsViewModel
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import com.cydevex.uilibrary.views.CompassButton
import com.cydevex.uilibrary.views.CompassButtonStyle
import com.cydevex.uilibrary.views.MultiRowView
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.setContentView
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.NavigationHost
import unnamed.NotificationsSettingsArgs
import unnamed.ResourceTypeKt
import unnamed.SectionHeaderView
import unnamed.SelectionListItem
import unnamed.fromCode
import unnamed.titleResource
import unnamed.notificationsSettingsViewModel

class NotificationsSettingsActivity : BaseActivity(), NavigationHost {
    private val disableButton: CompassButton by lazy {
        CompassButton(
            viewContext = this,
            style = CompassButtonStyle.SECONDARY,
            buttonText = resources.getString(R.string.disable_all),
        )
    }

    private val navArgs: NotificationsSettingsArgs by navArgs()
    /**
     * Built lazily, so the intent and navigation arguments are read on first use rather than at
     * construction. The channel chosen here stays fixed for the activity's life, and every title
     * string below is derived from it.
     */
    private val viewModel: NotificationsSettingsViewModel by lazy {
        // The navigation argument wins; the intent extra and then e-mail are the fallbacks.
        val deliveryChannel = DeliveryChannel.fromCode(navArgs.deliveryChannelCode)
            ?: intent.getSerializableExtra("delivery_channel") as? DeliveryChannel
            ?: DeliveryChannel.EMAIL

        AppComponent.from(this).notificationsSettingsViewModel(deliveryChannel)
    }
    private val ui by lazy { NotificationsSettingsActivityUI() }

    /**
     * Confirming calls disableAllNotifications on the view model and cancelling does nothing. Both
     * the title and the message name the current channel.
     */
    private fun showDisableDialog(view: View) {
        ConfirmationDialog(
            this@NotificationsSettingsActivity,
            getDisableAlertTitle(),
            getDisableAlertMessage(),
            getString(R.string.disable),
            getString(R.string.cancel),
            { viewModel.disableAllNotifications() },
            {}
        ).create().show()
    }

    /**
     * The channel title is lowercased for use mid-sentence. Only PUSH fills the second format
     * argument with R.string.push; every other channel passes an empty string in that slot.
     */
    private fun getDisableAlertMessage(): String {
        val notificationTitle = getString(viewModel.getDeliveryChannel().titleResource).lowercase()
        val channel = if (viewModel.getDeliveryChannel() == DeliveryChannel.PUSH) {
            getString(R.string.push)
        } else ""
        return getString(R.string.disable_notifications_alert_message, notificationTitle, channel)
    }

    private fun getDisableAlertTitle(): String {
        val notificationTitle = getString(viewModel.getDeliveryChannel().titleResource)
        return getString(R.string.disable_notifications_alert_title, notificationTitle)
    }

    /**
     * Joins three resources with single spaces in the order disable-all, channel title,
     * notifications. The result becomes the label of the disable button once rows are loaded.
     */
    private fun buildDisableAllText(): String {
        val channelTitle = getString(viewModel.getDeliveryChannel().titleResource)
        val notifications = getString(R.string.notifications)
        val disableAll = getString(R.string.disable_all)
        return "$disableAll $channelTitle $notifications"
    }

    /**
     * Channel title followed by the notifications word. It serves as the toolbar title and is also
     * passed to the list screen as its title extra.
     */
    private fun getListTitle(): String {
        val channelTitle = getString(viewModel.getDeliveryChannel().titleResource)
        val notifications = getString(R.string.notifications)
        return "$channelTitle $notifications"
    }

    /**
     * Called for system back and from the up button. Leaving with unsaved changes needs
     * confirmation: the positive button finishes and cancel keeps the screen open.
     */
    fun handleBackPress() {
        if (viewModel.hasChanges()) {
            val unsavedChangesMessage = getString(R.string.unsaved_changes_message)
            ConfirmationDialog(
                activity = this@NotificationsSettingsActivity,
                message = unsavedChangesMessage,
                title = getString(R.string.unsaved_changes_title),
                positiveText = getString(R.string.leave_title),
                negativeText = getString(R.string.cancel),
                positiveAction = ::finish,
                negativeAction = {},
            ).create().show()
        } else {
            finish()
        }
    }

    /**
     * Assigned in onCreate before setupBindings, because the loading observer shows and dismisses
     * it.
     */
    lateinit var spinner: AlertDialog

    /**
     * Registered as a field initializer, which places the registration before the activity starts,
     * as the result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleResult)

    /**
     * Only RESULT_OK from the list screen is passed on: this screen sets the same result and
     * closes. Any other result leaves it open.
     */
    private fun handleResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Sends the channel, the resource type and the list title as extras. The returned result goes
     * to handleResult.
     */
    private fun openNotificationsList(notificationType: ResourceType, view: View) {
        resultLauncher.launch(
            intentFor<NotificationsSettingsListActivity>(
                "delivery_channel" to viewModel.getDeliveryChannel(),
                "resource_type" to notificationType,
                "notification_settings_title" to getListTitle()
            )
        )
    }

    /**
     * Only appends views to mainLayout, so the caller must clear it first. Groups are looked up by
     * the type's title resource id. A type with no title id adds nothing at all, not even the
     * "View all" row.
     */
    private fun reloadRows(resourceType: ResourceType) {
        ResourceTypeKt.getResourceTitleId(resourceType)?.let { resourceTypeTitle ->
            viewModel.getUpdatesByType()[resourceTypeTitle]?.let { sections ->
                ui.mainLayout.addView(
                    SectionHeaderView(
                        title = getString(resourceTypeTitle),
                        showHeader = true,
                        showDivider = false
                    ).createView(AnkoContext.create(this))
                )
                // Each section gets its own container. The header holding the section name is
                // hidden for SAVED_SEARCH and BUILDING sections, so it shows only for other types
                // such as COLLECTION.
                sections.forEach { section ->
                    val containerView = NotificationsSettingsContainerView()

                    containerView.createView(AnkoContext.create(this))
                        .also {
                            containerView.sectionState.setTitle(section.name)
                            containerView.sectionHeaderView.isGone =
                                section.type == ResourceType.SAVED_SEARCH || section.type == ResourceType.BUILDING
                            // PUSH preferences become on/off switches and all other channels get a
                            // frequency picker. A switch shows as on for any frequency except
                            // NEVER. Turning it off and back on stores IMMEDIATE, not the
                            // frequency it had before.
                            section.preferences?.forEach { preference ->
                                if (preference.preferenceUpdate.channel == DeliveryChannel.PUSH) {
                                    containerView.preferenceList.addView(
                                        SwitchListLineItem(
                                            context = this
                                        ).apply {
                                            title = preference.title
                                            titleResource = preference.titleResource
                                            subTitle = preference.subtitle
                                            subtitleResource = preference.messageResource
                                            setSwitchChecked(
                                                preference.preferenceUpdate.frequency != NotificationFrequency.NEVER
                                            )
                                            subTitleTextView.maxLines = 3
                                            subTitleTextView.ellipsize = TextUtils.TruncateAt.END

                                            // Any toggle enables Save, even one that restores the
                                            // original state. The back handlers still decide
                                            // through viewModel.hasChanges.
                                            setOnCheckedChangeListener { _, isChecked ->
                                                preference.preferenceUpdate.frequency =
                                                    if (isChecked) NotificationFrequency.IMMEDIATE else NotificationFrequency.NEVER
                                                ui.toolbar.menu?.findItem(R.id.save)?.isEnabled =
                                                    true
                                            }
                                        },
                                        -1,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                } else {
                                    val row = SelectionListItem(
                                        title = preference.title,
                                        titleResource = preference.titleResource,
                                        subTitle = preference.subtitle,
                                        subtitleResource = preference.messageResource,
                                        options = NotificationsSettingsAdapter.createOptions(this),
                                        initSelection = NotificationsSettingsAdapter.FrequencyOption(
                                            preference.preferenceUpdate.frequency,
                                            this
                                        )
                                    )
                                    // Save is enabled only when the chosen frequency differs from
                                    // the stored one, so picking the current value again leaves
                                    // Save as it was. The choice is then written into the
                                    // preference.
                                    row.selectedOption.subscribe(onNext = {
                                        val frequency = preference.preferenceUpdate.frequency
                                        if (it.frequency != frequency) {
                                            ui.toolbar.menu?.findItem(R.id.save)?.isEnabled = true
                                        }
                                        preference.preferenceUpdate.frequency = it.frequency
                                    })

                                    containerView.preferenceList.addView(
                                        row.createView(
                                            AnkoContext.create(this)
                                        )
                                    )
                                }
                            }
                        }.also { container ->
                            ui.mainLayout.addView(
                                container
                            )
                        }
                }
            }
            // Added after the sections whenever the view model reports more items for this type,
            // even if the type had no sections to show.
            if (viewModel.hasMore(resourceType)) {
                MultiRowView(this).apply {
                    setOneRow(true)
                    setTitle(getString(R.string.view_all))
                    setRightIconResource(R.drawable.ds_icon_arrow_right)
                }.also {
                    it.view.setOnClickListener { view ->
                        openNotificationsList(resourceType, view)
                    }
                    ui.mainLayout.addView(it.view)
                }
            }
        }
    }

    private fun setupBindings() {
        ui.disableButtonView.setOnClickListener {
            showDisableDialog(
                it
            )
        }
        // The loading flag drives the spinner created in onCreate.
        viewModel.getLoading().observe(this) { show ->
            if (show) spinner.show() else spinner.dismiss()
        }
        // An empty map only makes the empty-state view visible. A non-empty map clears mainLayout
        // first and rebuilds it in a fixed order: saved searches, then collections, then
        // buildings. It then shows the disable button with its channel label.
        viewModel.getBuildingSaveEvent().subscribe(Dispatchers.Main, onNext = {
            if (viewModel.getUpdatesByType().isEmpty()) {
                ui.emptyStateView.visibility = View.VISIBLE
            } else {
                ui.emptyStateView.visibility = View.GONE
                ui.mainLayout.removeAllViews()

                reloadRows(ResourceType.SAVED_SEARCH)
                reloadRows(ResourceType.COLLECTION)
                reloadRows(ResourceType.BUILDING)
                ui.disableButtonView.visibility = View.VISIBLE

                (ui.disableButtonView as? TextView)?.text = buildDisableAllText()
            }
        })

        // Closes the screen without setting a result, so a caller waiting for RESULT_OK does not
        // receive it from a save.
        viewModel.getSaveCompleteEvent().subscribe(Dispatchers.Main, onNext = {
            finish()
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before the toolbar is touched.
        ui.setContentView(this)
        ui.toolbar.title = getListTitle()
        setSupportActionBar(ui.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }

        // Must be created before setupBindings, which registers the observer that uses it.
        spinner = createLoadingDialog(getString(R.string.loading))

        setupBindings()

        // Sends system back through handleBackPress so that unsaved changes are confirmed first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        // Runs last, so the streams are already subscribed when loading begins.
        viewModel.loadSavedSearchesIfNeeded()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Save starts disabled and is enabled only by edits made in reloadRows.
        ui.toolbar.inflateMenu(R.menu.menu_account)
        ui.toolbar.menu?.findItem(R.id.save)?.isEnabled = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closing happens later, when the save-complete event arrives.
            R.id.save -> viewModel.saveChanges()
            android.R.id.home -> {
                // Prompts only when Save is enabled and the view model reports changes. Otherwise
                // handleBackPress checks hasChanges again, so changes made while Save is disabled
                // still ask for confirmation.
                val isSaveEnabled = ui.toolbar.menu?.findItem(R.id.save)?.isEnabled
                if (isSaveEnabled == true && viewModel.hasChanges()) {
                    val unsavedChangesMessage = getString(R.string.unsaved_changes_message)
                    ConfirmationDialog(
                        activity = this@NotificationsSettingsActivity,
                        message = unsavedChangesMessage,
                        title = getString(R.string.unsaved_changes_title),
                        positiveText = getString(R.string.leave_title),
                        negativeText = getString(R.string.cancel),
                        positiveAction = ::finish,
                        negativeAction = {},
                    ).create().show()
                } else {
                    handleBackPress()
                }
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }
}
