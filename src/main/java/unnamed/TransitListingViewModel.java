/*
 * Builds transit data for one listing: nearby transit points ordered by getMiles() ascending, and
 * routes prepared from the listing's stations only when isTransitSupported() is true. geoIdOf runs
 * before the super constructor, so a null listing fails the Kotlin null check before any base work
 * and the base receives the location's geo id. A missing location or transit list gives an empty
 * nearby-stop list, and missing stations give prepareTransits an empty list.
 */
package unnamed;

import apiv3.gen.listingtranslation.processedlisting.Location;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import com.cydevex.compass.listingsAndBuildings.viewModels.BaseTransitViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransitListingViewModel extends BaseTransitViewModel {
   public final List sortedTransitPoints;
   public final List transitRoutes;

   public TransitListingViewModel(ProcessedListing listing) {
      super(geoIdOf(listing));
      Location location = listing.getLocation();
      List transit;
      List sorted;
      // sortedWith returns a new list, so the listing's own transit list keeps its order.
      if (location == null || (transit = location.getTransit()) == null
            || (sorted = CollectionsKt.sortedWith(transit, new TransitPointComparator())) == null) {
         sorted = CollectionsKt.emptyList();
      }
      this.sortedTransitPoints = sorted;

      List routes;
      // isTransitSupported() is inherited and runs after sortedTransitPoints is set; when it is
      // false the stations are never read.
      if (this.isTransitSupported()) {
         Location stationsLocation = listing.getLocation();
         List stations;
         if (stationsLocation == null || (stations = stationsLocation.getTransitStations()) == null) {
            stations = CollectionsKt.emptyList();
         }
         routes = this.prepareTransits(stations);
      } else {
         routes = CollectionsKt.emptyList();
      }
      this.transitRoutes = routes;
   }

   // Checks the listing and reads its geo id before the super constructor runs.
   private static final String geoIdOf(ProcessedListing listing) {
      Intrinsics.checkNotNullParameter(listing, "listing");
      // A listing without a location passes a null geo id to the base constructor.
      Location location = listing.getLocation();
      return location != null ? location.getGeoID() : null;
   }

   @Override
   public List getTransitRoutes() {
      return this.transitRoutes;
   }

   @Override
   public List getNearbyStops() {
      return this.sortedTransitPoints;
   }
}
