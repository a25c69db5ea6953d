/*
 * Rebuilds this screen's navigation arguments from a Bundle via fromBundle. boardId is required: a
 * missing key and a null value each raise IllegalArgumentException with their own message. The
 * four other strings are optional and become null when their key is absent.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

data class ClientReviewCollectionFragmentArgs(
    val boardId: String,
    val listingId: String?,
    val dealId: String?,
    val referringProduct: String?,
    val referringProductPath: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClientReviewCollectionFragmentArgs {
            // Set before any read so that values in the bundle are unparcelled with this class's
            // loader.
            bundle.classLoader = ClientReviewCollectionFragmentArgs::class.java.classLoader
            val boardId : String
            // containsKey tells an absent key apart from a key stored with null.
            if (bundle.containsKey("boardId")) {
                boardId = bundle.getString("boardId") ?: throw IllegalArgumentException("Argument \"boardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boardId\" is missing and does not have an android:defaultValue")
            }
            return ClientReviewCollectionFragmentArgs(
                boardId,
                if (bundle.containsKey("listingId")) bundle.getString("listingId") else null,
                if (bundle.containsKey("dealId")) bundle.getString("dealId") else null,
                if (bundle.containsKey("referringProduct")) bundle.getString("referringProduct") else null,
                if (bundle.containsKey("referringProductPath")) bundle.getString("referringProductPath") else null,
            )
        }
    }
}
