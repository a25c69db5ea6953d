/*
 * Holds the optional board, listing, product, view and deal fields for a comments screen, plus ACL
 * entries, a processed listing and comments, and moves them through an Android Parcel.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back positionally in that same order. The two must stay aligned field for field, or every later
 * read gets the wrong value. Each nullable list is written as a presence flag, then a count, then
 * each element serialized.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.comments.service.Comment
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.permissions.acl.ttypes.ACLEntry

data class CommentsActivityNavData(
    val boardId: String? = null,
    val listingId: String? = null,
    val commentsListingTitle: String? = null,
    val listItemPosition: Int = -1,
    val product: String = "collections",
    var permissions: List<ACLEntry>? = null,
    var dealId: String? = null,
    val productPage: String? = null,
    val productPath: String? = null,
    val referringProduct: String? = null,
    val referringProductPath: String? = null,
    val collectionTab: String? = null,
    val isClientDashboardFlow: Boolean = false,
    val selectedView: String? = null,
    val processedListing: ProcessedListing? = null,
    val comments: List<Comment>? = null
) : Parcelable, NavData {

    /**
     * The order of writes here is the order of constructor arguments in Creator, so a new field
     * needs a write and a read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boardId)
        parcel.writeString(listingId)
        parcel.writeString(commentsListingTitle)
        parcel.writeInt(listItemPosition)
        parcel.writeString(product)
        // permissions is a var, so Kotlin cannot smart-cast it. The local copy gives a stable
        // non-null reference for the size and the loop.
        val permissionsCopy = permissions
        if (permissionsCopy == null) {
            // A 0 means null, and the reader then skips the count. An empty list writes 1 and then
            // 0, so empty and null stay distinct.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permissionsCopy.size)
            for (p in permissionsCopy) {
                parcel.writeSerializable(p)
            }
        }

        parcel.writeString(dealId)

        parcel.writeString(productPage)
        parcel.writeString(productPath)

        parcel.writeString(referringProduct)
        parcel.writeString(referringProductPath)

        parcel.writeString(collectionTab)

        // The Boolean goes out as 1 or 0 and is read back as readInt() != 0.
        parcel.writeInt(if (isClientDashboardFlow) 1 else 0)

        parcel.writeString(selectedView)

        // A null processedListing round-trips because the reader casts to the nullable
        // ProcessedListing? type.
        parcel.writeSerializable(processedListing)
        val commentsCopy = comments
        if (commentsCopy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentsCopy.size)
            for (c in commentsCopy) {
                parcel.writeSerializable(c)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentsActivityNavData> {
        /**
         * product is read with !! because writeToParcel always writes a non-null product. A parcel
         * built any other way with null there throws.
         */
        override fun createFromParcel(parcel: Parcel) = CommentsActivityNavData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            // a presence flag precedes the element count of each nullable list
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<ACLEntry>(count).apply {
                    for (i in 0 until count) {
                        // If the stream is out of step with the writer, this cast fails with
                        // ClassCastException.
                        add(parcel.readSerializable() as ACLEntry)
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readSerializable() as ProcessedListing?,
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<Comment>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readSerializable() as Comment)
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<CommentsActivityNavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsActivityNavData> = Creator()
    }
}
