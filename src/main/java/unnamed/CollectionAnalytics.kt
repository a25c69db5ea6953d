package unnamed

/**
 * Events of the client's collection screen: the collection viewed, and an action on one of its
 * listings (favorite, not interested, tour request, share, ...). Each goes to the tracker; with no
 * tracker the event is dropped, and null values are left out.
 */
object CollectionAnalytics {
    fun trackCollectionView(
        pageName: String,
        referringProductPath: String?,
        userId: String?,
        dealId: String?,
        referringProduct: String?
    ) {
        AnalyticsHolder.tracker?.track(
            "collection_viewed",
            mapOf(
                "page_name" to pageName, "referring_product_path" to referringProductPath, "user_id" to userId,
                "deal_id" to dealId, "referring_product" to referringProduct
            ).filterValues { it != null }
        )
    }

    fun trackListingAction(
        feature: String,
        flowAction: String,
        productPage: String,
        referringProductPath: String?,
        telescopingFromRecordId: String?,
        telescopingFromRecordType: String?,
        listingView: String,
        listingIdSha: String?,
        collectionId: String?,
        userId: String?,
        dealId: String?,
        userType: String,
        boardType: String?
    ) {
        AnalyticsHolder.tracker?.track(
            "listing_action",
            mapOf(
                "feature" to feature, "flow_action" to flowAction, "product_page" to productPage,
                "referring_product_path" to referringProductPath, "telescoping_from_record_id" to telescopingFromRecordId,
                "telescoping_from_record_type" to telescopingFromRecordType, "listing_view" to listingView,
                "listing_id" to listingIdSha, "collection_id" to collectionId, "user_id" to userId, "deal_id" to dealId,
                "user_type" to userType, "board_type" to boardType
            ).filterValues { it != null }
        )
    }
}
