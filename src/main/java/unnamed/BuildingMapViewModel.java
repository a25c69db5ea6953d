/*
 * Adapts a ProcessedBuilding into the values a map section reads. These are a coordinate from
 * LatLngMapper, the location's geo id, a default parcel boundary and the building detail screen
 * name. Every field is fixed in the constructor except selected.
 */
package unnamed;

import apiv3.gen.buildingtranslation.processedbuilding.BuildingLocation;
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding;

import com.cydevex.compass.buildings.activities.BuildingDetailActivity;
import com.cydevex.compass.listingsAndBuildings.viewModels.BaseMapSectionViewModel;
import com.cydevex.router.models.nav.MapParcelBoundary;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class BuildingMapViewModel extends BaseMapSectionViewModel {
    public final LatLng center;
    public final String locationId;
    public final MapParcelBoundary parcelBoundary;
    public final String screenName;
    public boolean selected;
    public final boolean visible;

    public BuildingMapViewModel(ProcessedBuilding building) {
        Intrinsics.checkNotNullParameter(building, "building");
        BuildingLocation location = building.getLocation();
        // A building without a location gives a null locationId, and getListingTitle then returns
        // that null.
        locationId = location != null ? location.getGeoId() : null;
        center = LatLngMapper.toLatLng(building);
        parcelBoundary = ParcelBoundaryProvider.INSTANCE.getDefaultBoundary();
        visible = true;
        screenName = BuildingDetailActivity.Companion.getScreenName();
    }

    /**
     * Returns the selected flag, which starts false and is only changed from outside this class.
     */
    @Override
    public boolean isEstimatedLocation() {
        return selected;
    }

    /**
     * Returns the building detail screen name rather than a value taken from the building.
     */
    @Override
    public String getSubtitle() {
        return screenName;
    }

    @Override
    public LatLng getLatLng() {
        return center;
    }

    @Override
    public MapParcelBoundary getMapParcelBoundary() {
        return parcelBoundary;
    }

    @Override
    public String getListingTitle() {
        return locationId;
    }

    /**
     * Returns visible, which the constructor always sets to true.
     */
    @Override
    public boolean isStreetViewSourceOutdoor() {
        return visible;
    }
}
