package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.compass.clientDashboard.models.AgentInfo

/**
 * The arguments of the deal's agent team screen (TransactionAgentsFragment), under the key its
 * action puts them (TransactionSwitcherDirections.toTransactionAgents: "agents").
 */
data class TransactionAgentsFragmentArgs(
    val agents: Array<AgentInfo>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionAgentsFragmentArgs {
            bundle.classLoader = AgentInfo::class.java.classLoader
            val agents = bundle.getParcelableArray("agents")
                ?: throw IllegalArgumentException("Required argument \"agents\" is missing and does not have an android:defaultValue")
            return TransactionAgentsFragmentArgs(agents.map { it as AgentInfo }.toTypedArray())
        }
    }
}
