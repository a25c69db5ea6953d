package com.cydevex.compass.fragments.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.userlistingrelation.userlistingrelationservice.MapSearchRelationsResponse
import com.cydevex.corelibrary.models.Location
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.ZoomLevel
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.router.models.nav.MapParcelBoundary
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import kotlinx.coroutines.CoroutineDispatcher
import snail.Observable
import snail.runOn
import unnamed.Disposable
import unnamed.FragmentMapBinding
import unnamed.MapCamera
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

/**
 * The search map. Holds the zoom below which the map shows no single listings, which the search
 * view model reads to send its map query as a list-view query.
 *
 * A screen that hosts it as a child (a collection's map) gives it listings to mark
 * ([showListings]); a tapped marker shows that listing's preview under the map. A host that is a
 * [MapListener] hears each time the map stops moving.
 * As the start destination of map_fragment_nav it shows the map around the "data" argument's
 * place, in the type set by [setMapType].
 */
class MapFragment : Fragment() {

    companion object {
        // Below neighbourhood zoom the map shows clusters rather than listings.
        fun minListingZoomLevel(): Int = ZoomLevel.NEIGHBORHOOD.value.toInt()

        private const val GOOGLE_MAP_TAG = "map_fragment_google_map"

        /** The name of this destination, as the map's hosts ask for it. */
        const val ROUTE_NAME = "map_fragment"
    }

    /** A host told when the map has moved, with where its camera now is. */
    interface MapListener {
        fun onMapMoved(event: CameraPosition?)
    }

    /** Implemented by the fragment whose nav host shows this map. */
    interface MapEventListener

    /**
     * A host told about the map's pins and listing card: a tapped pin (the host loads its
     * listings, then [showRoute]) and the card tapped (its detail). The card this map draws has no
     * save button, so [onListingSelected] (the card's listing saved) is not called from here.
     */
    interface ListingListener {
        fun onMarkerSelected(mapMarkerViewModel: MapMarkerViewModel)
        fun onListingSelected(listing: ProcessedListing) = Unit
        fun openListingDetail(listing: ProcessedListing)
    }

    private var mapType = GoogleMap.MAP_TYPE_NORMAL
    private var map: GoogleMap? = null
    private var listings: List<ProcessedListing> = emptyList()
    private val markers = mutableMapOf<Marker, ProcessedListing>()
    private var selected: Marker? = null
    private var preview: TextView? = null
    private var pins: List<LatLng> = emptyList()
    private var pinMarkers: List<MapMarkerViewModel> = emptyList()
    private val pinOf = mutableMapOf<Marker, MapMarkerViewModel>()
    private var shape: List<LatLng> = emptyList()
    private var cardListing: ProcessedListing? = null
    private var mapPadding = 0
    // The one place showLocation marks (the older listing detail's listing).
    private var place: LatLng? = null

    /** Hears the map once it is ready (at once when it already is). */
    val mapController = MapController()

    inner class MapController : Observable<GoogleMap>() {
        override fun subscribe(
            dispatcher: CoroutineDispatcher?,
            onNext: ((GoogleMap) -> Unit)?,
            onError: ((Throwable) -> Unit)?
        ): Disposable {
            val subscription = super.subscribe(dispatcher, onNext, onError)
            map?.let { ready -> onNext?.let { dispatcher.runOn { it(ready) } } }
            return subscription
        }

        /** Moves the camera so that every marker (listings and pins) is on screen. */
        fun zoomToFitMarkers() = zoomTo(listings.mapNotNull { it.latLng() } + pins)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMapBinding.inflate(inflater, container, false)
        preview = binding.mapFragmentListingPreview.apply {
            setOnClickListener { cardListing?.let { (parentFragment as? ListingListener)?.openListingDetail(it) } }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val googleMap = childFragmentManager.findFragmentByTag(GOOGLE_MAP_TAG) as? SupportMapFragment
            ?: SupportMapFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.map_fragment_google_map, it, GOOGLE_MAP_TAG).commitNow()
            }
        val data = arguments?.getParcelable<MapFragmentNavData>("data")
        if (data?.showSatelliteView == true) mapType = GoogleMap.MAP_TYPE_SATELLITE
        googleMap.getMapAsync { ready ->
            map = ready
            ready.mapType = mapType
            ready.setPadding(mapPadding, mapPadding, mapPadding, mapPadding)
            if (data?.isInteractive == false) ready.uiSettings.setAllGesturesEnabled(false)
            data?.latLng?.let { ready.moveCamera(CameraUpdateFactory.newLatLngZoom(it, ZoomLevel.NEIGHBORHOOD.value.toFloat())) }
            place?.let { ready.moveCamera(CameraUpdateFactory.newLatLngZoom(it, ZoomLevel.NEIGHBORHOOD.value.toFloat())) }
            ready.setOnCameraIdleListener { (parentFragment as? MapListener)?.onMapMoved(ready.cameraPosition) }
            ready.setOnMarkerClickListener { marker -> select(marker); true }
            ready.setOnMapClickListener { clearSelection(); closeListingPreview() }
            drawListings()
            mapController.next(ready)
        }
    }

    override fun onDestroyView() {
        map = null
        markers.clear()
        pinOf.clear()
        selected = null
        preview = null
        super.onDestroyView()
    }

    /** One of GoogleMap's MAP_TYPE_ values; kept for a map that is not ready yet. */
    fun setMapType(type: Int) {
        mapType = type
        map?.mapType = type
    }

    /** The part of the map on screen; null until the map is ready. */
    fun visibleRegion(): LatLngBounds? = map?.projection?.visibleRegion?.latLngBounds

    fun cameraPosition(): CameraPosition? = map?.cameraPosition

    /**
     * The camera as a search query needs it (area on screen, zoom, map size in pixels, and 48dp as
     * the least distance between clusters); null until the map is ready.
     */
    fun getMapSearchQuery(): MapCamera? {
        val bounds = visibleRegion() ?: return null
        val zoom = cameraPosition()?.zoom ?: return null
        return MapCamera(bounds, zoom.toInt(), view?.width ?: 0, view?.height ?: 0, (48 * resources.displayMetrics.density).toInt())
    }

    fun moveCamera(position: CameraPosition) {
        map?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /** Marks [shown] (those with a place) in place of the listings marked before. */
    fun showListings(shown: List<ProcessedListing>?) {
        listings = shown.orEmpty()
        drawListings()
    }

    /** Moves the camera so that every marked listing is on screen. */
    fun zoomToListings() = zoomTo(listings.mapNotNull { it.latLng() })

    /** Moves the camera so that [places] are on screen. */
    fun fitBounds(places: List<LatLng>) = zoomTo(places)

    private fun zoomTo(places: List<LatLng>) {
        if (places.isEmpty()) return
        val bounds = LatLngBounds.builder().also { b -> places.forEach { b.include(it) } }.build()
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (48 * resources.displayMetrics.density).toInt()))
    }

    /** Marks the places of [shown] (pins without a listing) in place of the pins marked before. */
    fun updateMarkers(shown: List<MapMarkerViewModel>) {
        pinMarkers = shown.filter { pin -> pin.location.latitude != null && pin.location.longitude != null }
        pins = pinMarkers.map { LatLng(it.location.latitude!!, it.location.longitude!!) }
        drawListings()
    }

    /** Draws the markers again (listings, pins and the search's shape). */
    fun refreshMarkers() = drawListings()

    /** After the host reloaded: a card of a listing that may be gone is closed. */
    fun refreshMap() {
        clearSelection()
        closeListingPreview()
    }

    /** Shows the card of the first listing that a tapped pin's details hold. */
    fun showRoute(pinDetails: Pair<SearchQuery?, MapSearchRelationsResponse?>?) {
        val listing = pinDetails?.second?.relationClusters.orEmpty()
            .flatMap { it.listingRelations.orEmpty() }.firstNotNullOfOrNull { it.listing } ?: return
        showCard(listing)
    }

    /** Shows the open card's listing again (its saved state may have changed). */
    fun refreshListingCard() {
        cardListing?.let { showCard(it) }
    }

    /** Removes listings, pins and shape: the map starts empty. */
    fun resetMap() {
        listings = emptyList()
        pinMarkers = emptyList()
        pins = emptyList()
        shape = emptyList()
        closeListingPreview()
        clearMap()
    }

    /**
     * Shows one place: a pin on [latLng], with the camera at neighbourhood zoom over it (now, or
     * once the map is ready). [boundary] holds the colours of a parcel outline; no outline of the
     * parcel reaches this map, so there is nothing to colour with them.
     */
    fun showLocation(latLng: LatLng, boundary: MapParcelBoundary?) {
        place = latLng
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZoomLevel.NEIGHBORHOOD.value.toFloat()))
        drawListings()
    }

    /** Names the places whose boundaries the map shows (the map's description). */
    fun showBoundaries(boundaries: List<Pair<Long?, String?>>) {
        view?.contentDescription = boundaries.mapNotNull { it.second }.joinToString(", ")
    }

    /** Outlines the search's drawn area (points without both coordinates are left out). */
    fun showLocations(locations: List<Location>) {
        shape = locations.mapNotNull { loc -> loc.latitude?.let { lat -> loc.longitude?.let { LatLng(lat, it) } } }
        drawListings()
    }

    /** Keeps the map's content [padding] pixels in from each edge. */
    fun setMapPadding(padding: Int) {
        mapPadding = padding
        map?.setPadding(padding, padding, padding, padding)
    }

    fun clearSelection() {
        selected = null
    }

    fun closeListingPreview() {
        preview?.visibility = View.GONE
        cardListing = null
    }

    /** Removes every marker (the listings stay, for the next [showListings] or redraw). */
    fun clearMap() {
        map?.clear()
        markers.clear()
        pinOf.clear()
        selected = null
    }

    private fun select(marker: Marker) {
        selected = marker
        pinOf[marker]?.let { (parentFragment as? ListingListener)?.onMarkerSelected(it) }
        val listing = markers[marker] ?: return
        showCard(listing)
    }

    private fun showCard(listing: ProcessedListing) {
        cardListing = listing
        preview?.text = listing.location?.prettyAddress
        preview?.visibility = View.VISIBLE
    }

    private fun drawListings() {
        val googleMap = map ?: return
        clearMap()
        listings.forEach { listing ->
            val place = listing.latLng() ?: return@forEach
            googleMap.addMarker(MarkerOptions().position(place).title(listing.location?.prettyAddress))?.let { markers[it] = listing }
        }
        pins.forEachIndexed { i, place -> googleMap.addMarker(MarkerOptions().position(place))?.let { pinOf[it] = pinMarkers[i] } }
        place?.let { googleMap.addMarker(MarkerOptions().position(it)) }
        if (shape.isNotEmpty()) googleMap.addPolygon(PolygonOptions().addAll(shape))
    }

    private fun ProcessedListing.latLng(): LatLng? {
        val lat = location?.latitude ?: return null
        val lng = location?.longitude ?: return null
        return LatLng(lat, lng)
    }
}
