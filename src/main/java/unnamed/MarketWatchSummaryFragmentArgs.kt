package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.MarketWatchSummaryFragmentNavData

/**
 * Navigation arguments of the market watch summary: "navData" (the market watch's id and name),
 * as MeMarketWatchFragmentDirections puts it; an absent key gives null.
 */
data class MarketWatchSummaryFragmentArgs(
    val navData: MarketWatchSummaryFragmentNavData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketWatchSummaryFragmentArgs {
            bundle.setClassLoader(MarketWatchSummaryFragmentArgs::class.java.classLoader)
            return MarketWatchSummaryFragmentArgs(
                if (bundle.containsKey("navData")) bundle.get("navData") as MarketWatchSummaryFragmentNavData? else null
            )
        }
    }
}
