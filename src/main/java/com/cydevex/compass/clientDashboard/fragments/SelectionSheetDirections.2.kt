package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import java.io.Serializable

abstract class SelectionSheetDirections private constructor() {
  /**
   * Equality is by payload, so two directions carrying equal data compare equal.
   */
  data class ActionOpenNestedCheckboxSelectionSheet(
    val nestedCheckboxData: NestedCheckboxSelectionNavData?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_nestedCheckboxSelectionSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NestedCheckboxSelectionNavData::class.java)) {
          // This key must match the argument name the nested checkbox sheet reads. A null payload
          // is still stored under the key, because the cast to a nullable type passes null
          // through.
          result.putParcelable("nestedCheckboxData", this.nestedCheckboxData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NestedCheckboxSelectionNavData::class.java)) {
          result.putSerializable("nestedCheckboxData", this.nestedCheckboxData as Serializable?)
        }
        return result
      }
  }

  /**
   * This uses the same action id as RadioSelectionDirections.ActionOpenRadioSelectionSheet, so
   * both fire the same navigation action with the same "radioData" key.
   */
  data class ActionOpenRadioSelectionSheet(
    val radioData: RadioButtonSelectionNavData?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_radioSelectionSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putParcelable("radioData", this.radioData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putSerializable("radioData", this.radioData as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun openNestedCheckboxSelectionSheet(nestedCheckboxData: NestedCheckboxSelectionNavData?):
        NavDirections = ActionOpenNestedCheckboxSelectionSheet(nestedCheckboxData)

    public fun openRadioSelectionSheet(radioData: RadioButtonSelectionNavData?): NavDirections =
        ActionOpenRadioSelectionSheet(radioData)
  }
}
