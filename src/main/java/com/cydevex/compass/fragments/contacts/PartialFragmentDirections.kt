/*
 * Builds the two exits from the partial screen: a failure action with no arguments, and a success
 * action that passes an integer mode for the destination to read under the key "mode".
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydevex.compass.R

abstract class PartialFragmentDirections private constructor() {
    private class ActionToSuccess(
        val mode: Int
    ) : NavDirections {
        override val actionId = R.id.action_partial_to_success

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The mode is stored as a primitive int, so it is always present in the Bundle.
                result.putInt("mode", this.mode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToSuccess) return false
            if (this.mode != other.mode) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is the mode itself; for example, mode 3 hashes to 3.
            return mode
        }

        override fun toString(): String {
            return "ActionPartialToSuccess(mode=$mode)"
        }
    }

    companion object {
        /**
         * Failure carries no arguments, so the action id alone is enough.
         */
        fun actionToFailure(): NavDirections = ActionOnlyNavDirections(R.id.action_partial_to_failure)

        fun actionToSuccess(mode: Int): NavDirections = ActionToSuccess(mode)
    }
}
