/*
 * Builds the navigation requests that leave the client collection screen: editing a board,
 * reviewing a board and opening a radio-selection sheet. Each companion function wraps its
 * arguments in a private data class that pairs a fixed action id with an argument Bundle. The
 * Bundle is assembled only when `arguments` is read. The key strings put into each Bundle must
 * match what the destination reads.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import java.io.Serializable

abstract class ClientCollectionDirections private constructor() {
  public companion object {
    public fun toEditCollection(
      boardId: String,
      boardName: String,
      ownerId: String,
      isBoardOwner: Boolean,
    ): NavDirections = ActionClientCollectionToEditCollection(boardId, boardName, ownerId,
        isBoardOwner)

    /**
     * The four optional values default to null, so callers may pass only `boardId`. Null values
     * are still written into the Bundle under their keys.
     */
    public fun toReviewCollection(
      boardId: String,
      listingId: String? = null,
      dealId: String? = null,
      referringProduct: String? = null,
      referringProductPath: String? = null,
    ): NavDirections = ActionClientCollectionToReviewCollection(boardId, listingId, dealId,
        referringProduct, referringProductPath)

    public fun toRadioSelectionSheet(radioData: RadioButtonSelectionNavData?): NavDirections =
        ActionOpenRadioSelectionSheet(radioData)
  }

  private data class ActionClientCollectionToEditCollection(
    public val boardId: String,
    public val boardName: String,
    public val ownerId: String,
    public val isBoardOwner: Boolean,
  ) : NavDirections {
    /**
     * Ties this request to the edit-collection action in the navigation graph; the Bundle below
     * travels with it.
     */
    public override val actionId: Int =
        R.id.action_client_collection_to_edit_collection

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on every read of `arguments`, filled from the constructor values.
        val result = Bundle()
        // Board values go under snake_case keys, while the owner values below use camelCase keys;
        // the receiving screen must read exactly these strings.
        result.putString("board_id", this.boardId)
        result.putString("board_name", this.boardName)
        result.putString("ownerId", this.ownerId)
        result.putBoolean("isBoardOwner", this.isBoardOwner)
        return result
      }
  }

  private data class ActionClientCollectionToReviewCollection(
    public val boardId: String,
    public val listingId: String?,
    public val dealId: String?,
    public val referringProduct: String?,
    public val referringProductPath: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_client_collection_to_review_collection

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Unlike the edit action, this action sends the board under the camelCase key "boardId".
        result.putString("boardId", this.boardId)
        result.putString("listingId", this.listingId)
        result.putString("dealId", this.dealId)
        result.putString("referringProduct", this.referringProduct)
        result.putString("referringProductPath", this.referringProductPath)
        return result
      }
  }

  private data class ActionOpenRadioSelectionSheet(
    public val radioData: RadioButtonSelectionNavData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_open_radioSelectionSheet

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The test is on the declared class, not on the value, so one branch is chosen for every
        // call. If the class is neither Parcelable nor Serializable, the Bundle is returned empty.
        // A null `radioData` is stored as null under "radioData".
        if (Parcelable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putParcelable("radioData", this.radioData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putSerializable("radioData", this.radioData as Serializable?)
        }
        return result
      }
  }
}
