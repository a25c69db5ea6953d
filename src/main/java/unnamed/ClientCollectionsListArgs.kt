package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the collections list (ClientCollectionsListFragment), as the dashboard's action puts
 * them: the deal ("dealId", null or empty for the consumer's own collections), the
 * product path the list was opened from ("productPath") and the deal's agent ("agentId").
 */
public data class ClientCollectionsListArgs(
    public val dealId: String? = null,
    public val productPath: String? = null,
    public val agentId: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClientCollectionsListArgs {
      bundle.classLoader = ClientCollectionsListArgs::class.java.classLoader
      return ClientCollectionsListArgs(
        dealId = bundle.getString("dealId"),
        productPath = bundle.getString("productPath"),
        agentId = bundle.getString("agentId")
      )
    }
  }
}
