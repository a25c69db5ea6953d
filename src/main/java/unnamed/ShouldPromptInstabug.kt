package unnamed

import com.cydevex.compass.instabug.InstabugPromptRecord
import java.util.concurrent.TimeUnit

/**
 * Whether the Instabug welcome prompt may show again. A record that was never shown (count 0)
 * may always show; after that, only while it has been shown fewer than displayTimesMax times and
 * at least daysGapMin whole days have passed since the last showing.
 */
fun shouldPromptInstabug(record: InstabugPromptRecord, daysGapMin: Int, displayTimesMax: Int): Boolean {
    if (record.promptCount == 0) return true
    if (record.promptCount >= displayTimesMax) return false
    val daysSinceLast = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - record.lastTimeMillis)
    return daysSinceLast >= daysGapMin
}
