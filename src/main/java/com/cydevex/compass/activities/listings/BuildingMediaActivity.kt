/*
 * Shows a building's media gallery on top of BaseMediaActivity, supplying a view model built from
 * intent extras and handling save, share and tab-tracking events. newIntent packs the building,
 * start position, initial tab and saved id. The activity requires the building extra and passes
 * it, with the saved id and initial tab, into the view model factory. Save clicks toggle the saved
 * state in the view model, whose saveBuildingEvent drives a snackbar. The view model's current
 * saved id is what getIntentForActivityResult puts into its intent.
 */
package com.cydevex.compass.activities.listings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.buildings.utils.saveBuildingSnackbar
import com.cydevex.compass.buildings.viewModels.BuildingMediaActivityViewModel
import com.cydevex.compass.listingsAndBuildings.activities.BaseMediaActivity
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import unnamed.AppComponent
import unnamed.NavigationHost
import unnamed.SchoolsTracker
import unnamed.ViewModelFactory
import unnamed.BuildingTextFormatter
import unnamed.ShareHelper
import unnamed.buildingMediaActivityViewModel

class BuildingMediaActivity : BaseMediaActivity(), NavigationHost {

    companion object {
        /**
         * Factory method for creating Intents that start [BuildingMediaActivity].
         * @param savedBuildingId a buildingSavedId
         * @param selectedMediaTab the CTA for the media tab that should be initially visible
         * @return the [BuildingMediaActivity] intent for the provided params
         */
        fun newIntent(
            context: Context,
            building: ProcessedBuilding? = null,
            position: Int = 0,
            selectedMediaTab: MediaGalleryCTA = MediaGalleryCTA.PHOTOS,
            savedBuildingId: String?
        ): Intent =
            Intent(context, BuildingMediaActivity::class.java).apply {
                putExtra("building", building)
                putExtra("position", position)
                putExtra("selected_media_tab", selectedMediaTab)
                putExtra("building_saved_id", savedBuildingId)
            }
    }

    /**
     * Read lazily on first use; the message is what requireIntentExtra reports when the "building"
     * extra is absent.
     */
    private val processedBuilding: ProcessedBuilding by lazy {
        requireIntentExtra("building", "Processed Building is null")
    }

    override val viewModel: BuildingMediaActivityViewModel by lazy {

        // ViewModelProvider keeps one instance across configuration changes, so this factory
        // lambda runs only when no view model exists yet and the extras are read once per
        // instance.
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(this)
                .buildingMediaActivityViewModel(processedBuilding, intent.getStringExtra("building_saved_id")
                    , getIntentExtra("selected_media_tab", MediaGalleryCTA.PHOTOS))
        }).get(BuildingMediaActivityViewModel::class.java)
    }

    override val mediaEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.saveBuildingEvent.observe(this) { messageRes ->
            val snackString = BuildingTextFormatter.title(viewModel.building)?:""
            // messageRes comes from the event and picks the snackbar text, for example for a save
            // or an unsave.
            saveBuildingSnackbar(binding.snackView,snackString, messageRes).show()
        }
    }


    override fun getIntentForActivityResult(): Intent = Intent().apply {
        putExtra("building_saved_id", viewModel.savedBuildingId.value)
    }

    override fun onMediaTabSelected(position: Int) {
        // The position indexes viewModel.mediaTabs, and only the street view and map tabs are
        // tracked, both with the source "media_gallery".
        val cta = viewModel.mediaTabs[position]
        when (cta) {
            MediaGalleryCTA.STREET_VIEW -> SchoolsTracker.trackStreetViewClicked("media_gallery")
            MediaGalleryCTA.MAP -> SchoolsTracker.trackMapClicked("media_gallery")
            else -> Unit
        }
    }

    override fun onSaveClicked() {
        viewModel.toggleSave()
    }

    override fun onShareClicked() {
        // Shares using the activity's current title text as the title.
        ShareHelper.share(this, viewModel.buildingId, title.toString(), viewModel.shareUrl, true)
    }
}
