/*
 * Describes a navigation to the listing detail screen. The companion factory wraps an optional
 * ListingDetailActivityNavData in an ActionGlobalListingDetailV2. That action supplies a fixed
 * action id and packs the data into a new Bundle each time arguments is read. Two actions compare
 * and hash by their data alone.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import java.io.Serializable

public abstract class ListingDetailNavDirections {
  public companion object {
    public fun actionGlobalListingDetailV2(data: ListingDetailActivityNavData?): NavDirections =
        ActionGlobalListingDetailV2(data)
  }

  public class ActionGlobalListingDetailV2(
    public val `data`: ListingDetailActivityNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_listing_detail_v2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle method is chosen by the declared class of the data type, not by the runtime
        // value, so a null data is still stored under "data" as a null Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if(Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        } else {
          throw UnsupportedOperationException(ListingDetailActivityNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalListingDetailV2) return false
      if (data != other.data) return false
      return true
    }

    public override fun hashCode(): Int = data?.hashCode() ?: 0

    public override fun toString(): String = "ActionGlobalListingDetailV2(data=$data)"
  }
}
