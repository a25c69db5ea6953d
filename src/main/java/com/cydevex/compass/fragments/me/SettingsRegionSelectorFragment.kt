/*
 * Lets the user pick a region from a radio group built from the view model's region list, and
 * sends the choice back to the view model. The layout comes from RegionSelectorUi, and
 * setupViewBindings wires it up once the view exists. A region click calls updateRegion. The
 * saving stream then shows a loading dialog while it is true, and when it turns false it closes
 * the dialog and asks the parent listener to navigate back. Errors from the view model appear as
 * short toasts.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.designsystem.library.components.CompassRadioButton
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import unnamed.NavigationHost
import unnamed.RegionSelectorUi
import unnamed.TimingTracker
import unnamed.className
import org.jetbrains.anko.AnkoContext
import unnamed.settingsRegionSelectorViewModel

class SettingsRegionSelectorFragment : BaseFragment(), NavigationHost {
    private val ui by lazy { RegionSelectorUi() }
    /**
     * Button for the region last known to be selected, used to put the check back when a click is
     * refused.
     */
    private var selectedRegionButton: RadioButton? = null
    private val viewModel by lazy { AppComponent.from(requireContext()).settingsRegionSelectorViewModel() }
    /**
     * Resolved on first use and then cached. The parent must implement MeFragmentListener;
     * otherwise a ClassCastException naming the parent's class is thrown.
     */
    private val parentListener by lazy {
        try {
            // Skip the NavHostFragment to reach the fragment hosting the navigation graph
            getParentFragment().let {
                if (it is NavHostFragment) {
                    getParentFragment()?.parentFragment as MeFragment.MeFragmentListener
                } else it as MeFragment.MeFragmentListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("${getParentFragment()?.className()} has not implemented a listener")
        }
    }

    /**
     * Loading dialog shown while the region update is being saved.
     */
    private val spinner by lazy {
        requireContext().createLoadingDialog(getString(R.string.update_region))
    }

    private fun setupViewBindings() {
        ui.toolbar.let {
            val user = viewModel.currentUser
            // Verified users see region_header as the title, while a null or unverified user sees
            // choose_region.
            it.setTitle(
                if (user != null && user.isVerified)
                    R.string.region_header
                else
                    R.string.choose_region
            )
            it.setNavigationOnClickListener {
                parentListener.navigateBackFromMe()
            }
            // Only the home item is handled, taking the same back path as onNavigateBack; other
            // items return false and are left unhandled here.
            it.setOnMenuItemClickListener { item ->
                if (item.itemId == android.R.id.home) {
                    onNavigateBack()
                    return@setOnMenuItemClickListener true
                } else false
            }
        }

        // Each emission adds one button per region to the group, and the button whose region id
        // matches selectedRegionId is checked and remembered.
        viewModel.regions.observe(viewLifecycleOwner, { regions ->
            context?.let { context ->
                for (region in regions) {
                    val button = CompassRadioButton(context).apply {
                        text = region.displayName
                        // Padding is in pixels: 41 on the left, 30 on top and bottom, none on the
                        // right.
                        setPadding(41, 30, 0, 30)
                        setOnClickListener {
                            // The click has already toggled the button, so when an action is not
                            // allowed the group is re-checked to the stored button, or cleared
                            // with -1 if none was stored.
                            if (canPerformAction()) viewModel.updateRegion(region.id)
                            // Restore the previously selected region
                            else ui.radioGroup.check(
                                selectedRegionButton?.id ?: -1
                            )
                        }
                    }
                    ui.radioGroup.addView(
                        button,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )

                    if (region.id == viewModel.selectedRegionId.value) {
                        selectedRegionButton = button
                        ui.radioGroup.check(button.id)
                    }
                }
            }
        })

        // A true value shows the loading dialog; false dismisses it and navigates back out of the
        // Me flow.
        viewModel.saving.subscribe(Dispatchers.Main, { saving ->
            TimingTracker.measureAutoTimer()
            if (saving) {
                spinner.show()
            } else {
                spinner.dismiss()
                parentListener.navigateBackFromMe()
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            if (it != null) {
                Toast.makeText(
                    activity,
                    getString(it),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ui.createView(AnkoContext.create(requireContext(), this))

    /**
     * Dismissing here keeps the loading dialog from staying on screen after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        spinner.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewBindings()
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
        parentListener.navigateBackFromMe()
    }
}
