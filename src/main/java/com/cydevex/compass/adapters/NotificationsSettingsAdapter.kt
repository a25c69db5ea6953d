/*
 * Builds the notification settings screen, where each row is a ResourceUpdate drawn as a section
 * header followed by one control per preference. Push-channel preferences become an on/off switch,
 * and other channels become a frequency picker offering the options from createOptions. Both
 * controls write the new frequency into the preference's own PreferenceUpdate object and emit it
 * on changeObservable. Every holder shares that observable, so one subscriber sees changes from
 * all rows. setRows replaces the whole list and redraws it.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.PreferenceUpdate
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import org.jetbrains.anko.AnkoContext
import snail.Observable
import unnamed.ResourceUpdate
import unnamed.SelectionListItem
import unnamed.title

class NotificationsSettingsAdapter : RecyclerView.Adapter<NotificationsSettingsAdapter.NotificationsSettingsHolder>() {
    class FrequencyOption(val frequency: NotificationFrequency?,
                          private val context: Context) {
        /**
         * Equality ignores context and compares only the frequency, so the option built for the
         * current value equals the matching entry from createOptions.
         */
        override fun equals(other: Any?): Boolean {
            if (other?.javaClass != FrequencyOption::class.java) return false
            return (other as? FrequencyOption)?.frequency == this.frequency
        }

        override fun hashCode(): Int = (frequency?.hashCode() ?: 0) * 31 + context.hashCode()

        override fun toString(): String {
            // The displayed label is the string resource named by the frequency's title.
            return context.getString(frequency?.title ?: 0)
        }

    }

    companion object {
        /**
         * Builds new instances on every call, in this fixed display order, so each picker gets its
         * own copies.
         */
        fun createOptions(context: Context): List<FrequencyOption> {
            return listOf(
                FrequencyOption(NotificationFrequency.ALMOST_IMMEDIATE, context),
                FrequencyOption(NotificationFrequency.HOURLY, context),
                FrequencyOption(NotificationFrequency.DAILY, context),
                FrequencyOption(NotificationFrequency.WEEKLY, context),
                FrequencyOption(NotificationFrequency.MONTHLY, context),
                FrequencyOption(NotificationFrequency.NEVER, context)
            )
        }
    }

    private var rows: List<ResourceUpdate> = emptyList()
    /**
     * Handed to every holder in onCreateViewHolder; it emits a PreferenceUpdate whenever a switch
     * or picker changes a frequency.
     */
    val changeObservable = Observable<PreferenceUpdate>()

    override fun getItemCount(): Int = rows.size

    private fun bindRow(holder: NotificationsSettingsHolder, position: Int) {
        val models = rows.getOrNull(position) ?: return
        holder.bindNotification(models)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsSettingsHolder {
        val container = NotificationsSettingsContainerView()
        val view = container.createView(AnkoContext.create(parent.context))
        return NotificationsSettingsHolder(view, container, changeObservable)
    }

    fun setRows(list: List<ResourceUpdate>?) {
        this.rows = list ?: emptyList()
        // Rows are replaced wholesale, so every visible holder is rebound rather than diffed;
        // passing null empties the screen.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationsSettingsHolder, position: Int) {
        bindRow(holder, position)
    }

    class NotificationsSettingsHolder(itemView: View,
                                      val container: NotificationsSettingsContainerView,
                                      private val listener: Observable<PreferenceUpdate>) : RecyclerView.ViewHolder(itemView) {
        fun bindNotification(notificationRow: ResourceUpdate) {
            container.sectionState.setTitle(notificationRow.name)
            // Saved-search rows hide the header; every other resource type shows it.
            container.sectionHeaderView.visibility = if( notificationRow.type == ResourceType.SAVED_SEARCH) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Holders are recycled, so without this the controls from the previously bound row
            // would stay and the new ones would be appended after them.
            container.preferenceList.removeAllViews()

            // With no preferences, the row shows only its header, or nothing at all for a saved
            // search.
            val rows = notificationRow.preferences ?: return

            rows.forEach { preference ->
                if(preference.preferenceUpdate.channel == DeliveryChannel.PUSH) {
                    with(SwitchListLineItem(itemView.context)) {
                        title = preference.title
                        titleResource = preference.titleResource
                        subTitle = preference.subtitle
                        subtitleResource = preference.messageResource
                        // The switch shows as on for any frequency except NEVER, so HOURLY or
                        // WEEKLY also appear on.
                        setSwitchChecked(preference.preferenceUpdate.frequency != NotificationFrequency.NEVER)

                        subTitleTextView.maxLines = 3
                        subTitleTextView.ellipsize = TextUtils.TruncateAt.END

                        setOnCheckedChangeListener { _, isChecked ->
                            val updatedPreference = preference.preferenceUpdate
                            // This mutates the row's own PreferenceUpdate, so a later rebind shows
                            // the new value; turning the switch on always sets IMMEDIATE, whatever
                            // the earlier frequency was.
                            updatedPreference.frequency =
                                when {
                                    isChecked -> NotificationFrequency.IMMEDIATE
                                    else -> NotificationFrequency.NEVER
                                }
                            listener.next(updatedPreference)
                        }

                        container.preferenceList.addView(this, LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    }
                } else {
                    with(SelectionListItem(preference.title,
                             preference.titleResource,
                             preference.subtitle,
                             preference.messageResource,
                             NotificationsSettingsAdapter.createOptions(itemView.context),
                             FrequencyOption(preference.preferenceUpdate.frequency, itemView.context))) {
                        selectedOption.subscribe(onNext = {
                            val updatedPreference = preference.preferenceUpdate
                            if(it.frequency != updatedPreference.frequency) {
                                updatedPreference.frequency = it.frequency
                                listener.next(updatedPreference)
                            }
                        })
                        // The picker's view is built with the holder's context and added with the
                        // LinearLayout's default layout params.
                        container.preferenceList.addView(this.createView(AnkoContext.create(itemView.context)))
                    }
                }
            }
        }
    }
}
