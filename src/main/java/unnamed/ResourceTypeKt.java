package unnamed;

import apiv3.gen.common.application.ResourceType;
import apiv3.gen.notification.delivery.DeliverableType;

import java.util.List;

/**
 * Maps each ResourceType to its notification deliverable types and title string id; types not
 * listed get null from both methods.
 */
public abstract class ResourceTypeKt {
    public static final List<DeliverableType> getDeliverableTypes(ResourceType resourceType) {
        Intrinsics.checkNotNullParameter(resourceType, "<this>");
        // A null receiver throws from the check above before the switch is reached.
        switch (resourceType) {
            case COLLECTION:
                // Only a collection maps to several deliverable types; the other listed types map
                // to exactly one.
                return CollectionUtils.listOf(new DeliverableType[]{DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY, DeliverableType.BOARD_ACTIVITY, DeliverableType.BOARD_LISTINGS_UPDATED});
            case SAVED_SEARCH:
                return SingletonListUtils.listOf(DeliverableType.SAVED_SEARCH_RUN);
            case BUILDING:
                return SingletonListUtils.listOf(DeliverableType.SAVED_BUILDING);
            default:
                // Callers must handle null for unlisted types; this is not an empty list.
                return null;
        }
    }

    public static final Integer getResourceTitleId(ResourceType resourceType) {
        Intrinsics.checkNotNullParameter(resourceType, "<this>");
        switch (resourceType) {
            case COLLECTION:
                return StringIds.collectionTitle;
            case SAVED_SEARCH:
                return StringIds.savedSearchTitle;
            case BUILDING:
                return StringIds.buildingTitle;
            default:
                // Unlisted types have no title id, so null is returned rather than a default.
                return null;
        }
    }
}
