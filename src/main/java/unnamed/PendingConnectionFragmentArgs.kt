/*
 * Holds three optional agent strings for the pending connection screen and rebuilds them from a
 * navigation Bundle through fromBundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PendingConnectionFragmentArgs(
  public val currentAgentId: String?,
  public val currentAgentFirstName: String?,
  public val currentAgentDisplayName: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PendingConnectionFragmentArgs {
      // The class loader is set before any key is read, so values are unpacked with this class's
      // loader.
      bundle.classLoader = PendingConnectionFragmentArgs::class.java.classLoader
      val __currentAgentId : String?
      if (bundle.containsKey("currentAgentId")) {
        __currentAgentId = bundle.getString("currentAgentId")
      } else {
        __currentAgentId = null
      }
      val __currentAgentFirstName : String?
      if (bundle.containsKey("currentAgentFirstName")) {
        __currentAgentFirstName = bundle.getString("currentAgentFirstName")
      } else {
        __currentAgentFirstName = null
      }
      val __currentAgentDisplayName : String?
      if (bundle.containsKey("currentAgentDisplayName")) {
        __currentAgentDisplayName = bundle.getString("currentAgentDisplayName")
      } else {
        __currentAgentDisplayName = null
      }
      return PendingConnectionFragmentArgs(__currentAgentId, __currentAgentFirstName,
          __currentAgentDisplayName)
    }
  }
}
