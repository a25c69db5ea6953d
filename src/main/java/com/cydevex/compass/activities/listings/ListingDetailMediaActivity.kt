/*
 * Shows one listing's media gallery full screen and reacts to its save, share, tab and overlay
 * actions. Callers build the launch intent with createIntent, and the view model is built from
 * those extras the first time it is used. Saving goes through collectionLauncher to one of two
 * collection screens, chosen by whether the user is an agent. An OK result sets tabsState to true.
 * wasSaved and getIntentForActivityResult both read that flag, so the caller learns whether the
 * listing was saved. Sharing also splits on the agent flag: agents get a bottom sheet and everyone
 * else gets the system share.
 */
package com.cydevex.compass.activities.listings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.activities.collections.LinkToCollectionActivity
import com.cydevex.compass.factories.fromListing
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.listingsAndBuildings.activities.BaseMediaActivity
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.designsystem.library.enums.SnackBarType
import java.io.Serializable
import unnamed.AppComponent
import unnamed.CompletionListener2
import unnamed.FeatureFlags
import unnamed.ListingAnalytics2
import unnamed.ListingDetailViewModel
import unnamed.ShareHelper
import unnamed.SnackBarBuilder
import com.google.android.material.snackbar.Snackbar
import unnamed.NavigationHost
import unnamed.OverlayVisibilityListener
import unnamed.ViewModelFactory
import unnamed.fixedSetStatusBarColor
import unnamed.orFalse
import unnamed.showTabletSystemBars

/**
 * Full-screen media gallery for one listing. The listing comes in as an intent extra and drives
 * the view model, and the save state goes back to the caller through getIntentForActivityResult.
 */
class ListingDetailMediaActivity :
    BaseMediaActivity(),
    NavigationHost,
    OverlayVisibilityListener,
    CompletionListener2 {
        private var isSaved = false
        private var linkingListing = false

    companion object {
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_LISTING = "listing"
        private const val EXTRA_SELECTED_MEDIA_TAB = "selected_media_tab"
        private const val EXTRA_IS_SAVED = "is_saved"
        private const val EXTRA_OPENED_FROM_COLLECTION = "opened_from_collection"

        /**
         * Builds the launch intent. The defaults open the photos tab at item 0, unsaved and not
         * from a collection, and the view model falls back to the same is_saved and tab values
         * when an extra is missing. The keys must match the ones read below.
         */
        fun createIntent(
            context: Context,
            listing: ProcessedListing,
            position: Int = 0,
            selectedMediaTab: MediaGalleryCTA = MediaGalleryCTA.PHOTOS,
            isSaved: Boolean = false,
            openedFromCollection: Boolean = false,
        ): Intent =
            Intent(context, ListingDetailMediaActivity::class.java).apply {
                putExtra(EXTRA_LISTING, listing)
                putExtra(EXTRA_POSITION, position)
                putExtra(EXTRA_SELECTED_MEDIA_TAB, selectedMediaTab)
                putExtra(EXTRA_IS_SAVED, isSaved)
                putExtra(EXTRA_OPENED_FROM_COLLECTION, openedFromCollection)
            }
    }

    /**
     * ViewModelProvider keeps the instance across configuration changes, so the factory lambda
     * runs only when no stored view model exists yet.
     */
    override val viewModel: ListingDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(this).viewModelFactory().fromListing(
                processedListing = processedListing,
                isSaved = getIntentExtra(EXTRA_IS_SAVED, false),
                selectedMediaTab = getIntentExtra(EXTRA_SELECTED_MEDIA_TAB, MediaGalleryCTA.PHOTOS),
            )
        })[ListingDetailViewModel::class.java]
    }

    private val processedListing by lazy {
        // A missing listing extra is handled by requireIntentExtra, and an extra of another type
        // fails this cast with a ClassCastException.
        requireIntentExtra(EXTRA_LISTING, "Processed Listing is null") as ProcessedListing
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so it is registered
     * in a property initializer. Both collection screens report back through this launcher.
     */
    private val collectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleAddToBoardResult(it)
    }

    private fun handleAddToBoardResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Setting this also makes getIntentForActivityResult report the listing as saved to whoever
            // opened the gallery.
            listingViewModel.tabsState.value = true
            // Tracks the save as a one-element list holding this listing's id.
            ListingAnalytics2.instance.trackSaved(arrayListOf(listingViewModel.listingId))
            SnackBarBuilder.make(binding.snackView, getString(R.string.add_to_board_confirmation), Snackbar.LENGTH_SHORT)
                .setType(SnackBarType.SUCCESS).show()
        }
    }

    /**
     * Called as the CompletionListener2 callback, and shows the clipboard success message as a
     * short success snackbar.
     */
    override fun onComplete() {
        SnackBarBuilder.make(binding.snackView, getString(R.string.copy_to_clipboard_success_message), Snackbar.LENGTH_SHORT)
            .setType(SnackBarType.SUCCESS).show()
    }

    /**
     * Exposes the base class's view model under its concrete ListingDetailViewModel type.
     */
    val listingViewModel: ListingDetailViewModel
        get() = viewModel

    override fun getIntentForActivityResult(): Intent {
        // Returns the flag under the same is_saved key that createIntent writes. It is null if
        // tabsState was never set.
        return Intent().putExtra(EXTRA_IS_SAVED, listingViewModel.tabsState.value as Serializable?)
    }

    /**
     * Agents can always save and logged-out users never can. Other users can save only when the
     * gallery was not opened from a collection: for example, a logged-in non-agent with
     * opened_from_collection true gets false. A null intent makes orFalse yield false, which is
     * negated to true.
     */
    override fun isSaveEnabled(): Boolean = when {
        listingViewModel.isAgent -> true
        !listingViewModel.loggedIn -> false
        else -> !intent?.getBooleanExtra(EXTRA_OPENED_FROM_COLLECTION, false).orFalse()
    }

    /**
     * A null tabsState counts as not saved.
     */
    override fun wasSaved(): Boolean = listingViewModel.tabsState.value == true

    override fun onShareClicked() {
        // Analytics uses the hashed id from the intent's listing, while the share targets below
        // use the view model's listingId.
        ListingAnalytics2.instance.trackShareInitiated("listing_page_media_gallery", listOf(processedListing.listingIDSHA))
        when {
            // The agent sheet gets a single (listingId, first media thumbnail or empty string)
            // pair and the short address as its title. The branding link depends on the production
            // flag.
            listingViewModel.isAgent -> {
                val listingTitle = listingViewModel.cardViewModel?.getShortFormattedAddress()
                ShareBottomSheetFragment.newInstance(
                    arrayListOf(
                        listingViewModel.listingId to
                            listingViewModel.listing.media?.getOrNull(0)?.thumbnailURL.orEmpty()
                    ),
                    listingTitle,
                    "listing_page_media_gallery",
                    if (FeatureFlags.instance.isProduction()) {
                        "https://www.brand.example/pce-content/education/branding/"
                    } else {
                        "https://beta.brand.example/pce-content/education/branding/"
                    },
                    "Shared Listings",
                    listingViewModel.listingUrl,
                ).show(supportFragmentManager, "ShareBottomSheetFragment")
            }
            else -> ShareHelper.share(
                this,
                listingViewModel.listingId,
                listingViewModel.title.orEmpty(),
                listingViewModel.listingUrl.orEmpty(),
                false
            )
        }
    }

    override fun onAddToCollectionClicked() {
        ListingAnalytics2.instance.trackSaveInitiated("listing_page_media_gallery", listOf(processedListing.listingIDSHA))

        // Agents link ids through LinkToCollectionActivity, and others pass the whole listing to
        // AddToCollectionActivity. With CLEAR_TOP plus SINGLE_TOP, an instance already on the
        // stack is reused instead of stacking a new one.
        val launchIntent = when {
            listingViewModel.isAgent -> {
                linkingListing = false
                val listingIds = arrayListOf(listingViewModel.listingId)
                Intent(this, LinkToCollectionActivity::class.java).apply {
                    putExtra("list_of_listings_ids", listingIds)
                    putExtra("intent_flag_link_listing", true)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            else -> {
                linkingListing = false
                Intent(this, AddToCollectionActivity::class.java).apply {
                    putExtra("list_of_listings", arrayListOf(listingViewModel.listing))
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
        }

        collectionLauncher.launch(launchIntent)
    }

    override fun onMediaTabSelected(position: Int) {
        // position must index into tabCtas, or the lookup throws IndexOutOfBoundsException. Only
        // four tab types are tracked, and the rest are ignored.
        val mediaGalleryCTA = listingViewModel.tabCtas[position]
        when (mediaGalleryCTA) {
            MediaGalleryCTA.STREET_VIEW -> ListingAnalytics2.instance.trackStreetViewOpened("media_gallery")
            MediaGalleryCTA.MAP -> ListingAnalytics2.instance.trackMapOpened("media_gallery")
            MediaGalleryCTA.PAST_PHOTOS -> ListingAnalytics2.instance.trackPastPhotosOpened("media_gallery")
            MediaGalleryCTA.VIRTUAL_TOURS -> ListingAnalytics2.instance.trackVirtualTourOpened("media_gallery")
            else -> Unit
        }
    }

    override fun setOverlayVisible(visible: Boolean) {
        // Showing the overlay restores the tablet system bars. Hiding it paints the status bar
        // white and takes the controls out of the layout with GONE.
        binding.controlsContainer.visibility = if (visible) {
            showTabletSystemBars()
            View.VISIBLE
        } else {
            fixedSetStatusBarColor(Color.WHITE)
            View.GONE
        }
    }
}
