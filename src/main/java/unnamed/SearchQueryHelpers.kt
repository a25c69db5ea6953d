package unnamed

import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.search.search.Location
import java.util.Locale

/** Small helpers the SearchQuery extensions lean on. */

/** The codes of every sale status, the selection that counts as "all statuses". */
fun SaleStatus.Companion.allValues(): Set<Int> = SaleStatus.values().map { it.code }.toSet()

/** The codes of every rental status, the selection that counts as "all statuses". */
fun RentalStatus.Companion.allStatuses(): Set<Int> = RentalStatus.values().map { it.code }.toSet()

/**
 * Both corners are set, and the north-east corner lies north of the south-west one. Longitudes
 * may wrap across the antimeridian, so they are not compared.
 */
fun GeoBoundingBox.isValid(): Boolean {
    val neLatitude = nePoint?.latitude ?: return false
    val swLatitude = swPoint?.latitude ?: return false
    if (nePoint?.longitude == null || swPoint?.longitude == null) return false
    return neLatitude > swLatitude
}

/** Identifies a location by all its address fields, so two equal places give the same key. */
fun Location.key(): String =
    listOf(address, buildingAddress, buildingName, street, neighborhood, city, state, geography, mrisID)
        .joinToString("|") { it.orEmpty() }

/**
 * Puts [value] under [key]; when the key is already present, the stored value becomes
 * remap(stored, value) instead.
 */
fun <K, V> MutableMap<K, V>.mergeValue(key: K, value: V, remap: (V, V) -> V) {
    val previous = get(key)
    put(key, if (previous == null) value else remap(previous, value))
}

/** The block's result, or onError's when the block throws. */
fun <T> runOrElse(block: () -> T, onError: (Throwable) -> T): T =
    try {
        block()
    } catch (e: Exception) {
        onError(e)
    }

/** An analytics key ("sale_statuses") in the form SearchQuery.getMembersProperty keys use. */
fun String.toPropertyKey(): String = replace("_", "").lowercase(Locale.US)
