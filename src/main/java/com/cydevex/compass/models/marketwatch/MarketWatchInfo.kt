/*
 * Maps between the labels the market watch filters show (display strings and string resource ids)
 * and the API's change types, sale statuses, sort orders and hour windows. It also builds the
 * label text, suffixes, colored squares and badges for each listing row. None of the enum's
 * instance methods read which of the three constants they are called on, so every constant gives
 * the same results. Time windows travel as display strings that filterToHours and
 * hoursToFilterIndex convert to and from hour counts. In the companion, -1 means "no resource":
 * getStringOrEmpty turns it into an empty string and getBadgeDrawable into no drawable.
 */
package com.cydevex.compass.models.marketwatch

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import apiv3.gen.hotsheets.hotsheetsapi.ChangeType
import apiv3.gen.hotsheets.hotsheetsapi.HotSheetListing
import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.badges.BaseListingBadge

import unnamed.formatLabel
import unnamed.formatStatusSuffix
import unnamed.getShortManagementStringResource

enum class MarketWatchInfo {
    SORT, TIME_HOURS, FILTER;

    /**
     * The second title is the exact string toSortOrder checks for, so renaming it here changes
     * which sort is chosen.
     */
    fun getTabTitles(): List<String> {
        return listOf("Status", "Recent changes")
    }

    /**
     * indexOfTimeFilter and hoursToFilterIndex return positions in this list. filterToHours and
     * getTimeFilterLabel match on these exact strings, so all of those methods must stay in step
     * with these entries.
     */
    fun getTimeFilterOptions(): List<String> {
        return listOf("24 hours", "3 days", "7 days", "30 days", "60 days", "90 days")
    }

    /**
     * Each id here has a branch in toChangeType. toChangeType also handles private_exclusive, but
     * it is not offered as an option.
     */
    fun getChangeFilterOptions() : List<Int> {
        return listOf(
            R.string.new_listing,
            R.string.price_increase,
            R.string.back_on_market,
            R.string.price_reduction
        )
    }

    /**
     * Each id has a matching branch in toSaleStatus, where the ACTIVE label maps to
     * SaleStatus.AVAILABLE.
     */
    fun getStatusFilterOptions() : List<Int> {
        return listOf(
            R.string.listing_status_CONTRACT_OUT,
            R.string.listing_status_CONTRACT_SIGNED,
            R.string.listing_status_TEMPORARILY_OFF_MARKET,
            R.string.listing_status_SOLD,
            R.string.listing_status_EXCLUSIVE_EXPIRED,
            R.string.listing_status_ACTIVE,
            R.string.listing_status_PERMANENTLY_OFF_MARKET,
            R.string.listing_status_CONTINGENCIES_DROPPED,
            R.string.status_coming_soon
        )
    }

    /**
     * Returns the position of an exact, case-sensitive match. Null or any unknown text gives 0,
     * the position of "24 hours".
     */
    fun indexOfTimeFilter(filterString: String?): Int {
        getTimeFilterOptions().forEachIndexed { index, time ->
            if (time == filterString) {
                return index
            }
        }
        return 0
    }

    /**
     * Reverses the labels in getChangeFilterOptions. Null or an unlisted id also yields
     * PRIVATE_EXCLUSIVE, the same result as private_exclusive itself.
     */
    fun toChangeType(labelRes: Int?): ChangeType {
        return when (labelRes) {
            R.string.new_listing -> {
                ChangeType.NEW_LISTING
            }
            R.string.price_increase -> {
                ChangeType.PRICE_INCREASE
            }
            R.string.back_on_market -> {
                ChangeType.BACK_ON_MARKET
            }
            R.string.price_reduction -> {
                ChangeType.PRICE_REDUCTION
            }
            R.string.private_exclusive -> {
                ChangeType.PRIVATE_EXCLUSIVE
            }
            else -> {
                ChangeType.PRIVATE_EXCLUSIVE
            }
        }
    }

    /**
     * Null or an unlisted id yields OFFER_MADE, a status that none of the filter options produce.
     */
    fun toSaleStatus(labelRes: Int?): SaleStatus {
        return when (labelRes) {
            R.string.listing_status_CONTRACT_OUT -> {
                SaleStatus.CONTRACT_OUT
            }
            R.string.listing_status_CONTRACT_SIGNED -> {
                SaleStatus.CONTRACT_SIGNED
            }
            R.string.listing_status_TEMPORARILY_OFF_MARKET -> {
                SaleStatus.TEMPORARILY_OFF_MARKET
            }
            R.string.listing_status_SOLD -> {
                SaleStatus.SOLD
            }
            R.string.listing_status_EXCLUSIVE_EXPIRED -> {
                SaleStatus.EXCLUSIVE_EXPIRED
            }
            R.string.listing_status_ACTIVE -> {
                SaleStatus.AVAILABLE
            }
            R.string.listing_status_PERMANENTLY_OFF_MARKET -> {
                SaleStatus.PERMANENTLY_OFF_MARKET
            }
            R.string.listing_status_CONTINGENCIES_DROPPED -> {
                SaleStatus.CONTINGENCIES_DROPPED
            }
            R.string.status_coming_soon -> {
                SaleStatus.COMING_SOON
            }
            else -> SaleStatus.OFFER_MADE
        }
    }

    /**
     * Only the exact "Recent changes" tab title selects ordering by the last price or status
     * change. Anything else, including null, falls back to defaultSortOrder.
     */
    fun toSortOrder(sortSelectedItem: String?): SORT_ORDER {
        return if (sortSelectedItem == "Recent changes") {
            SORT_ORDER.LAST_PRICE_STATUS_CHANGE
        } else {
            defaultSortOrder
        }
    }

    /**
     * Only the five exact hour counts that filterToHours produces map to their own label. For
     * example, 168 gives "7 days" and index 2, while 48 or 24 fall to "24 hours" and index 0.
     */
    fun hoursToFilterIndex(pastHours: Int) = indexOfTimeFilter(
        when (pastHours) {
            72 -> {
                "3 days"
            }
            168 -> {
                "7 days"
            }
            720 -> {
                "30 days"
            }
            1440 -> {
                "60 days"
            }
            2160 -> {
                "90 days"
            }
            else -> {
                "24 hours"
            }
        }
    )

    /**
     * Reverses hoursToFilterIndex: "30 days" gives 720 (30 × 24), and null or unknown text gives
     * 24.
     */
    fun filterToHours(filter: String?) = when (filter) {
        "3 days" -> {
            72
        }
        "7 days" -> {
            168
        }
        "30 days" -> {
            720
        }
        "60 days" -> {
            1440
        }
        "90 days" -> {
            2160
        }
        else -> {
            24
        }
    }

    companion object {
        /**
         * toSortOrder uses this for every selection other than "Recent changes".
         */
        val defaultSortOrder = SORT_ORDER.BOOSTED_PRIVATE_EXCLUSIVES_UP

        // Bolds the leading label of the filters text and greys out the rest
        fun buildTitleSpan(context: Context, subtitle: String, filters: String): SpannableString {
            // The bold span covers characters FILTERS_START_INDEX up to FILTERS_END_INDEX of
            // filters, and the grey span covers the rest. A filters string shorter than
            // FILTERS_END_INDEX makes setSpan throw.
            val spannable = SpannableString(filters)
            val subTitle = SpannableString(subtitle)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), FILTERS_START_INDEX, FILTERS_END_INDEX,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_80)),
                FILTERS_END_INDEX, filters.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The subtitle is prepended without styling, and concat keeps the spans already set on
            // spannable.
            return SpannableString.valueOf(TextUtils.concat(subTitle, spannable))
        }

        /**
         * Returns a drawable id, not a color. A non-null change decides alone: PRICE_INCREASE, for
         * example, gives -1 without looking at status. Only when change is null does status pick
         * the square, and a null argument or an unlisted status gives -1.
         */
        fun getStatusColor(change: StatusOrChange?): Int {
            return when {
                change?.change != null -> {
                    when (change.change) {
                        ChangeType.NEW_LISTING,
                        ChangeType.BACK_ON_MARKET -> R.drawable.square_green
                        ChangeType.PRIVATE_EXCLUSIVE -> {
                            R.drawable.square_dark_grey
                        }
                        else -> -1
                    }
                }
                else -> {
                    when (change?.status) {
                        SaleStatus.EXCLUSIVE_EXPIRED,
                        SaleStatus.PERMANENTLY_OFF_MARKET,
                        SaleStatus.TEMPORARILY_OFF_MARKET -> {
                            R.drawable.square_grey
                        }
                        SaleStatus.CONTINGENCIES_DROPPED,
                        SaleStatus.CONTRACT_OUT,
                        SaleStatus.CONTRACT_SIGNED -> R.drawable.square_orange
                        SaleStatus.COMING_SOON -> R.drawable.square_purple
                        SaleStatus.SOLD -> R.drawable.square_red
                        SaleStatus.AVAILABLE -> R.drawable.square_green
                        else -> -1
                    }
                }
            }
        }

        /**
         * A null argument means no filter is chosen and gives the all_changes label. Otherwise
         * change takes precedence over status, as in getStatusColor, and an unmapped value leaves
         * -1 so the result is empty.
         */
        fun getChangeLabel(context: Context, change: StatusOrChange?): String {
            return if (change == null) {
                getStringOrEmpty(context, R.string.all_changes)
            } else {
                val stringId = when {
                    change.change != null -> {
                        when (change.change) {
                            ChangeType.PRICE_INCREASE -> R.string.price_increase
                            ChangeType.PRICE_REDUCTION -> R.string.price_reduction
                            ChangeType.NEW_LISTING -> R.string.new_listing
                            ChangeType.BACK_ON_MARKET -> R.string.back_on_market
                            ChangeType.PRIVATE_EXCLUSIVE -> R.string.private_exclusive
                            else -> -1
                        }
                    }
                    else -> {
                        when (change.status) {
                            SaleStatus.CONTINGENCIES_DROPPED -> R.string.listing_status_CONTINGENCIES_DROPPED
                            SaleStatus.CONTRACT_OUT -> R.string.listing_status_CONTRACT_OUT
                            SaleStatus.CONTRACT_SIGNED -> R.string.listing_status_CONTRACT_SIGNED
                            SaleStatus.SOLD -> R.string.listing_status_SOLD
                            SaleStatus.AVAILABLE -> R.string.listing_status_ACTIVE
                            SaleStatus.TEMPORARILY_OFF_MARKET -> R.string.listing_status_TEMPORARILY_OFF_MARKET
                            SaleStatus.PERMANENTLY_OFF_MARKET -> R.string.listing_status_PERMANENTLY_OFF_MARKET
                            SaleStatus.EXCLUSIVE_EXPIRED -> R.string.listing_status_EXCLUSIVE_EXPIRED
                            SaleStatus.COMING_SOON -> R.string.status_coming_soon
                            else -> -1
                        }
                    }
                }
                // Only the private exclusive label skips formatLabel; every other label passes
                // through it.
                when (change.change) {
                    ChangeType.PRIVATE_EXCLUSIVE -> getStringOrEmpty(context, stringId, false)
                    else -> getStringOrEmpty(context, stringId)
                }
            }
        }

        /**
         * Status rows (change null) show the formatted previous status when one exists. Change
         * rows show the current status in parentheses only when the listing is ACTIVE. A private
         * exclusive change, a null argument or missing data gives an empty suffix.
         */
        fun getStatusSuffix(
            context: Context,
            change: StatusOrChange?,
            hotSheetListing: HotSheetListing
        ): CharSequence {
            when {
                change == null -> {
                    return ""
                }
                change.change == null -> {
                    val previousStatus = hotSheetListing.previousStatus ?: return ""
                    return formatStatusSuffix(getStatusText(context, previousStatus))
                }
                change.change == ChangeType.PRIVATE_EXCLUSIVE -> {
                    return ""
                }
                else -> {
                    val listingStatus = hotSheetListing.listing?.status ?: return ""
                    val status = getStatusText(context, listingStatus)
                    return when {
                        // An empty status text yields no suffix rather than "()".
                        status.isEmpty() -> ""
                        listingStatus == ListingStatus.ACTIVE -> "($status)"
                        else -> ""
                    }
                }
            }
        }

        /**
         * A price reduction or increase gets a BaseListingBadge built with the number shown. Every
         * other case reuses getStatusColor's square, or returns null when that method reports -1.
         */
        fun getBadgeDrawable(context: Context, change: StatusOrChange?): Drawable? {
            return when (change?.change) {
                ChangeType.PRICE_REDUCTION -> {
                    BaseListingBadge.buildBadge(context, 3)
                }
                ChangeType.PRICE_INCREASE -> {
                    BaseListingBadge.buildBadge(context, 2)
                }
                else -> {
                    if (getStatusColor(change) != -1) {
                        ContextCompat.getDrawable(context, getStatusColor(change))
                    } else {
                        null
                    }
                }
            }
        }

        /**
         * Null or unlisted statuses map to BOARD_APPROVED, the same result as
         * ListingStatus.BOARD_APPROVED.
         */
        fun toSaleStatusFromListing(status: ListingStatus?): SaleStatus {
            return when (status) {
                ListingStatus.ACTIVE -> SaleStatus.AVAILABLE
                ListingStatus.CONTINGENCIES_DROPPED -> SaleStatus.CONTINGENCIES_DROPPED
                ListingStatus.CONTRACT_OUT -> SaleStatus.CONTRACT_OUT
                ListingStatus.CONTRACT_SIGNED -> SaleStatus.CONTRACT_SIGNED
                ListingStatus.SOLD -> SaleStatus.SOLD
                ListingStatus.TEMPORARILY_OFF_MARKET -> SaleStatus.TEMPORARILY_OFF_MARKET
                ListingStatus.PERMANENTLY_OFF_MARKET -> SaleStatus.PERMANENTLY_OFF_MARKET
                ListingStatus.COMING_SOON -> SaleStatus.COMING_SOON
                ListingStatus.EXCLUSIVE_EXPIRED -> SaleStatus.EXCLUSIVE_EXPIRED
                ListingStatus.BOARD_PACKAGE_OUT -> SaleStatus.BOARD_PACKAGE_OUT
                ListingStatus.BOARD_APPROVED -> SaleStatus.BOARD_APPROVED
                else -> SaleStatus.BOARD_APPROVED
            }
        }

        /**
         * The id comes from getShortManagementStringResource; if that id is -1, the text is empty.
         */
        fun getStatusText(context: Context, status: ListingStatus) =
            getStringOrEmpty(context, status.getShortManagementStringResource())

        /**
         * Matches the same strings as filterToHours: "7 days" fills past_x_days with 7, while null
         * or unknown text fills past_x_hours with 24.
         */
        fun getTimeFilterLabel(context: Context, filter: String?) = when (filter) {
            "3 days" -> context.getString(R.string.past_x_days, 3)
            "7 days" -> context.getString(R.string.past_x_days, 7)
            "30 days" -> context.getString(R.string.past_x_days, 30)
            "60 days" -> context.getString(R.string.past_x_days, 60)
            "90 days" -> context.getString(R.string.past_x_days, 90)
            else -> context.getString(R.string.past_x_hours, 24)
        }

        /**
         * -1 is the shared "no label" id from the lookups in getChangeLabel and gives an empty
         * string. Any other id is resolved and passed through formatLabel unless ellipsise is
         * false.
         */
        fun getStringOrEmpty(context: Context, stringId: Int, ellipsise: Boolean = true): String {
            return if (stringId == -1) {
                ""
            } else {
                val s = context.getString(stringId)
                if (ellipsise) formatLabel(s) else s
            }
        }

        /**
         * Marks the range of filters that buildTitleSpan makes bold. FILTERS_END_INDEX is also
         * where the grey span starts.
         */
        private const val FILTERS_START_INDEX = 0
        private const val FILTERS_END_INDEX = 16
    }
}
