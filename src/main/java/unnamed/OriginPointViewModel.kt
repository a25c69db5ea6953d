package unnamed

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.services.ab.interfaces.VariableValue
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import java.util.concurrent.TimeUnit

/**
 * OriginPointActivity's state: the OriginPoint pre-approval page a person goes on to, and when the
 * person last went there (kept per user in the settings). Within [RECENT_DAYS] of that the
 * pre-approval buttons stay hidden and a page asked for again opens the OriginPoint page at once.
 */
class OriginPointViewModel(private val settings: CompassSettings) : ViewModel() {

    val redirectUrl: String = VariableValue.LISTING_APP_ORIGIN_POINT_CTA_URL.getValue()

    fun shouldRedirect(url: String): Boolean =
        url != redirectUrl && wasShownRecently(System.currentTimeMillis())

    fun setShownTime(time: Long) {
        settings.putString(time.toString(), SHOWN_TIME_KEY, SettingScope.USER, false)
    }

    fun wasShownRecently(now: Long): Boolean {
        val shownTime = settings.getString(SHOWN_TIME_KEY, SettingScope.USER, false)?.toLongOrNull() ?: return false
        return now - shownTime < TimeUnit.DAYS.toMillis(RECENT_DAYS)
    }

    companion object {
        const val SHOWN_TIME_KEY = "origin_point_shown_time"
        const val RECENT_DAYS = 30L
    }
}
