/*
 * Builds the navigation action from the marketing center home to its category screen. The
 * companion's factory wraps the nav data, and the arguments put it under "navData" as a
 * Parcelable, next to the action id the nav graph resolves.
 */
package com.cydevex.compass.marketingcenter.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.MarketingCenterCategoryNavData

/** The marketing center home's way to one category (or the user's designs); the category reads "navData". */
public abstract class MarketingCenterFragmentDirections private constructor() {
  public data class ToMarketingCenterCategory(
    public val navData: MarketingCenterCategoryNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_marketing_center_fragment_to_marketing_center_category_fragment

    /**
     * A getter, so each read builds a new Bundle; a null navData is stored as a null entry.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("navData", this.navData as Parcelable?)
        return result
      }
  }

  public companion object {
    public fun toMarketingCenterCategory(navData: MarketingCenterCategoryNavData?): NavDirections =
        ToMarketingCenterCategory(navData)
  }
}
