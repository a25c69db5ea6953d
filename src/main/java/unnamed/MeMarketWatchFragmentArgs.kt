/*
 * Reads the optional "data" navigation argument for the market-watch screen from a Bundle. A
 * missing key yields null. A present key is read only if the argument's class is Parcelable or
 * Serializable, and otherwise UnsupportedOperationException is thrown.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.MarketWatchSummaryFragmentNavData
import java.io.Serializable

data class MeMarketWatchFragmentArgs(
    val data: MarketWatchSummaryFragmentNavData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeMarketWatchFragmentArgs {
            bundle.setClassLoader(MeMarketWatchFragmentArgs::class.java.classLoader)
            val data: MarketWatchSummaryFragmentNavData?
            if (bundle.containsKey("data")) {
                // This tests the declared class and not the stored value, so it gives the same
                // result on every call.
                if (Parcelable::class.java.isAssignableFrom(MarketWatchSummaryFragmentNavData::class.java) || Serializable::class.java.isAssignableFrom(MarketWatchSummaryFragmentNavData::class.java)) {
                    // The cast throws ClassCastException if the bundle holds an object of another
                    // type under "data".
                    data = bundle.get("data") as MarketWatchSummaryFragmentNavData?
                } else {
                    throw UnsupportedOperationException("${MarketWatchSummaryFragmentNavData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is not an error here, unlike the required keys in other argument
                // classes.
                data = null
            }
            return MeMarketWatchFragmentArgs(data)
        }
    }
}
