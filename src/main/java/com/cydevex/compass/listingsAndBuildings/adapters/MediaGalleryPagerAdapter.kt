/*
 * Supplies a ViewPager2 with one fragment per media gallery tab, in the order of the tabs list.
 * createFragment reads the tab at the requested position and returns the fragment from the
 * matching getter, and each getter builds a new instance from the constructor arguments. Photos
 * and floor plans share MediaPhotosFloorPlanFragment, while map and street view share
 * MediaMapFragment. showOverlay reaches the photos, floor plans and past photos pages.
 */
package com.cydevex.compass.listingsAndBuildings.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import apiv3.gen.translationcommon.media.Media

import com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery.MediaMapFragment
import com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery.MediaPastPhotosFragment
import com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery.MediaPhotosFloorPlanFragment
import com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery.MediaVirtualTourListFragment
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng

/**
 * All media data is fixed at construction, so every page rebuilt for a tab gets the same
 * arguments.
 */
internal class MediaGalleryPagerAdapter(
    activity: FragmentActivity,
    private val tabs: List<MediaGalleryCTA>,
    private val initialPhotoIndex: Int?,
    private val photos: List<String>?,
    private val floorPlans: List<String>?,
    private val location: LatLng?,
    private val mapEnabled: Boolean,
    private val mapBoundary: MapParcelBoundary?,
    private val streetViewAllowed: Boolean,
    private val virtualTourUrl: String?,
    private val virtualTours: List<Media>?,
    private val pastPhotos: ArrayList<String>?,
    private val pastPhotosId: String?,
    private val showOverlay: Boolean
) : FragmentStateAdapter(activity) {

    /**
     * Each page is built anew on every request, so the adapter gets a fresh fragment whenever
     * it recreates a page.
     */
    private val photosFragment: Fragment get() = run {
        MediaPhotosFloorPlanFragment.newInstance(
            photos,
            initialPhotoIndex,
            isPhotosFragment = true,
            isListingFlow = showOverlay
        )
    }
    /**
     * Floor plans always open at the first item and, unlike photos, offer no list/grid toggle.
     */
    private val floorPlansFragment: Fragment get() = run {
        MediaPhotosFloorPlanFragment.newInstance(
            floorPlans,
            0,
            isPhotosFragment = false,
            isListingFlow = showOverlay
        )
    }
    /**
     * Passes only location, boundary and the enabled flag, which sets this page apart from the
     * street view page.
     */
    private val mapFragment: Fragment get() = run {
        MediaMapFragment.newInstance(location, mapBoundary, mapEnabled)
    }

    private val streetViewFragment: Fragment get() = run {
        // Calls the same factory as the map page with two extra arguments, a literal true and
        // streetViewAllowed.
        MediaMapFragment.newInstance(location, mapBoundary, mapEnabled, true, streetViewAllowed)
    }

    /**
     * Receives both the single tour URL and the tour list, either of which may be null.
     */
    private val virtualToursFragment: Fragment get() = run {
        MediaVirtualTourListFragment.newInstance(virtualTourUrl, virtualTours)
    }

    /**
     * Gets the past photos id alongside the list, and showOverlay as its third argument.
     */
    private val pastPhotosFragment: Fragment get() = run {
        MediaPastPhotosFragment.newInstance(pastPhotosId, pastPhotos, showOverlay)
    }

    /**
     * One page per tab entry, so a repeated tab yields two pages of the same kind, each with its
     * own fragment.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * The when covers every MediaGalleryCTA value with no else branch, so a new enum value will
     * not compile until it gets a branch here; a position outside tabs throws from the list
     * lookup.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        MediaGalleryCTA.PHOTOS -> photosFragment
        MediaGalleryCTA.FLOOR_PLAN -> floorPlansFragment
        MediaGalleryCTA.MAP -> mapFragment
        MediaGalleryCTA.STREET_VIEW -> streetViewFragment
        MediaGalleryCTA.VIRTUAL_TOURS -> virtualToursFragment
        MediaGalleryCTA.PAST_PHOTOS -> pastPhotosFragment
    }
}
