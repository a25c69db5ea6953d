/*
 * Lets the user view and change how often notifications for one collection arrive by email, plus a
 * push on/off switch per notification kind when the screen is for the user themself. onCreate
 * reads the intent extras, fills the channel list and ties each channel and type pair to a row
 * view, and only then calls setupViews, whose first touch of the lazy view model builds it with
 * that list. Two subscribers on the view model's status refresh the email rows and the push
 * switches each time it emits true. Row taps, switch toggles and the disable-all button send
 * changes back through the view model and log analytics events.
 */
package com.cydevex.compass.activities.collections

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.designsystem.library.components.CompassSwitch
import com.cydevex.uilibrary.views.MultiRowView
import unnamed.ActivityEditCollectionNotificationBinding
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import kotlinx.coroutines.Dispatchers
import unnamed.NavigationHost
import unnamed.editCollectionNotificationsSettingsViewModel

class EditCollectionNotificationActivity : BaseActivity(), NavigationHost {

    lateinit var binding : ActivityEditCollectionNotificationBinding

    /**
     * The three notification kinds shown, in this order; both status subscribers and onCreate walk
     * this list.
     */
    private val deliverableTypes = listOf(DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY, DeliverableType.BOARD_ACTIVITY, DeliverableType.BOARD_LISTINGS_UPDATED)
    /**
     * Filled in onCreate with EMAIL, plus PUSH only when isSelf, before the view model is first
     * read.
     */
    private val channels = arrayListOf<DeliveryChannel>()
    /**
     * Keyed by channel and type. PUSH keys exist only when isSelf, so otherwise PUSH lookups
     * return null and the safe calls skip those rows.
     */
    private val channelRowViews = mutableMapOf<Pair<DeliveryChannel, DeliverableType>, MultiRowView>()
    /**
     * Sheet titles for the email rows only; push rows never open a sheet.
     */
    private var rowTitles = mutableMapOf<MultiRowView, String>()
    // Push switch changes are only saved once the switches show the stored state
    private var switchListenersEnabled = false
    /**
     * Set from the "is_self" extra (default false); it decides push visibility, the title format
     * and which analytics event names are sent.
     */
    private var isSelf = false
    private lateinit var title : String

    /**
     * Built on first access, which is the status subscription in setupViews; a missing collection
     * id becomes an empty string, while the delegate id is passed on as it is, possibly null.
     */
    private val settingsViewModel by lazy {
        AppComponent.from(this).editCollectionNotificationsSettingsViewModel(intent.getStringExtra("collection_id") ?: "" , intent.getStringExtra("delegate_user_id"), channels, deliverableTypes)
    }

    companion object {
        /**
         * mapOf keeps insertion order, so IMMEDIATE comes before ALMOST_IMMEDIATE. Both share the
         * label "Immediately", and reverse lookups of that label return IMMEDIATE.
         */
        val FREQUENCY_LABELS = mapOf(
            NotificationFrequency.IMMEDIATE to "Immediately",
            NotificationFrequency.ALMOST_IMMEDIATE to "Immediately",
            NotificationFrequency.HOURLY to "Hourly",
            NotificationFrequency.DAILY to "Daily",
            NotificationFrequency.WEEKLY to "Weekly",
            NotificationFrequency.MONTHLY to "Monthly",
            NotificationFrequency.NEVER to "Never",
        )
    }

    /**
     * True when the stored frequency is either immediate value. A missing channel list, a missing
     * item or a null preference gives null, which is not in the list, so the result is false.
     */
    private fun isImmediate(
        deliverableType: DeliverableType,
        deliveryChannel: DeliveryChannel
    ): Boolean {
        val item = settingsViewModel.itemsByChannel[deliveryChannel]?.find {
            it.type == deliverableType
        }

        val freq = item?.preference

        return listOf(
            NotificationFrequency.IMMEDIATE,
            NotificationFrequency.ALMOST_IMMEDIATE
        ).contains(freq)
    }

    /**
     * Looks up the stored item the same way as isImmediate; returns null when there is no item or
     * the frequency has no label.
     */
    private fun getFrequencyLabel(
        deliverableType: DeliverableType,
        deliveryChannel: DeliveryChannel
    ): String? {
        val item = settingsViewModel.itemsByChannel[deliveryChannel]?.find {
            it.type == deliverableType
        }

        val freq = item?.preference

        return FREQUENCY_LABELS[freq]
    }

    /**
     * Linear scan that returns the key of the first entry with an equal value, or null if none
     * matches.
     */
    fun <K, V> Map<K, V>.findKeyByValue(value: V): K? {
        return entries.find { it.value == value }?.key
    }

    /**
     * Turns a picked label back into a frequency, so "Immediately" yields IMMEDIATE and never
     * ALMOST_IMMEDIATE.
     */
    private fun parseFrequency(frequencyString: String): NotificationFrequency? {
        return FREQUENCY_LABELS.findKeyByValue(frequencyString)
    }

    private fun setupViews() {

        binding.toolbar.setTitle(title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        }

        // Push rows are hidden unless the screen is for the user themself, matching the channels
        // list.
        binding.mobileNotificationsContainer.visibility = if(isSelf) View.VISIBLE else View.GONE

        // Seven entries in map order, with "Immediately" listed twice, at index 0 and index 1.
        val frequencyTexts = FREQUENCY_LABELS.values.toList()

        // Runs on every true emission and replaces each email row's text and click listener, so a
        // sheet always opens with the latest stored label.
        settingsViewModel.status.subscribe(Dispatchers.Main, onNext = {
            if (it) {

                val channel = DeliveryChannel.EMAIL

                deliverableTypes.forEach { type ->
                    val view = channelRowViews[Pair(channel, type)]

                    val frequencyLabel = getFrequencyLabel(type, channel)

                    view?.setRightText(frequencyLabel)
                    // The initial index is the first label match, so a stored ALMOST_IMMEDIATE
                    // preselects index 0. When the label is null or unmatched it also falls back
                    // to 0.
                    view?.setOnClickListener { _ ->

                        val initialSelectionIndex =
                            frequencyTexts.withIndex().find { x -> x.value == frequencyLabel }?.index ?: 0

                        val fragment =
                            RadioButtonSelectionBottomSheetFragment.newInstance(
                                rowTitles[view] ?: "",
                                frequencyTexts, initialSelectionIndex
                            )

                        fragment.listener = (object :
                            RadioButtonSelectionBottomSheetFragment.ItemSelectedListener {

                            // The position indexes frequencyTexts, the same list given to the
                            // sheet, so the two stay aligned.
                            override fun onItemSelected(position: Int) {
                                val selection = frequencyTexts[position]


                                val freq = parseFrequency(selection)

                                // A label that does not parse saves nothing and logs no event.
                                freq?.let {

                                    settingsViewModel.updatePreference(channel, it, type)
                                    val map = mapOf("product" to "collections", "collection_id" to (intent.getStringExtra(
                                        "collection_id") ?: ""), "contact_id" to (intent.getStringExtra(
                                        "delegate_user_id") ?: ""))
                                    if(isSelf) {
                                        AnalyticsHolder.tracker?.track("collection_notification_settings_agent_edited", map)
                                    } else {
                                        AnalyticsHolder.tracker?.track("collection_notification_settings_collaborator_edited", map)
                                    }
                                }
                            }
                        })

                        // The sheet is added as a fragment with no container and no tag.
                        supportFragmentManager
                            .beginTransaction()
                            .add(fragment, null)
                            .commit()
                    }
                }
            }
        })

        // Second subscriber for the same status; it loops over PUSH rows even when they were never
        // mapped, in which case every view is null and nothing happens.
        settingsViewModel.status.subscribe(Dispatchers.Main, onNext = {
            if (it) {

                val channel = DeliveryChannel.PUSH

                deliverableTypes.forEach {
                    val view = channelRowViews[Pair(channel, it)]
                    view?.setRightSwitchEnable(true)

                    val pushSwitch : CompassSwitch? = view?.findViewById(R.id.multirow_view_right_switch)

                    // The switch is set while saving is still off, so the listener left from an
                    // earlier emission ignores this change. After the first sync, later emissions
                    // leave the user's switch state alone.
                    if(!switchListenersEnabled && pushSwitch != null) {
                        pushSwitch.isChecked = isImmediate(it, channel)
                    }

                    // On maps to ALMOST_IMMEDIATE and off to NEVER; the listener is replaced on
                    // each emission.
                    pushSwitch?.setOnCheckedChangeListener { _, isChecked ->
                        if(switchListenersEnabled) {
                            settingsViewModel.updatePreference(
                                channel, if(isChecked) NotificationFrequency.ALMOST_IMMEDIATE else NotificationFrequency.NEVER, it
                            )
                        }
                    }
                }
                // Enabled only after every push row has been synced, so the first real toggle is
                // saved.
                switchListenersEnabled = true
            }
        })

        binding.disableAllButton.setOnClickListener {
            // Turning saving off makes the next true status push the stored state back into the
            // switches without writing it again.
            switchListenersEnabled = false
            settingsViewModel.disableAllPreferences()
            val map = mapOf("product" to "collections", "collection_id" to (intent.getStringExtra(
                "collection_id") ?: ""), "contact_id" to (intent.getStringExtra(
                "delegate_user_id") ?: ""))
            if(isSelf) {
                AnalyticsHolder.tracker?.track("collection_notification_settings_agent_disable_all", map)
            } else {
                AnalyticsHolder.tracker?.track("collection_notification_settings_collaborator_disable_all", map)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the row map is filled and setupViews runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_collection_notification)

        isSelf = intent.getBooleanExtra("is_self", false)
        // With no "contact_label" extra the title is empty; for the user themself the label is
        // inserted into the edit_collection_you string.
        title = intent.getStringExtra("contact_label")?.let {

            if(isSelf) {
                getString(R.string.edit_collection_you, it)
            } else {
                it
            }
        }  ?: ""


        channels.add(DeliveryChannel.EMAIL)
        if(isSelf) channels.add(DeliveryChannel.PUSH)

        // Only the six channel and type pairs in the when branches map a row; any other pair is
        // skipped.
        channels.forEach { channel ->
            deliverableTypes.forEach { type ->
                when {
                    channel == DeliveryChannel.EMAIL && type == DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY -> {
                        channelRowViews[Pair(channel, type)] = binding.emailLinkedSearchResults
                        rowTitles[binding.emailLinkedSearchResults] = resources.getString(R.string.search_results)
                    }

                    channel == DeliveryChannel.EMAIL && type == DeliverableType.BOARD_ACTIVITY -> {
                        channelRowViews[Pair(channel, type)] = binding.emailCollectionActivity
                        rowTitles[binding.emailCollectionActivity] = resources.getString(R.string.collection_activity)
                    }

                    channel == DeliveryChannel.EMAIL && type == DeliverableType.BOARD_LISTINGS_UPDATED -> {
                        channelRowViews[Pair(channel, type)] = binding.emailListingUpdates
                        rowTitles[binding.emailListingUpdates] = resources.getString(R.string.listing_updates)
                    }

                    channel == DeliveryChannel.PUSH && type == DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY -> {
                        channelRowViews[Pair(channel, type)] = binding.mobileLinkedSearchResults
                    }

                    channel == DeliveryChannel.PUSH && type == DeliverableType.BOARD_ACTIVITY -> {
                        channelRowViews[Pair(channel, type)] = binding.mobileCollectionActivity
                    }

                    channel == DeliveryChannel.PUSH && type == DeliverableType.BOARD_LISTINGS_UPDATED -> {
                        channelRowViews[Pair(channel, type)] = binding.mobileListingUpdates
                    }
                }
            }
        }

        // Must follow the row mapping, because the status subscribers read channelRowViews when
        // they run.
        setupViews()

        // The analytics map uses empty strings for missing collection or delegate ids.
        if(isSelf) {
            val map = mapOf("product" to "collections", "collection_id" to (intent.getStringExtra("collection_id") ?: ""), "contact_id" to (intent.getStringExtra(
                "delegate_user_id") ?: ""))
            AnalyticsHolder.tracker?.track("collection_notification_settings_agent_viewed", map)
        } else {

            val map = mapOf("product" to "collections", "collection_id" to (intent.getStringExtra("collection_id") ?: ""), "contact_id" to (intent.getStringExtra(
                "delegate_user_id") ?: ""))
            AnalyticsHolder.tracker?.track("collections_notification_settings_collaborator_viewed", map)

        }
    }

    /**
     * The up arrow closes the screen; the event is still passed to the base class and its result
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
