package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.MarketWatchListingsFragmentNavData

/**
 * Navigation arguments of the market watch listings: "navData" (the market watch, its time window and metric),
 * as MarketWatchSummaryFragmentDirections puts it; an absent key gives null.
 */
data class MarketWatchListingsFragmentArgs(
    val navData: MarketWatchListingsFragmentNavData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketWatchListingsFragmentArgs {
            bundle.setClassLoader(MarketWatchListingsFragmentArgs::class.java.classLoader)
            return MarketWatchListingsFragmentArgs(
                if (bundle.containsKey("navData")) bundle.get("navData") as MarketWatchListingsFragmentNavData? else null
            )
        }
    }
}
