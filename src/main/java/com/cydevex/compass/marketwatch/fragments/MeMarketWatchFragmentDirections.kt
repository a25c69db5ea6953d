/*
 * Gives the list a NavDirections for opening one market watch's summary. The companion's factory
 * wraps the data in ActionToMarketWatchSummary, and reading arguments builds a fresh Bundle on
 * every read.
 */
package com.cydevex.compass.marketwatch.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.MarketWatchSummaryFragmentNavData

/** The market watch list's way to a market watch's summary; the summary reads "navData". */
public abstract class MeMarketWatchFragmentDirections private constructor() {
  public data class ActionToMarketWatchSummary(
    public val navData: MarketWatchSummaryFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_me_market_watch_fragment_to_market_watch_summary_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null navData still stores the key, mapped to null, so the summary finds "navData" either
        // way.
        result.putParcelable("navData", this.navData as Parcelable?)
        return result
      }
  }

  public companion object {
    public fun actionToMarketWatchSummary(navData: MarketWatchSummaryFragmentNavData?): NavDirections =
        ActionToMarketWatchSummary(navData)
  }
}
