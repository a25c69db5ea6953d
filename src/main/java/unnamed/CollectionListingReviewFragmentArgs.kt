package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The listing review screen's arguments (CollectionFragmentDirections' review action): the
 * collection ("boardId"), and the home to open first ("reviewBoardListing"), if any.
 */
data class CollectionListingReviewFragmentArgs(
    val collectionId: String,
    val listingId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionListingReviewFragmentArgs {
            bundle.classLoader = CollectionListingReviewFragmentArgs::class.java.classLoader
            val collectionId = bundle.getString("boardId")
                ?: throw IllegalArgumentException("Argument \"boardId\" is marked as non-null but was passed a null value.")
            return CollectionListingReviewFragmentArgs(collectionId, bundle.getString("reviewBoardListing"))
        }
    }
}
