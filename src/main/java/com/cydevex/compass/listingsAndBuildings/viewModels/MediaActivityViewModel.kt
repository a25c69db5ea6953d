package com.cydevex.compass.listingsAndBuildings.viewModels

import apiv3.gen.translationcommon.media.Media
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

abstract class MediaActivityViewModel(val sessionManager: SessionHandler) : ViewModel() {
    abstract val listingId: String
    abstract val tabsState: MutableLiveData<Boolean>
    abstract val latLng: LatLng?
    abstract val mapParcelBoundary: MapParcelBoundary?
    abstract val galleryItems: List<Any>
    abstract val isCtaVisible: Boolean
    abstract val tabCtas: List<MediaGalleryCTA>
    abstract val selectedCta: MediaGalleryCTA?

    val selectedTabIndex: Int by lazy {
        // Computed once on first read, so later changes to tabCtas or selectedCta are not
        // reflected. The first match wins, and no match gives 0.
        tabCtas.forEachIndexed { index, cta ->
            if (cta == selectedCta) { // use "==" to compare nullable objects
                return@lazy index
            }
        }
        0
    }

    open var mediaItems: List<Any>? = null
    open var title: String? = null
    open var tabs: List<MediaGalleryCTA>? = null
    open var selectedMedia: ArrayList<Any>? = null

    /** The gallery's pages: photo and floor plan image URLs, the tours, the ids of the past listings whose photos show. */
    open val photoUrls: List<String>? = null
    open val floorplanUrls: List<String>? = null
    open val visualAssets: List<Media>? = null
    open val feedListingIds: ArrayList<String>? = null

    /** True when the map can only show a fallback location. */
    open val isLocationUnavailable: Boolean get() = latLng == null

    /** A listing's gallery (a building's is not): decides which analytics its pages send. */
    open val isListingFlow: Boolean = true

    /**
     * Read once at construction; a missing user or an unset isVerified gives false.
     */
    val loggedIn: Boolean = sessionManager.user?.isVerified == true
}
