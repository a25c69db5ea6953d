package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/*
 * Texts of a listing as a building's unit rows show them. A missing value shows "--".
 * (unnamed/ListingUtilsKt.java holds the like of these from another version of the program, written
 * against other listing models; it stays out of the build.)
 */

private val countFormat = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))

/** The unit number ("5A"). */
fun ProcessedListing.getSubdivisionName(): String = location?.unitNumber ?: "--"

/** The bedroom count: 0 gives "0", 2.5 gives "2.5". */
fun ProcessedListing.getBedroomsNumberText(): String = size?.bedrooms?.let(countFormat::format) ?: "--"

/** The bathroom count: the full bathrooms when known, else the total (2.5 gives "2.5"). */
fun ProcessedListing.getSizeValue(): String =
    size?.fullBathrooms?.toString() ?: size?.bathrooms?.let(countFormat::format) ?: "--"

/** The size in square feet with thousands separators ("1,850"). */
fun ProcessedListing.formatSquareFeet(): String =
    size?.squareFeet?.let { AreaFormatter.formatWithPattern(it, "%s") } ?: "--"

/** The price as the listing words it, else the listed (or, once closed, the closed) price in whole dollars ("$1,200,000"). */
fun ProcessedListing.getPriceText(): String =
    price?.formatted ?: (price?.listed ?: price?.closed)?.let { "$" + AreaFormatter.format(it) } ?: "--"
