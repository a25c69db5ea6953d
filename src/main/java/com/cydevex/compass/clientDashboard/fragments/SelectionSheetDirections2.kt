package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.compass.R
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import java.io.Serializable
import unnamed.NavDirections

/**
 * These actions open selection sheets. Their payload may be null and is stored without a type
 * error for either supported form.
 */
public class SelectionSheetDirections2 private constructor() {
  private data class ActionOpenRadioSelectionSheet(
    public val radioData: RadioButtonSelectionNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_radioSelectionSheet

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          // The nullable cast lets a null radioData be stored as a null value under the key
          // instead of failing.
          result.putParcelable("radioData", this.radioData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RadioButtonSelectionNavData::class.java)) {
          result.putSerializable("radioData", this.radioData as Serializable?)
        }
        // If the type is neither Parcelable nor Serializable, no exception is thrown and the key
        // is left out of the Bundle.
        return result
      }
  }

  private data class ActionOpenNestedCheckboxSelectionSheet(
    public val nestedCheckboxData: NestedCheckboxSelectionNavData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_nestedCheckboxSelectionSheet

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NestedCheckboxSelectionNavData::class.java)) {
          // A null nestedCheckboxData is written under the key as a null value through the
          // nullable cast.
          result.putParcelable("nestedCheckboxData", this.nestedCheckboxData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NestedCheckboxSelectionNavData::class.java)) {
          result.putSerializable("nestedCheckboxData", this.nestedCheckboxData as Serializable?)
        }
        // As with the radio sheet, an unsupported type leaves the key out rather than throwing.
        return result
      }
  }

  public companion object {
    public fun openRadioSelectionSheet(radioData: RadioButtonSelectionNavData?): NavDirections =
        ActionOpenRadioSelectionSheet(radioData)

    public
        fun openNestedCheckboxSelectionSheet(nestedCheckboxData: NestedCheckboxSelectionNavData?): NavDirections =
        ActionOpenNestedCheckboxSelectionSheet(nestedCheckboxData)
  }
}
