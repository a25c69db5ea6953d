/*
 * Extension helpers that read display values out of a processed building: location fields
 * (latitude, longitude, city, zip), the media gallery buttons to show, and three details found by
 * scanning labelled entries. The scanning helpers walk lists of categories and info items, pick
 * the first entry whose name or key contains a fixed English label, and return that entry's first
 * value. Each step returns null as soon as any level is missing or nothing matches, so callers
 * must expect null from every string helper.
 */
package unnamed;

import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory;
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsSection;
import apiv3.gen.buildingtranslation.buildinginfoitem.BuildingInfoItem;
import apiv3.gen.buildingtranslation.processedbuilding.BuildingDetailedInfo;
import apiv3.gen.buildingtranslation.processedbuilding.BuildingLocation;
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding;

import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public abstract class BuildingExtensionsKt {

    /**
     * Builds the gallery button list in display order: photos first, only when the building has
     * photos, then map and street view, which are always added. For example, a building with no
     * photos gives [MAP, STREET_VIEW].
     */
    public static final ArrayList<MediaGalleryCTA> getMediaGalleryCtas(ProcessedBuilding processedBuilding) {
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        ArrayList<MediaGalleryCTA> arrayList = new ArrayList<>();
        if (PhotoAvailability.hasPhotos(processedBuilding)) {
            arrayList.add(MediaGalleryCTA.PHOTOS);
        }
        arrayList.add(MediaGalleryCTA.MAP);
        arrayList.add(MediaGalleryCTA.STREET_VIEW);
        return arrayList;
    }

    public static final String getBuildingType(ProcessedBuilding processedBuilding) {
        List<BuildingInfoItem> infoItems;
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        Object obj = null;
        BuildingDetailedInfo buildingDetailedInfo = processedBuilding.getDetailedInfo();
        // Building type is looked up directly in the detailed info's item list, with no category
        // step, unlike property type and area.
        if (buildingDetailedInfo == null || (infoItems = buildingDetailedInfo.getInfoItems()) == null) {
            return null;
        }
        Iterator<BuildingInfoItem> it = infoItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The match is a case-sensitive substring test (ignoreCase is false), so a key like
            // "Building Type (Primary)" matches but "building type" does not. Only the first match
            // is used.
            if (kotlin.text.StringsKt.contains(((BuildingInfoItem) next).getKey(), "Building Type", false)) {
                obj = next;
                break;
            }
        }
        BuildingInfoItem buildingInfoItem = (BuildingInfoItem) obj;
        if (buildingInfoItem == null) {
            return null;
        }
        List<String> values = buildingInfoItem.getValues();
        if (values == null) {
            return null;
        }
        // firstOrNull gives null for an empty values list, so a matched item with no values still
        // yields null.
        return (String) kotlin.collections.CollectionsKt.firstOrNull(values);
    }

    /**
     * Coordinates are returned as the strings stored on the location, without parsing, and are
     * null when the building has no location.
     */
    public static final String getLatitude(ProcessedBuilding processedBuilding) {
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        BuildingLocation location = processedBuilding.getLocation();
        if (location == null) {
            return null;
        }
        return location.getLatitude();
    }

    public static final String getLongitude(ProcessedBuilding processedBuilding) {
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        BuildingLocation location = processedBuilding.getLocation();
        if (location == null) {
            return null;
        }
        return location.getLongitude();
    }

    /**
     * Resolves property type in three levels: the details section's categories, then the first
     * category whose name contains "Building Overview", then the first field in it whose key
     * contains "Property Type".
     */
    public static final String getPropertyType(ProcessedBuilding processedBuilding) {
        List<BuildingDetailsCategory> categories;
        List<BuildingInfoItem> fields;
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        Object obj = null;
        BuildingDetailedInfo buildingDetailedInfo = processedBuilding.getDetailedInfo();
        if (buildingDetailedInfo == null) {
            return null;
        }
        BuildingDetailsSection detailsSection = buildingDetailedInfo.getDetailsSection();
        // A null section or null category list ends the search with null, the same as finding no
        // match.
        if (detailsSection == null || (categories = detailsSection.getCategories()) == null) {
            return null;
        }
        Iterator<BuildingDetailsCategory> it = categories.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Category names use the same case-sensitive substring match as item keys, so a longer
            // name that includes "Building Overview" still qualifies.
            if (kotlin.text.StringsKt.contains(((BuildingDetailsCategory) next).getName(), "Building Overview", false)) {
                obj = next;
                break;
            }
        }
        BuildingDetailsCategory buildingDetailsCategory = (BuildingDetailsCategory) obj;
        if (buildingDetailsCategory == null || (fields = buildingDetailsCategory.getFields()) == null) {
            return null;
        }
        // obj is reused as the match holder for the second search, so it is cleared first.
        // Otherwise a missing field would leave the category in obj and the BuildingInfoItem cast
        // below would fail.
        obj = null;
        Iterator<BuildingInfoItem> it2 = fields.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            if (kotlin.text.StringsKt.contains(((BuildingInfoItem) next2).getKey(), "Property Type", false)) {
                obj = next2;
                break;
            }
        }
        BuildingInfoItem buildingInfoItem = (BuildingInfoItem) obj;
        if (buildingInfoItem == null) {
            return null;
        }
        List<String> values = buildingInfoItem.getValues();
        if (values == null) {
            return null;
        }
        // Only the first value is returned; any further values on the item are ignored.
        return (String) kotlin.collections.CollectionsKt.firstOrNull(values);
    }

    /**
     * Uses the same two-stage search as getPropertyType, but starts from the categories list held
     * directly on the detailed info rather than from the details section. It looks for
     * "Measurements and Dimensions" and then "Building Area".
     */
    public static final String getBuildingArea(ProcessedBuilding processedBuilding) {
        List<BuildingInfoItem> fields;
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        Object obj = null;
        BuildingDetailedInfo buildingDetailedInfo = processedBuilding.getDetailedInfo();
        if (buildingDetailedInfo == null) {
            return null;
        }
        List<BuildingDetailsCategory> categories = buildingDetailedInfo.getCategories();
        if (categories == null) {
            return null;
        }
        Iterator<BuildingDetailsCategory> it = categories.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (kotlin.text.StringsKt.contains(((BuildingDetailsCategory) next).getName(), "Measurements and Dimensions", false)) {
                obj = next;
                break;
            }
        }
        BuildingDetailsCategory buildingDetailsCategory = (BuildingDetailsCategory) obj;
        // A category that matches by name but has no field list gives null rather than falling
        // through to later categories.
        if (buildingDetailsCategory == null || (fields = buildingDetailsCategory.getFields()) == null) {
            return null;
        }
        obj = null;
        Iterator<BuildingInfoItem> it2 = fields.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            if (kotlin.text.StringsKt.contains(((BuildingInfoItem) next2).getKey(), "Building Area", false)) {
                obj = next2;
                break;
            }
        }
        BuildingInfoItem buildingInfoItem = (BuildingInfoItem) obj;
        if (buildingInfoItem == null) {
            return null;
        }
        List<String> values = buildingInfoItem.getValues();
        if (values == null) {
            return null;
        }
        // The area comes back as the raw first value string, unparsed.
        return (String) kotlin.collections.CollectionsKt.firstOrNull(values);
    }

    /**
     * Like the coordinate helpers, this and getZipCode pass the location's value through and give
     * null when there is no location.
     */
    public static final String getCityName(ProcessedBuilding processedBuilding) {
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        BuildingLocation location = processedBuilding.getLocation();
        if (location == null) {
            return null;
        }
        return location.getCityName();
    }

    public static final String getZipCode(ProcessedBuilding processedBuilding) {
        Intrinsics.checkNotNullParameter(processedBuilding, "<this>");
        BuildingLocation location = processedBuilding.getLocation();
        if (location == null) {
            return null;
        }
        return location.getZipCode();
    }
}
