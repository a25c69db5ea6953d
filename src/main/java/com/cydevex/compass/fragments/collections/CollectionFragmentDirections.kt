/*
 * Turns each navigation action out of the collection screen into a NavDirections object that pairs
 * a fixed action ID with a Bundle of arguments. Callers only use the companion factories, and each
 * call builds a new private direction instance. The arguments Bundle is rebuilt every time it is
 * read, so it always holds the values given to the factory. Actions that carry one nav-data object
 * store it under the key "data", while the edit and review actions store strings and a flag under
 * their own keys.
 */
package com.cydevex.compass.fragments.collections

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import java.io.Serializable

/**
 * The private constructor means this type only serves as a holder for its companion factories.
 */
abstract class CollectionFragmentDirections private constructor() {
  /**
   * Points at the self action, so the collection destination is opened again with the given data.
   */
  private data class ActionCollectionFragmentSelf(
    val `data`: CollectionFragmentNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collection_fragment_self

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value. Parcelable wins if the type
        // implements both, and if it implements neither, the Bundle comes back with no "data"
        // entry. A null data is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
      }
  }

  private data class ActionCollectionFragmentToEditCollectionFragment(
    val boardId: String,
    val boardName: String,
    val ownerId: String,
    val isBoardOwner: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_collection_fragment_to_edit_collection_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys mix snake_case and camelCase, and the receiving destination must read exactly
        // these names.
        result.putString("board_id", this.boardId)
        result.putString("board_name", this.boardName)
        result.putString("ownerId", this.ownerId)
        result.putBoolean("isBoardOwner", this.isBoardOwner)
        return result
      }
  }

  private data class ActionCollectionFragmentToCollectionListingReviewFragment(
    val boardId: String,
    val source: String?,
    val reviewBoardListing: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_collection_fragment_to_collection_listing_review_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This action uses "boardId", while the edit action uses "board_id" for the same kind of
        // value.
        result.putString("boardId", this.boardId)
        result.putString("source", this.source)
        result.putString("reviewBoardListing", this.reviewBoardListing)
        return result
      }
  }

  private data class ActionCollectionToListingDetailV2(
    val `data`: ListingDetailActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collection_to_listing_detail_v2

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This makes the same type-based choice as the self action, here for the listing detail
        // data.
        if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
      }
  }

  private data class ActionCollectionFragmentToCommentsActivityNav(
    val `data`: CommentsActivityNavData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collection_fragment_to_comments_activity_nav

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CommentsActivityNavData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionSelf(`data`: CollectionFragmentNavData?): NavDirections =
        ActionCollectionFragmentSelf(`data`)

    public fun actionToEditCollectionFragment(
      boardId: String,
      boardName: String,
      ownerId: String,
      isBoardOwner: Boolean
    ): NavDirections = ActionCollectionFragmentToEditCollectionFragment(boardId, boardName, ownerId,
        isBoardOwner)

    /**
     * source and reviewBoardListing default to null and are then stored as null strings in the
     * Bundle.
     */
    public fun actionToCollectionListingReviewFragment(
      boardId: String,
      source: String? = null,
      reviewBoardListing: String? = null
    ): NavDirections = ActionCollectionFragmentToCollectionListingReviewFragment(boardId, source,
        reviewBoardListing)

    public fun actionToListingDetailV2(`data`: ListingDetailActivityNavData?): NavDirections =
        ActionCollectionToListingDetailV2(`data`)

    public fun actionToCommentsActivityNav(`data`: CommentsActivityNavData?): NavDirections =
        ActionCollectionFragmentToCommentsActivityNav(`data`)
  }
}
