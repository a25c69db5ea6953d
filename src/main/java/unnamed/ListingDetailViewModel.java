/*
 * Turns one ProcessedListing into the values that a listing detail screen and its media gallery
 * read. Everything is computed once in the constructor: detail rows, the address, 640x480 photo
 * and floor-plan thumbnail URLs, the map position, a default parcel boundary, visual assets, the
 * feed listing IDs of past events, a listing card view model and whether the session user is an
 * agent. The getters override MediaActivityViewModel hooks and return these stored values without
 * recomputing them, so a changed listing needs a new instance. getTabCtas picks the gallery tabs
 * from which of these lists hold items, and tabsState is LiveData seeded from the login flag.
 */
package unnamed;

import apiv3.gen.listingtranslation.processedlisting.ListingEvent;
import apiv3.gen.listingtranslation.processedlisting.Location;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;
import apiv3.gen.translationcommon.media.Media;
import apiv3.gen.translationcommon.media.MediaCategory;

import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA;
import com.cydevex.compass.listingsAndBuildings.viewModels.MediaActivityViewModel;
import com.cydevex.corelibrary.constants.Size;
import com.cydevex.corelibrary.models.User;
import com.cydevex.router.models.nav.MapParcelBoundary;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ListingDetailViewModel extends MediaActivityViewModel {

    public final ListingAndBuildingUrlFactory urlFactory;
    public final String listingId;
    public final List detailItems;
    public final String address;
    public final MutableLiveData<Boolean> tabsState;
    public final List photoUrls;
    public final List floorplanUrls;
    public final LatLng location;
    public final MapParcelBoundary parcelBoundary;
    public final List visualAssets;
    public final ArrayList eventIds;
    public final ProcessedListing listing;
    public final boolean isAgent;
    public final MediaGalleryCTA selectedTab;
    public final UUID uuid;
    /**
     * Unlike the other fields this one is not final, so code holding the view model can swap the
     * card view model after construction.
     */
    public ListingCardViewModel cardViewModel;

    /**
     * Throws before any work if processedListing, initialTab, the URL factory or sessionManager is
     * null; listingUuid is not checked and goes straight to the card view model, and isLoggedIn
     * only seeds tabsState.
     */
    public ListingDetailViewModel(ProcessedListing processedListing, boolean isLoggedIn, MediaGalleryCTA initialTab, UUID listingUuid, ListingAndBuildingUrlFactory listingAndBuildingUrlFactory, SessionHandler sessionManager) {
        super(sessionManager);
        Intrinsics.checkNotNullParameter(processedListing, "processedListing");
        Intrinsics.checkNotNullParameter(initialTab, "selectedTab");
        Intrinsics.checkNotNullParameter(listingAndBuildingUrlFactory, "listingAndBuildingUrlFactory");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");

        String idSha = processedListing.getListingIDSHA();

        // Detail rows follow the login state reported by the base class's getLoggedIn(), not the
        // isLoggedIn argument.
        List detailItems = ListingDisplayKt.buildDetailItems(processedListing, getLoggedIn());
        Location location = processedListing.getLocation();
        // Stays null when the listing has no location; getTitle returns this value.
        String address = location != null ? location.getPrettyAddress() : null;
        MutableLiveData<Boolean> tabState = new MutableLiveData<>(Boolean.valueOf(isLoggedIn));

        List photoUrls;
        List<Media> media = processedListing.getMedia();
        if (media != null) {
            Iterable iterable = media;
            // The list is presized to the media count when the media is a Collection, and
            // otherwise to a default of 10.
            photoUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Media media2 = (Media) item;
                String thumbnailUrl = media2.getThumbnailURL();
                // Adds one entry per media item in the same order, floor plans included, and an
                // item with no thumbnail adds null rather than being skipped; for three items
                // where the second lacks a thumbnail the list is [first sized 640x480, null, third
                // sized 640x480].
                photoUrls.add(thumbnailUrl != null ? ImageUrlKt.withSize(thumbnailUrl, Size.NoCrop640x480) : null);
            }
        } else {
            // No media gives null lists rather than empty ones; getTabCtas and getGalleryItems
            // treat null like empty.
            photoUrls = null;
        }

        List floorplanUrls;
        List<Media> mediaList = processedListing.getMedia();
        if (mediaList != null) {
            Iterable iterable2 = mediaList;
            List filtered = new ArrayList();
            Iterator iterator = iterable2.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Media floorplan = (Media) item;
                // Works in two passes: first keep only FLOORPLAN media, then map each kept item to
                // a sized thumbnail, with the same null-for-missing rule as photos.
                if (floorplan.getCategory() == MediaCategory.FLOORPLAN) {
                    filtered.add(item);
                }
            }
            floorplanUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator iterator2 = filtered.iterator();
            while (iterator2.hasNext()) {
                Object item = iterator2.next();
                Media floorplan = (Media) item;
                String thumbnailUrl = floorplan.getThumbnailURL();
                floorplanUrls.add(thumbnailUrl != null ? ImageUrlKt.withSize(thumbnailUrl, Size.NoCrop640x480) : null);
            }
        } else {
            floorplanUrls = null;
        }

        LatLng location2 = LatLngMapper.toLatLng(processedListing);
        // The boundary comes from the provider's default and is not derived from this listing.
        MapParcelBoundary parcelBoundary = ParcelBoundaryProvider.INSTANCE.getDefaultBoundary();
        List visualAssets = processedListing.getVisualAssets();
        List distinctEvents = ListingUtilsKt.getDistinctListingEvents(processedListing);

        ArrayList eventIds;
        if (distinctEvents != null) {
            eventIds = new ArrayList();
            for (Object event : distinctEvents) {
                String feedListingId = ((ListingEvent) event).getFeedListingId();
                // Events without a feed listing ID are dropped, so this list can be shorter than
                // the distinct event list, and an empty result still hides the past-photos tab.
                if (feedListingId != null) {
                    eventIds.add(feedListingId);
                }
            }
        } else {
            eventIds = null;
        }

        ListingCardViewModel cardViewModel = new ListingCardViewModel(processedListing, null, false, null, listingUuid);
        User user = sessionManager.getUser();
        // A session with no signed-in user counts as not an agent.
        boolean isAgent = NullableBooleansKt.orFalse(user != null ? Boolean.valueOf(user.isAgent()) : null);

        this.listing = processedListing;
        this.selectedTab = initialTab;
        this.uuid = listingUuid;
        this.urlFactory = listingAndBuildingUrlFactory;
        this.listingId = idSha;
        this.detailItems = detailItems;
        this.address = address;
        this.tabsState = tabState;
        this.photoUrls = photoUrls;
        this.floorplanUrls = floorplanUrls;
        this.location = location2;
        this.parcelBoundary = parcelBoundary;
        // The visualAssets field holds the listing's visual assets and backs getVisualAssets().
        this.visualAssets = visualAssets;
        this.eventIds = eventIds;
        this.cardViewModel = cardViewModel;
        this.isAgent = isAgent;
    }

    @Override
    public String getTitle() {
        return address;
    }

    // True unless the listing has both a latitude and a longitude.
    @Override
    public boolean isLocationUnavailable() {
        Location location = listing.getLocation();
        if ((location != null ? location.getLatitude() : null) != null) {
            Location location1 = listing.getLocation();
            if ((location1 != null ? location1.getLongitude() : null) != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public List getFloorplanUrls() {
        return floorplanUrls;
    }

    @Override
    public LatLng getLatLng() {
        return location;
    }

    @Override
    public MapParcelBoundary getMapParcelBoundary() {
        return parcelBoundary;
    }

    @Override
    public ArrayList getFeedListingIds() {
        return eventIds;
    }

    @Override
    public List getPhotoUrls() {
        return photoUrls;
    }

    /**
     * Returns null when the listing has no ID SHA; otherwise the factory builds the URL from that
     * ID.
     */
    public String getListingUrl() {
        if (getListingId() == null) {
            return null;
        }
        return urlFactory.buildUrl(getListingId());
    }

    @Override
    public MediaGalleryCTA getSelectedCta() {
        return selectedTab;
    }

    public List getDetailItems() {
        return detailItems;
    }

    @Override
    public List getVisualAssets() {
        return visualAssets;
    }

    @Override
    public MutableLiveData<Boolean> getTabsState() {
        return tabsState;
    }

    @Override
    public String getListingId() {
        return listingId;
    }

    /** The gallery's tabs: photos, floor plans, tours and past photos when the listing has them, then the map and street view. */
    @Override
    public List<MediaGalleryCTA> getTabCtas() {
        List<MediaGalleryCTA> tabs = new ArrayList<>();
        // Tabs are added in a fixed order, and each optional tab needs a non-null, non-empty list,
        // so a photo list holding only nulls still shows PHOTOS. MAP and STREET_VIEW are always
        // appended, even when isLocationUnavailable is true, so a listing with only photos yields
        // [PHOTOS, MAP, STREET_VIEW].
        if (photoUrls != null && !photoUrls.isEmpty()) tabs.add(MediaGalleryCTA.PHOTOS);
        if (floorplanUrls != null && !floorplanUrls.isEmpty()) tabs.add(MediaGalleryCTA.FLOOR_PLAN);
        if (visualAssets != null && !visualAssets.isEmpty()) tabs.add(MediaGalleryCTA.VIRTUAL_TOURS);
        if (eventIds != null && !eventIds.isEmpty()) tabs.add(MediaGalleryCTA.PAST_PHOTOS);
        tabs.add(MediaGalleryCTA.MAP);
        tabs.add(MediaGalleryCTA.STREET_VIEW);
        return tabs;
    }

    @Override
    public List<Object> getGalleryItems() {
        // Returns a fresh copy, so callers can change it without touching photoUrls; null
        // thumbnail entries are kept, and a listing with no media gives an empty list.
        return photoUrls != null ? new ArrayList<Object>(photoUrls) : new ArrayList<Object>();
    }

    @Override
    public boolean isCtaVisible() {
        // The call-to-action is shown for every listing.
        return true;
    }

    public final ListingCardViewModel getCardViewModel() {
        return cardViewModel;
    }

    public final ProcessedListing getListing() {
        return listing;
    }

    public final boolean isAgent() {
        return isAgent;
    }
}
