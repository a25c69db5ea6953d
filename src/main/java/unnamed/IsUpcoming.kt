package unnamed

import apiv3.gen.openhouses.OpenHouse

/**
 * An open house that is not deleted and has not ended yet (its end, or its start when no end is
 * known, lies ahead).
 */
fun OpenHouse.isUpcoming(): Boolean {
    if (isDeleted == true) return false
    val end = endTimeMillis ?: startTimeMillis ?: return false
    return end > System.currentTimeMillis()
}
