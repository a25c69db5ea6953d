/*
 * Builds the navigation action that opens the radio selection sheet. It passes optional
 * RadioButtonSelectionNavData under the key "radioData" in a Bundle that is rebuilt each time
 * arguments is read.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import java.io.Serializable

abstract class RadioSelectionDirections private constructor() {
  data class ActionOpenRadioSelectionSheet(
    val radioData: RadioButtonSelectionNavData?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_radioSelectionSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test is on the declared class, so every call takes the same branch. If the class is
        // neither Parcelable nor Serializable, the bundle comes back without the key.
        if (Parcelable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putParcelable("radioData", this.radioData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putSerializable("radioData", this.radioData as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun openRadioSelectionSheet(radioData: RadioButtonSelectionNavData?): NavDirections =
        ActionOpenRadioSelectionSheet(radioData)
  }
}
