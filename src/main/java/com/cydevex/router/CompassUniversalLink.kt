package com.cydevex.router

import android.net.Uri
import android.os.Parcelable
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.payloads.boardactivity.Action
import com.cydevex.corelibrary.models.Notification
import com.cydevex.router.models.nav.ClientDashboardNavData
import com.cydevex.router.models.nav.CollaborationFragmentNavData
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import kotlinx.parcelize.Parcelize

/**
 * A place in the app that a push notification, a URI or another screen asks to open. DeepLinkRouter
 * picks the tab for it; the tab's container maps the subtype to its screen, passing [navData] on.
 * Parcelable, so it travels as the "compass_universal_link" extra and in nav arguments.
 */
sealed class CompassUniversalLink : Parcelable {

    @Parcelize
    class Listing(val listingId: String) : CompassUniversalLink()

    @Parcelize
    class Building(val buildingId: String?, val highlightListingId: String? = null) : CompassUniversalLink()

    /** A saved search; [SavedSearchListing] is one of its listings. */
    @Parcelize
    open class SavedSearch(open val navData: SavedSearchFragmentNavData) : CompassUniversalLink() {
        val savedSearchId: String? get() = navData.savedSearchId
    }

    @Parcelize
    class SavedSearchListing(override val navData: SavedSearchFragmentNavData) : SavedSearch(navData)

    @Parcelize
    class Deal(val navData: CollaborationFragmentNavData) : CompassUniversalLink()

    @Parcelize
    class Contacts(val contactId: String? = null) : CompassUniversalLink()

    @Parcelize
    class MarketWatch(val marketWatchId: String?) : CompassUniversalLink()

    /**
     * A collection (board). The links below it open the same collection screen with more in
     * [navData]: a listing, the review stage, the discussion or a listing's comments.
     */
    @Parcelize
    open class Collection(open val navData: CollectionFragmentNavData) : CompassUniversalLink()

    @Parcelize
    class CollectionListing(override val navData: CollectionFragmentNavData) : Collection(navData)

    @Parcelize
    class CollectionReview(override val navData: CollectionFragmentNavData) : Collection(navData)

    @Parcelize
    class CollectionReviewListing(override val navData: CollectionFragmentNavData) : Collection(navData)

    @Parcelize
    class Discussion(override val navData: CollectionFragmentNavData) : Collection(navData)

    @Parcelize
    class Comment(override val navData: CollectionFragmentNavData) : Collection(navData)

    /**
     * The client dashboard (Home tab). The links below it open one of its sections.
     */
    @Parcelize
    open class Overview(open val navData: ClientDashboardNavData?) : CompassUniversalLink()

    @Parcelize
    class CDCollection(override val navData: ClientDashboardNavData?) : Overview(navData)

    @Parcelize
    class Collections(override val navData: ClientDashboardNavData?) : Overview(navData)

    @Parcelize
    class Favorites(override val navData: ClientDashboardNavData?) : Overview(navData)

    @Parcelize
    class NotInterested(override val navData: ClientDashboardNavData?) : Overview(navData)

    @Parcelize
    class RecentlyViewed(override val navData: ClientDashboardNavData?) : Overview(navData)

    @Parcelize
    class SavedSearchListings(override val navData: ClientDashboardNavData?) : Overview(navData)

    @Parcelize
    class Comments(override val navData: ClientDashboardNavData?) : Overview(navData)

    companion object {

        /**
         * The link a push notification opens, from the ids its payload carries; null when it names
         * nothing the app can open. Deals and contacts are agent places: a consumer gets no link
         * for them. [originScreenName] is kept as the source of the screen opened.
         */
        @JvmStatic
        @JvmOverloads
        fun fromNotification(
            notification: Notification?,
            isConsumer: Boolean,
            originScreenName: String? = null,
        ): CompassUniversalLink? {
            if (notification == null) return null
            val listingId = notification.listingIdSHA
            val resourceId = notification.resourceId
            when (notification.resourceType) {
                ResourceType.COLLECTION -> if (resourceId != null) {
                    return Collection(CollectionFragmentNavData(boardId = resourceId, source = originScreenName))
                }
                ResourceType.SAVED_SEARCH -> if (resourceId != null) {
                    return SavedSearch(SavedSearchFragmentNavData(savedSearchId = resourceId, source = originScreenName))
                }
                ResourceType.BUILDING -> if (resourceId != null) {
                    return Building(resourceId, listingId)
                }
                ResourceType.DEAL -> if (resourceId != null) {
                    return if (isConsumer) null else Deal(CollaborationFragmentNavData(dealId = resourceId, sourcePath = originScreenName))
                }
                ResourceType.CONTACT, ResourceType.APP_CONTACTS ->
                    return if (isConsumer) null else Contacts(notification.crmId ?: resourceId)
                null -> {}
            }

            notification.buildingId?.let { return Building(it, listingId) }

            notification.savedSearchId?.let { savedSearchId ->
                val navData = SavedSearchFragmentNavData(
                    savedSearchId = savedSearchId,
                    listingId = listingId,
                    source = originScreenName,
                )
                return if (listingId != null) SavedSearchListing(navData) else SavedSearch(navData)
            }

            notification.boardId?.let { boardId ->
                val type = notification.deliverableType
                val action = notification.boardActivityType
                return when {
                    action == Action.COMMENT_ADDED || type == DeliverableType.BOARD_LISTINGS_COMMENTS_ADDED ->
                        Comment(CollectionFragmentNavData(boardId = boardId, listingId = listingId, boardComment = true, source = originScreenName))
                    action == Action.NOTE_ADDED || type == DeliverableType.BOARD_NOTE_ADDED ->
                        Discussion(CollectionFragmentNavData(boardId = boardId, boardDiscussion = true, source = originScreenName))
                    type == DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY && listingId != null ->
                        CollectionReviewListing(
                            CollectionFragmentNavData(
                                boardId = boardId,
                                listingId = listingId,
                                reviewBoard = true,
                                reviewBoardListing = listingId,
                                source = originScreenName,
                            ),
                        )
                    type == DeliverableType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY ->
                        CollectionReview(CollectionFragmentNavData(boardId = boardId, reviewBoard = true, source = originScreenName))
                    listingId != null ->
                        CollectionListing(CollectionFragmentNavData(boardId = boardId, listingId = listingId, source = originScreenName))
                    else -> Collection(CollectionFragmentNavData(boardId = boardId, source = originScreenName))
                }
            }

            notification.dealId?.let { dealId ->
                return if (isConsumer) null else Deal(CollaborationFragmentNavData(dealId = dealId, sourcePath = originScreenName))
            }

            notification.crmId?.let { crmId ->
                return if (isConsumer) null else Contacts(crmId)
            }

            return listingId?.let { Listing(it) }
        }

        /**
         * The link a URI opens. The URI carries the same fields as a push payload, as query
         * parameters under the payload's names (enums by their wire codes), for example
         * `https://host/any/path?listingIdSHA=abc` or `?boardId=b1&listingIdSHA=abc`; they are read
         * as by [fromNotification]. Null for an empty or opaque URI and for one that names nothing.
         */
        @JvmStatic
        fun fromUri(url: String?, isConsumer: Boolean): CompassUniversalLink? {
            if (url.isNullOrEmpty()) return null
            val uri = Uri.parse(url)
            if (uri.isOpaque) return null
            val notification = Notification().apply {
                deliverableType = uri.code("deliverableType")?.let { DeliverableType.CodeLookup.typeTyValue[it] }
                deliverableId = uri.getQueryParameter("deliverableId")
                dealId = uri.getQueryParameter("dealId")
                boardActivityType = uri.code("boardActivityType")?.let { Action.Lookup.codeMap[it] }
                boardId = uri.getQueryParameter("boardId")
                savedSearchId = uri.getQueryParameter("savedSearchId")
                listingIdSHA = uri.getQueryParameter("listingIdSHA")
                buildingId = uri.getQueryParameter("buildingId")
                resourceType = uri.code("resourceType")?.let { ResourceType.byValue[it] }
                resourceId = uri.getQueryParameter("resourceId")
                crmId = uri.getQueryParameter("crmId")
            }
            return fromNotification(notification, isConsumer)
        }

        private fun Uri.code(name: String): Int? = getQueryParameter(name)?.toIntOrNull()
    }
}
