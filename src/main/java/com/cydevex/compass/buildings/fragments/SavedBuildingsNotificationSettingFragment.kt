/*
 * Shows notification settings for saved buildings: a row with the email frequency and a push
 * on/off switch. The settings view stays hidden until viewModel.loadResult emits true, and then
 * both rows are filled from viewModel.frequencies, keyed by DeliveryChannel. Email changes go
 * through a radio bottom sheet, and the chosen label is mapped back to a NotificationFrequency
 * through frequencyTexts. Push toggles choose ALMOST_IMMEDIATE or NEVER, and both paths end in
 * viewModel.updateFrequency.
 */
package com.cydevex.compass.buildings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R
import com.cydevex.compass.buildings.viewModels.SavedBuildingsNotificationSettingViewModel
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import unnamed.AppComponent
import unnamed.NavigationHost
import unnamed.SavedBuildingsNotificationSettingBinding
import unnamed.ViewModelFactory
import unnamed.savedBuildingsNotificationSettingViewModel

class SavedBuildingsNotificationSettingFragment : BaseFragment(), NavigationHost {

    private lateinit var binding: SavedBuildingsNotificationSettingBinding
    /**
     * Built on first access and scoped to this fragment; the factory uses requireContext, so first
     * access must happen while the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext())
                    .savedBuildingsNotificationSettingViewModel()
            }
        )[SavedBuildingsNotificationSettingViewModel::class.java]
    }

    companion object {
        /**
         * Two keys share the label "Immediately", so mapping a label back to a key is ambiguous
         * for that text.
         */
        private val frequencyTexts = mapOf(
            NotificationFrequency.IMMEDIATE to "Immediately",
            NotificationFrequency.ALMOST_IMMEDIATE to "Immediately",
            NotificationFrequency.HOURLY to "Hourly",
            NotificationFrequency.DAILY to "Daily",
            NotificationFrequency.WEEKLY to "Weekly",
            NotificationFrequency.MONTHLY to "Monthly",
            NotificationFrequency.NEVER to "Never"
        )
    }

    /**
     * Scans the entries in iteration order and returns the key of the first matching value, or
     * null when none matches; mapOf keeps insertion order, so "Immediately" resolves to IMMEDIATE.
     */
    private fun findKeyByValue(map: Map<*, *>, value: Any?): Any? {
        return map.entries.find { it.value == value }?.key
    }

    private fun parseFrequency(frequencyString: String): NotificationFrequency? {
        // For example "Hourly" gives HOURLY, while a label absent from the table gives null.
        return findKeyByValue(frequencyTexts, frequencyString) as NotificationFrequency?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavedBuildingsNotificationSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds each distinct map value in insertion order, so "Immediately" appears once at
        // index 0. Picker indexes refer to this list.
        val frequencyList = frequencyTexts.values.distinct()
        val emailChannel = DeliveryChannel.EMAIL
        val pushChannel = DeliveryChannel.PUSH
        // If loading fails, the loader is hidden but these settings stay hidden.
        binding.savedBuildingNotification.visibility = View.GONE
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        viewModel.loadResult.observe(viewLifecycleOwner) { setSuccess ->
            binding.loader.visibility = View.GONE
            if (setSuccess) {
                binding.frequencyItem.run {
                    // A missing or unmapped email frequency leaves detail null.
                    detail = frequencyTexts[viewModel.frequencies[emailChannel]]
                    setOnClickListener {
                        showFrequencyPicker(frequencyList,this,emailChannel, it)
                    }
                }
                binding.notificationSwitchItem.run {
                    // The switch is on for any push value other than NEVER, including a missing
                    // entry, since null is not NEVER.
                    setSwitchChecked(viewModel.frequencies[pushChannel] != NotificationFrequency.NEVER)
                    setOnSwitchClickListener {
                        viewModel.updateFrequency(
                            pushChannel, if (isChecked) {
                                NotificationFrequency.ALMOST_IMMEDIATE
                            } else NotificationFrequency.NEVER)
                    }
                }
                binding.savedBuildingNotification.visibility = View.VISIBLE
            }
        }
    }

    private fun onNavigationClick(view: View) {
        findNavController().navigateUp()
    }
    private fun showFrequencyPicker(
        frequencyList: List<String>,
        doubleLineListItem: DoubleLineListItem,
        emailChannel: DeliveryChannel,
        it: View?) {
        // Falls back to the first entry when the current frequency has no text
        val currentSelectionIndex = frequencyList.withIndex().firstOrNull {
            it.value == frequencyTexts[viewModel.frequencies[emailChannel]] }?.index ?: 0
        val dialogTitle = doubleLineListItem.context?.getString(R.string.saved_buildings_notification_title) ?: "All notifications"
        val dialogFragment = RadioButtonSelectionBottomSheetFragment.newInstance(
            dialogTitle,
            frequencyList,
            currentSelectionIndex
        )
        dialogFragment.listener = (object : RadioButtonSelectionBottomSheetFragment.ItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The index refers to the same list passed to the dialog; with labels Immediately,
                // Hourly, Daily, Weekly, Monthly, Never, index 2 gives "Daily" and then DAILY.
                val selectedText = frequencyList[index]
                parseFrequency(selectedText)?.let {
                    viewModel.updateFrequency(emailChannel, it)
                }
            }
        })
        // Without an activity the picker is never shown; the dialog is added with no tag.
        activity?.supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.add(dialogFragment, null)
            transaction.commit()
        }
    }
}
