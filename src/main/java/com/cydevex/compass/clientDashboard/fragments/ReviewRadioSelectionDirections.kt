/*
 * Builds the navigation action that opens the review radio selection sheet. It stores optional
 * RadioButtonSelectionNavData under "radioData" in a new Bundle each time arguments is read.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import java.io.Serializable

abstract class ReviewRadioSelectionDirections private constructor() {
  data class ActionOpenReviewRadioSelectionSheet(
    val radioData: RadioButtonSelectionNavData?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_review_radio_selection_sheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first, and a null radioData is still written under the key. A class
        // that is neither type yields a bundle without the key, and no exception is raised.
        if (Parcelable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putParcelable("radioData", this.radioData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putSerializable("radioData", this.radioData as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun openReviewRadioSelectionSheet(radioData: RadioButtonSelectionNavData?):
        NavDirections = ActionOpenReviewRadioSelectionSheet(radioData)
  }
}
