/*
 * Lets RecyclerView's DiffUtil compare two lists of ListingItem. areItemsTheSame matches items by
 * the listing ID of their processed listing, and areContentsTheSame compares whole items with
 * equals. DiffUtil runs the content check only on pairs already matched by ID, so an item whose
 * data changes while its ID stays the same is updated in place rather than removed and inserted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel;

public final class ListingDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public boolean isSameListing(ListingItem oldItem, ListingItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * An item with no view model, or a view model with no processed listing, gives a null ID. Two
     * such items count as the same item because two nulls compare equal, while a null against a
     * real ID does not match.
     */
    public boolean isSameListingId(ListingItem oldItem, ListingItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        String newListingId = null;
        ListingCardViewModel oldModel = oldItem.getListingCardViewModel();
        ProcessedListing processedListing = oldModel != null ? oldModel.getProcessedListing() : null;
        String oldListingId = processedListing != null ? processedListing.getListingIDSHA() : null;
        ListingCardViewModel newModel = newItem.getListingCardViewModel();
        ProcessedListing processedListing2 = newModel != null ? newModel.getProcessedListing() : null;
        if (processedListing2 != null) {
            newListingId = processedListing2.getListingIDSHA();
        }
        return Intrinsics.areEqual(oldListingId, newListingId);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The casts assume the list holds only ListingItem; any other element throws
        // ClassCastException.
        return isSameListing((ListingItem) oldItem, (ListingItem) newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameListingId((ListingItem) oldItem, (ListingItem) newItem);
    }
}
