/*
 * Builds the navigation action from the transaction switcher to the transaction agents screen,
 * passing a non-null AgentInfo array under the key "agents".
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.models.AgentInfo

abstract class TransactionSwitcherDirections private constructor() {
  data class ActionTransactionSwitcherFragmentToTransactionAgentsFragment(
    val agents: Array<AgentInfo>,
  ) : NavDirections {
    override val actionId: Int = R.id.action_transactionSwitcherFragment_to_transactionAgentsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // This unchecked cast relies on JVM array covariance. It succeeds only if AgentInfo
        // implements Parcelable; otherwise reading arguments throws ClassCastException.
        result.putParcelableArray("agents", this.agents as Array<Parcelable>)
        return result
      }
  }

  companion object {
    public fun toTransactionAgents(agents: Array<AgentInfo>): NavDirections =
        ActionTransactionSwitcherFragmentToTransactionAgentsFragment(agents)
  }
}
