/*
 * Each mapper scans its filter enum's entries in declaration order and returns the first whose
 * number equals the code. If two entries shared a code, the earlier one would win. label picks a
 * string resource by the same code and reads it through the given Context.
 */
package unnamed

import com.cydevex.compass.R

import android.content.Context

import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ClientCommentListingsStatusFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ConsumerCommentListingsStatusFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListingsStatusFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ConsumerFavoriteListingsStatusFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ClientNotInterestedListingsStatusFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ConsumerNotInterestedListingsStatusFilter

/**
 * Turns a listing status filter code (0 active, 1 coming soon, 2 pending, 3 off market, 4 expired,
 * 5 sold) into the status filter of each dashboard request; an unknown code gives null.
 */
object ListingFilterStatusMapper {

    /**
     * Example: code 2 returns the entry whose code is 2, and code 9 matches no entry and gives
     * null.
     */
    fun mapClientCommentStatus(code: Int): ClientCommentListingsStatusFilter? =
        ClientCommentListingsStatusFilter.entries.firstOrNull { it.code == code }

    fun mapConsumerCommentStatus(code: Int): ConsumerCommentListingsStatusFilter? =
        ConsumerCommentListingsStatusFilter.entries.firstOrNull { it.code == code }

    fun mapClientFavoriteStatus(code: Int): ClientFavoriteListingsStatusFilter? =
        ClientFavoriteListingsStatusFilter.entries.firstOrNull { it.code == code }

    /**
     * This enum's number is read from value, while the other five mappers read code.
     */
    fun mapConsumerFavoriteStatus(code: Int): ConsumerFavoriteListingsStatusFilter? =
        ConsumerFavoriteListingsStatusFilter.entries.firstOrNull { it.value == code }

    fun mapClientNotInterestedStatus(code: Int): ClientNotInterestedListingsStatusFilter? =
        ClientNotInterestedListingsStatusFilter.entries.firstOrNull { it.code == code }

    fun mapConsumerNotInterestedStatus(code: Int): ConsumerNotInterestedListingsStatusFilter? =
        ConsumerNotInterestedListingsStatusFilter.entries.firstOrNull { it.code == code }

    /** The name a filter sheet shows for a status code; an unknown code shows "Non-active". */
    fun label(context: Context, code: Int): String = context.getString(
        when (code) {
            // Example: code 6 maps to null in every mapper above, but here it still gets a label,
            // the non_active string.
            0 -> R.string.listing_status_active
            1 -> R.string.listing_status_coming_soon
            2 -> R.string.listing_status_pending
            3 -> R.string.listing_status_off_market
            4 -> R.string.listing_status_expired
            5 -> R.string.listing_status_sold
            else -> R.string.non_active
        }
    )
}
