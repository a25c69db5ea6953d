/*
 * Builds its own content: one FrameLayout holding either a street view panorama fragment or a map
 * fragment, chosen by the "street_view" extra. The map or panorama is set up in its async callback
 * once it is ready. Without a "lat_lng" extra the activity finishes at once. When the activity is
 * re-created, the fragment manager already holds the fragment, so that fragment is reused instead
 * of being replaced.
 */
package com.cydevex.compass.listingsAndBuildings.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.IntentCompat
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.StreetViewSource

/**
 * A listing's or building's place on a full-screen map (BaseMapSectionViewModel opens it): a
 * marker at "lat_lng" titled "listing_title", in the map type "map_type"; an estimated location is
 * shown as an area in the parcel boundary's colours instead. With "street_view" the street view
 * of the place shows instead, from outdoor imagery when "street_view_source_outdoor" says so.
 */
class ListingAndBuildingMapActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs a fixed id so that transactions can target it and findFragmentById
        // can find a restored fragment after re-creation.
        val container = FrameLayout(this).apply { id = android.R.id.custom }
        setContentView(container)
        title = intent.getStringExtra("listing_title")
        // return finish() ends the activity and leaves onCreate, after the empty container is
        // already set.
        val position = IntentCompat.getParcelableExtra(intent, "lat_lng", LatLng::class.java) ?: return finish()
        val existing = supportFragmentManager.findFragmentById(container.id)

        if (intent.getBooleanExtra("street_view", false)) {
            val outdoor = intent.getBooleanExtra("street_view_source_outdoor", false)
            val panorama = existing as? SupportStreetViewPanoramaFragment ?: SupportStreetViewPanoramaFragment()
            // Identity check: a fragment restored by the fragment manager stays in place; only a
            // newly made one is committed.
            if (panorama !== existing) supportFragmentManager.beginTransaction().replace(container.id, panorama).commit()
            panorama.getStreetViewPanoramaAsync {
                it.setPosition(position, if (outdoor) StreetViewSource.OUTDOOR else StreetViewSource.DEFAULT)
            }
            return
        }

        val estimated = intent.getBooleanExtra("estimated_location", false)
        val boundary = IntentCompat.getParcelableExtra(intent, "map_parcel_boundary", MapParcelBoundary::class.java)
        val mapFragment = existing as? SupportMapFragment ?: SupportMapFragment()
        if (mapFragment !== existing) supportFragmentManager.beginTransaction().replace(container.id, mapFragment).commit()
        mapFragment.getMapAsync { map ->
            map.mapType = intent.getIntExtra("map_type", 1)
            // The circle needs both the estimated flag and a boundary; an estimated location with
            // no boundary falls back to the plain marker.
            if (estimated && boundary != null) {
                map.addCircle(
                    CircleOptions().center(position).radius(ESTIMATED_RADIUS_METERS)
                        .strokeColor(boundary.strokeColor).fillColor(boundary.fillColor)
                )
            } else {
                // The marker title is the activity title read from "listing_title"; it is null
                // when that extra is missing.
                map.addMarker(MarkerOptions().position(position).title(title?.toString()))
            }
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
        }
    }

    private companion object {
        const val ZOOM = 16f
        /**
         * Radius in metres, so the estimated area spans about 300 m across.
         */
        const val ESTIMATED_RADIUS_METERS = 150.0
    }
}
