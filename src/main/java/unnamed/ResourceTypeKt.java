/*
 * Maps a ResourceType to the notification delivery types it covers and to a string resource for
 * its title; both methods return null for any type other than collection, saved search and
 * building.
 */
package unnamed;

import apiv3.gen.common.application.ResourceType;
import apiv3.gen.notification.delivery.DeliverableType;

import com.cydevex.compass.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResourceTypeKt {
    public static final List<DeliverableType> getDeliverableTypes(ResourceType resourceType) {
        // Kotlin receiver check: a null resourceType throws before the switch.
        Intrinsics.checkNotNullParameter(resourceType, "<this>");
        switch (resourceType) {
            case COLLECTION:
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
                return Arrays.asList(DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY, DeliverableType.BOARD_ACTIVITY, DeliverableType.BOARD_LISTINGS_UPDATED);
            case SAVED_SEARCH:
                return Collections.singletonList(DeliverableType.SAVED_SEARCH_RUN);
            case BUILDING:
                return Collections.singletonList(DeliverableType.SAVED_BUILDING);
            default:
                return null;
        }
    }

    /**
     * Boxed Integer so null can mark unmapped types; unboxing the result without a check throws on
     * those.
     */
    public static final Integer getResourceTitleId(ResourceType resourceType) {
        Intrinsics.checkNotNullParameter(resourceType, "<this>");
        switch (resourceType) {
            case COLLECTION:
                return R.string.collection_title;
            case SAVED_SEARCH:
                return R.string.saved_search_title;
            case BUILDING:
                return R.string.building_title;
            default:
                return null;
        }
    }
}
