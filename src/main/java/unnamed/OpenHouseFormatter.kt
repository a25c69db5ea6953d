package unnamed

import apiv3.gen.openhouses.OpenHouse
import java.util.Date

/** An open house's day and hours as the open house rows and screen show them. */
object OpenHouseFormatter {

    /** The day, for example "Sun, Dec 20"; null without a start time. */
    fun title(openHouse: OpenHouse): String? =
        openHouse.startTimeMillis?.let { java.text.SimpleDateFormat("EEE, MMM d", java.util.Locale.getDefault()).format(Date(it)) }

    /**
     * The hours, for example "1:00 PM - 3:00 PM"; the start alone without an end time, null
     * without a start time.
     */
    fun subtitle(openHouse: OpenHouse): String? {
        val start = openHouse.startTimeMillis ?: return null
        val end = openHouse.endTimeMillis ?: return DateUtils.formatTime(DateUtils.toDate(start))
        return DateUtils.formatTime(DateUtils.toDate(start)) + " - " + DateUtils.formatTime(DateUtils.toDate(end))
    }

    /** A virtual open house (livestream) that is on now: started and not yet ended. */
    fun isLive(openHouse: OpenHouse): Boolean {
        if (openHouse.isVirtualOpenHouse != true || openHouse.isDeleted == true) return false
        val now = System.currentTimeMillis()
        val start = openHouse.startTimeMillis ?: return false
        return start <= now && (openHouse.endTimeMillis ?: start) > now
    }

    /** A virtual open house (livestream) still ahead. */
    fun isUpcomingLivestream(openHouse: OpenHouse): Boolean =
        openHouse.isVirtualOpenHouse == true && openHouse.isUpcoming()
}
