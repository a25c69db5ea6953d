/*
 * Serializable request carrying a user id, paging limit and offset, and a card view type, which
 * the Model base serializes with the generated serializer. Its fields are private and have only
 * setters, so callers fill it before sending and cannot read it back.
 */
package apiv3.gen.clientdashboard.service

import apiv3.Model
import apiv3.gen.listingcard.listingcardservice.ListingCardViewType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RecentlyViewedListingCardsRequest : Model<RecentlyViewedListingCardsRequest>(serializer()),
    JavaIoSerializable {
    /**
     * Every field starts null and stays null until its setter runs.
     */
    private var cardViewType: ListingCardViewType? = null
    private var limit: Int? = null
    private var offset: Int? = null
    private var userId: String? = null

    /**
     * Named with a capital ID, unlike the field it assigns.
     */
    fun setUserID(userId: String?) {
        this.userId = userId
    }


    fun setLimit(limit: Int?) {
        this.limit = limit
    }


    fun setOffset(offset: Int?) {
        this.offset = offset
    }


    fun setCardViewType(cardViewType: ListingCardViewType?) {
        this.cardViewType = cardViewType
    }

    companion object
}
