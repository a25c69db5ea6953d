/*
 * Builds the navigation requests that leave the collection screen, with one NavDirections type per
 * destination. Each action pairs a fixed action id from R.id with a Bundle that is built anew on
 * every read of arguments and holds its single payload under a fixed key. Callers create actions
 * through the companion's factory functions, which return the plain NavDirections type. The
 * payload is stored as Parcelable when its declared class implements Parcelable, otherwise as
 * Serializable, and the check is made on the class, not on the instance.
 */
package com.cydevex.compass.fragments.collaboration

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.GenericErrorFragmentNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.SnackBarNavData
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor means the class is never instantiated; it only groups the action types
 * and the companion factories.
 */
class CollectionFragmentDirections private constructor() {
  data class ToGenericErrorFragmentAction(
    val navData: GenericErrorFragmentNavData
  ) : NavDirections {
    override val actionId: Int = R.id.action_collection_fragment_to_generic_error_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Because the check runs on the declared class, the branch taken is fixed for each type;
        // navData is then cast directly, without a safe cast.
        if (Parcelable::class.java.isAssignableFrom(GenericErrorFragmentNavData::class.java)) {
          result.putParcelable("navData", this.navData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericErrorFragmentNavData::class.java)) {
          result.putSerializable("navData", this.navData as Serializable)
        } else {
          // Only reached when the type implements neither interface, so navigation fails when
          // arguments is read, not when the action is built.
          throw UnsupportedOperationException(GenericErrorFragmentNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionCollectionFragmentToGenericErrorFragment(navData=$navData)"
  }

  data class ToListingDetailV2Action(
    val `data`: ListingDetailActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collection_to_listing_detail_v2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          // The safe cast keeps a null data as null, and putParcelable still stores the "data" key
          // with a null value, so the key is present even when no listing is given.
          result.putParcelable("data", this.data as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putSerializable("data", this.data as? Serializable)
        } else {
          throw UnsupportedOperationException(ListingDetailActivityNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionCollectionToListingDetailV2(data=$data)"
  }

  data class ToCommentsActivityNavAction(
    val `data`: CommentsActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collectionView_fragment_to_comments_activity_nav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same "data" key as the listing-detail action, so each destination reads
        // its payload under that name.
        if (Parcelable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
          result.putParcelable("data", this.data as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
          result.putSerializable("data", this.data as? Serializable)
        }
        return result
      }

    override fun toString(): String = "ActionCollectionViewFragmentToCommentsActivityNav(data=$data)"
  }

  data class ToViewAllDealsFragmentAction(
    val snackBarData: SnackBarNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collectionView_fragment_to_viewAllDealsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SnackBarNavData::class.java)) {
          // The value is stored under "snackBarData", and the receiving destination must read it
          // with exactly that key.
          result.putParcelable("snackBarData", this.snackBarData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SnackBarNavData::class.java)) {
          result.putSerializable("snackBarData", this.snackBarData as? Serializable)
        }
        return result
      }

    override fun toString(): String =
        "ActionCollectionViewFragmentToViewAllDealsFragment(snackBarData=$snackBarData)"
  }

  /**
   * Each factory wraps its argument unchanged in the matching action; callers see only
   * NavDirections, so actionId and arguments are all they can rely on.
   */
  companion object {
    fun toGenericErrorFragment(navData: GenericErrorFragmentNavData): NavDirections =
        CollectionFragmentDirections.ToGenericErrorFragmentAction(navData)

    fun toListingDetailV2(`data`: ListingDetailActivityNavData?): NavDirections =
        CollectionFragmentDirections.ToListingDetailV2Action(`data`)

    fun toCommentsActivityNav(`data`: CommentsActivityNavData?): NavDirections =
        CollectionFragmentDirections.ToCommentsActivityNavAction(`data`)

    fun toViewAllDeals(snackBarData: SnackBarNavData?): NavDirections =
        CollectionFragmentDirections.ToViewAllDealsFragmentAction(snackBarData)
  }
}
