/*
 * Builds the navigation requests that leave the notification feed, one nested data class per
 * destination action, each returned by a factory in the companion object as a plain NavDirections.
 * Each class pairs a fixed action id from R with a Bundle that its arguments getter builds on
 * every read. The getter picks putParcelable or putSerializable by checking the argument's
 * declared class, not the value at runtime, so the branch taken is the same on every call. Callers
 * only build a direction and hand it to navigation, and the action id and bundle key must match
 * what the receiving destination reads.
 */
package com.cydevex.compass.fragments.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.BuildingDetailNavData
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import java.io.Serializable

/**
 * Abstract and holding only nested types and a companion, so it is never instantiated and serves
 * purely as a namespace for the feed's actions.
 */
abstract class NotificationFeedDirections {
  /**
   * Being a data class, two directions with equal data compare equal and share a hash code. Data
   * may be null.
   */
  data class ActionToListingDetailV2(
    val data: ListingDetailActivityNavData?
  ) : NavDirections {
    /**
     * Fixed per class, so every instance of this action resolves to the same navigation target
     * whatever its data.
     */
    override val actionId: Int = R.id.action_notification_feed_to_listing_detail_v2

    /**
     * A getter rather than a stored property, so each read returns a new Bundle, and changing a
     * returned bundle does not affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Because the test is on the declared class, a null data still takes this branch and is
      // stored as a null value under "data", since the cast to Parcelable? lets null through.
      if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
        result.putParcelable("data", this.data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
        result.putSerializable("data", this.data as Serializable?)
      } else {
        // This depends only on the declared type, not on data, so if it fires it fires on every
        // read of arguments, null data included.
        throw UnsupportedOperationException(ListingDetailActivityNavData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String = "ActionNotificationFeedToListingDetailV2(data=" + data + ")"
  }

  data class ActionToNotificationSettings(
    val deliveryChannel: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_notification_settings

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null deliveryChannel is stored as a null value under "deliveryChannel". The key is still
      // written.
      result.putString("deliveryChannel", this.deliveryChannel)
      return result
    }

    override fun toString(): String =
        "ActionNotificationFeedToNotificationSettings(deliveryChannel=" + deliveryChannel + ")"
  }

  /**
   * Carries the same argument type and key as the two consumer comments actions further down; only
   * the action id tells them apart.
   */
  data class ActionToCommentsNav(
    val data: CommentsActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_comments_nav

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
        result.putParcelable("data", this.data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
        result.putSerializable("data", this.data as Serializable?)
      }
      return result
    }

    override fun toString(): String = "ActionNotificationFeedToCommentsNav(data=" + data + ")"
  }

  /**
   * Nullable data follows the same rule as the listing action: a null value is written under
   * "data" rather than leaving the key out.
   */
  data class ActionToSavedSearchNav(
    val data: SavedSearchFragmentNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_saved_search_nav

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
        result.putParcelable("data", this.data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
        result.putSerializable("data", this.data as Serializable?)
      }
      return result
    }

    override fun toString(): String = "ActionNotificationFeedToSavedSearchNav(data=" + data + ")"
  }

  /**
   * navData is non-null, so the casts below use non-null Parcelable and Serializable.
   */
  data class ActionToCollectionViewNav(
    val navData: CollectionFragmentNavData
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_collection_view_nav

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
        // The key here is "navData", while ActionToConsumerCollectionViewNav stores the same type
        // under "data". Each key has to match the argument name its own destination reads.
        result.putParcelable("navData", this.navData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
        result.putSerializable("navData", this.navData as Serializable)
      } else {
        throw UnsupportedOperationException(CollectionFragmentNavData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionNotificationFeedToCollectionViewNav(navData=" + navData + ")"
  }

  /**
   * Non-null data, so unlike the listing action there is no null value to store. Any failure comes
   * only from the type check.
   */
  data class ActionToBuildingDetail(
    val data: BuildingDetailNavData
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_building_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BuildingDetailNavData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BuildingDetailNavData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(BuildingDetailNavData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String = "ActionNotificationFeedToBuildingDetail(data=" + data + ")"
  }

  /**
   * Same argument handling as ActionToCommentsNav. Only actionId differs, which is how navigation
   * reaches a different destination with identical data.
   */
  data class ActionToConsumerClientCommentsNav(
    val data: CommentsActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_consumer_client_comments_nav

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
        result.putParcelable("data", this.data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
        result.putSerializable("data", this.data as Serializable?)
      }
      return result
    }

    override fun toString(): String =
        "ActionNotificationFeedToConsumerClientCommentsNav(data=" + data + ")"
  }

  /**
   * Also shares its bundle layout with the other two comments actions. Keep the "data" key in step
   * across all three if the receiving screens change.
   */
  data class ActionToConsumerCommentsNav(
    val data: CommentsActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_consumer_comments_nav

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
        result.putParcelable("data", this.data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
        result.putSerializable("data", this.data as Serializable?)
      }
      return result
    }

    override fun toString(): String =
        "ActionNotificationFeedToConsumerCommentsNav(data=" + data + ")"
  }

  /**
   * Same argument type as ActionToCollectionViewNav, but a different action id and bundle key, so
   * the two classes must not be merged without changing the receiving screen.
   */
  data class ActionToConsumerCollectionViewNav(
    val navData: CollectionFragmentNavData
  ) : NavDirections {
    override val actionId: Int = R.id.action_notification_feed_to_consumer_collection_view_nav

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
        // The client collection screen reads its collection under "data".
        result.putParcelable("data", this.navData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
        result.putSerializable("data", this.navData as Serializable)
      } else {
        throw UnsupportedOperationException(CollectionFragmentNavData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionNotificationFeedToConsumerCollectionViewNav(navData=" + navData + ")"
  }

  /**
   * Every factory hides its concrete class behind the NavDirections type, so callers depend only
   * on actionId and arguments. Adding an action means adding both a nested class and a factory
   * here.
   */
  companion object {
    fun actionToListingDetailV2(data: ListingDetailActivityNavData?): NavDirections =
        ActionToListingDetailV2(data)

    /**
     * Passing null is allowed and reaches the destination as a null "deliveryChannel" argument.
     */
    fun actionToNotificationSettings(deliveryChannel: String?): NavDirections =
        ActionToNotificationSettings(deliveryChannel)

    fun actionToCommentsNav(data: CommentsActivityNavData?): NavDirections =
        ActionToCommentsNav(data)

    fun actionToSavedSearchNav(data: SavedSearchFragmentNavData?): NavDirections =
        ActionToSavedSearchNav(data)

    /**
     * The non-null parameter type matches ActionToCollectionViewNav, so a null collection is
     * rejected at compile time instead of at navigation time.
     */
    fun actionToCollectionViewNav(navData: CollectionFragmentNavData): NavDirections =
        ActionToCollectionViewNav(navData)

    fun actionToBuildingDetail(data: BuildingDetailNavData): NavDirections =
        ActionToBuildingDetail(data)

    fun actionToConsumerClientCommentsNav(data: CommentsActivityNavData?): NavDirections =
        ActionToConsumerClientCommentsNav(data)

    fun actionToConsumerCommentsNav(data: CommentsActivityNavData?): NavDirections =
        ActionToConsumerCommentsNav(data)

    /**
     * Builds the consumer collection action, whose bundle puts navData under "data", not
     * "navData".
     */
    fun actionToConsumerCollectionViewNav(navData: CollectionFragmentNavData): NavDirections =
        ActionToConsumerCollectionViewNav(navData)
  }
}
