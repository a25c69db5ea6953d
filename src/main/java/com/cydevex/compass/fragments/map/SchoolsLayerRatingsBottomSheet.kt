/*
 * A bottom sheet lets the user set a minimum school rating and toggle a rating switch, and writes
 * both into the map view model it shares with its parent fragment. onCreateView inflates the
 * binding. onViewCreated then reads the view model's school layer settings to seed the slider and
 * switch, and attaches listeners that push changes back. The slider commits only when a touch
 * ends, while the switch commits on every change.
 */
package com.cydevex.compass.fragments.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.cydevex.compass.R
import com.cydevex.compass.viewmodels.map.MapViewModel
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.google.android.material.slider.Slider

import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.bindInflateLayout
import unnamed.orFalse
import unnamed.sheetSchoolsLayerRatingBinding
import com.cydevex.compass.factories.mapViewModel

class SchoolsLayerRatingsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it, so the views exist by
     * the time listeners are attached.
     */
    lateinit var mBinding: sheetSchoolsLayerRatingBinding
    
    // Shared with the parent map fragment; null when the sheet has no parent fragment.
    private val mapViewModel by lazy {
        // Lazy, so the provider is first built in onViewCreated, when the fragment is attached and
        // requireContext succeeds. Keying it on the parent returns the parent's existing instance,
        // and the factory lambda runs only if none exists yet.
        parentFragment?.let { parent ->
            ViewModelProvider(parent, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().mapViewModel() })
                .get(MapViewModel::class.java)
        }
    }

    companion object {
        fun create() = SchoolsLayerRatingsBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = inflater.bindInflateLayout(R.layout.sheet_schools_layer_rating, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.schoolsRatingSlider.run {
            // With no settings available the slider starts at 0, which formatRatingLabel shows as
            // the "any" string.
            value = mapViewModel?.schoolsLayerSettings()?.minRating()?.toFloat() ?: 0f
            setLabelFormatter { value -> formatRatingLabel(value) }

            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit

                override fun onStopTrackingTouch(slider: Slider) {
                    // The float is truncated, so 7.9 becomes 7. Dragging alone changes nothing
                    // until the finger lifts.
                    mapViewModel?.schoolsLayerSettings()?.updateMinRating(slider.value.toInt())
                }
            })
        }
        mBinding.schoolsRatingSwitch.run {
            setSwitchChecked(mapViewModel?.schoolsLayerSettings()?.ratingSwitchChecked().orFalse())
            setOnCheckedChangeListener { _, b ->  
                mapViewModel?.schoolsLayerSettings()?.updateRatingSwitch(b)
            }
        }
    }

    /**
     * Works from the truncated integer: 0.0 gives the "any" string, 10.0 gives "10", and 7.6 gives
     * "7+".
     */
    private fun formatRatingLabel(value: Float): String {
        val stringValue = "${value.toInt()}"
        return when(stringValue) {
            "0" -> getString(R.string.any)
            "10" -> stringValue
            else -> "$stringValue+"
        }
    }
}
