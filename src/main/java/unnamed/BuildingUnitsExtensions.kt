package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import apiv3.gen.messier.helpers.TransactionListingStatus
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar

/** Units on the market: shown as listing cards that can be picked and shared. */
fun TransactionListingStatus.isCapitalEdgeListings(): Boolean =
    this == TransactionListingStatus.ACTIVE_SALES || this == TransactionListingStatus.ACTIVE_RENTALS

/** The title of the screen listing a building's units of this status. */
val TransactionListingStatus.titleRes: Int
    get() = when (this) {
        TransactionListingStatus.ACTIVE_SALES -> R.string.units_title_active_sales
        TransactionListingStatus.ACTIVE_RENTALS -> R.string.units_title_active_rentals
        TransactionListingStatus.PAST_SALES -> R.string.units_title_past_sales
        TransactionListingStatus.PAST_RENTALS -> R.string.units_title_past_rentals
    }

/** The orders a building's units can be sorted in, as the sort sheet lists them. */
fun SORT_ORDER.Companion.sortOrdersForBuildings(): List<SORT_ORDER> =
    listOf(SORT_ORDER.MOST_RECENT, SORT_ORDER.PRICE_UP, SORT_ORDER.PRICE_DOWN)

/** The sort sheet's name of this order; null for the orders the building's units are not sorted in. */
val SORT_ORDER.titleResForBuildings: Int?
    get() = when (this) {
        SORT_ORDER.MOST_RECENT -> R.string.sort_most_recent
        SORT_ORDER.PRICE_UP -> R.string.sort_price_low_to_high
        SORT_ORDER.PRICE_DOWN -> R.string.sort_price_high_to_low
        else -> null
    }

fun Fragment.requireAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

/** The name this screen goes by in analytics: its class's. */
fun Fragment.screenName(): String = javaClass.simpleName

/**
 * A short snack bar of [type] over this view (above [anchorView] when given) that hides itself;
 * [screenName] names the screen that shows it.
 */
fun View.showAutoHidingDesignSystemSnackbar(
    message: String,
    type: SnackBarType,
    screenName: String?,
    anchorView: View? = null
): Snackbar = SnackBarBuilder.make(this, message, Snackbar.LENGTH_SHORT).setType(type)
    .let { builder -> anchorView?.takeIf { it.visibility == View.VISIBLE }?.let(builder::anchorTo) ?: builder }
    .show()
