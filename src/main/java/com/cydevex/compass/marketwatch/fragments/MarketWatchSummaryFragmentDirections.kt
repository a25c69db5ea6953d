/*
 * Builds a NavDirections that a NavController can follow. The companion's factory wraps the nav
 * data in ActionToMarketWatchListings, and reading that action's arguments builds a new Bundle
 * each time.
 */
package com.cydevex.compass.marketwatch.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.MarketWatchListingsFragmentNavData

/** The market watch summary's way to the listings of one of its metrics; the listings read "navData". */
public abstract class MarketWatchSummaryFragmentDirections private constructor() {
  public data class ActionToMarketWatchListings(
    public val navData: MarketWatchListingsFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_market_watch_summary_fragment_to_market_watch_listings_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null navData still puts the key, mapped to null, so the listings find "navData" either
        // way.
        result.putParcelable("navData", this.navData as Parcelable?)
        return result
      }
  }

  public companion object {
    public fun actionToMarketWatchListings(navData: MarketWatchListingsFragmentNavData?): NavDirections =
        ActionToMarketWatchListings(navData)
  }
}
