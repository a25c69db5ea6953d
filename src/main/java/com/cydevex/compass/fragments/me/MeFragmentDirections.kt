/*
 * Builds the navigation requests that leave the Me screen: each companion factory returns a
 * NavDirections that pairs an action id from R with an argument Bundle. Actions without arguments
 * use ActionOnlyNavDirections, while the three data classes rebuild their Bundle from their
 * constructor values on every read of arguments. Being data classes, two requests with equal
 * values compare equal.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.MarketWatchSummaryFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import java.io.Serializable

/**
 * The private constructor leaves the companion factories and nested classes as the only way in;
 * the outer class is never instantiated.
 */
public abstract class MeFragmentDirections private constructor() {
  public data class ActionMeFragmentToMarketWatchFragment(
    public val `data`: MarketWatchSummaryFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_me_fragment_to_market_watch_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments: a Parcelable type goes in through
        // putParcelable, otherwise a Serializable one through putSerializable, and a type that is
        // neither leaves the Bundle empty. A null data is stored as a null value under "data".
        if (Parcelable::class.java.isAssignableFrom(MarketWatchSummaryFragmentNavData::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MarketWatchSummaryFragmentNavData::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        return result
      }
  }

  public data class ActionMeFragmentToSavedSearchesFragment(
    public val `data`: SavedSearchFragmentNavData?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_me_fragment_to_saved_searches_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        return result
      }
  }

  public data class ActionMeToSavedBuildings(
    public val showSettings: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_me_to_saved_buildings

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so false arrives as an explicit false entry rather than a
        // missing key.
        result.putBoolean("showSettings", this.showSettings)
        return result
      }
  }

  public companion object {
    /**
     * data defaults to null, so toMarketWatch() with no argument still yields a "data" entry
     * holding null whenever the type is Parcelable or Serializable.
     */
    public fun toMarketWatch(`data`: MarketWatchSummaryFragmentNavData? = null): NavDirections =
        MeFragmentDirections.ActionMeFragmentToMarketWatchFragment(data)

    public fun toMarketingCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_me_fragment_to_marketing_center_fragment)

    public fun toMyQrCodeBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_me_fragment_to_myQRCodeBottomSheetFragment)

    public fun toSavedSearches(`data`: SavedSearchFragmentNavData? = null): NavDirections =
        MeFragmentDirections.ActionMeFragmentToSavedSearchesFragment(data)

    public fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_me_fragment_to_settings_fragment)

    public fun toTraining(): NavDirections = ActionOnlyNavDirections(R.id.action_me_fragment_to_training_fragment)

    public fun toUnshared(): NavDirections = ActionOnlyNavDirections(R.id.action_me_fragment_to_unshared_fragment)

    /**
     * Unlike the nullable factories here, showSettings has no default and must always be passed.
     */
    public fun toSavedBuildings(showSettings: Boolean): NavDirections =
        MeFragmentDirections.ActionMeToSavedBuildings(showSettings)
  }
}
