package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the collections list (ClientCollectionsListFragment), as the dashboard's action puts
 * them: the deal's client id ("dealId", null or empty for the consumer's own collections), the
 * product path the list was opened from ("productPath") and the deal's agent ("agentId").
 */
public data class ClientCollectionsListArgs(
    public val clientId: String? = null,
    public val source: String? = null,
    public val ownerId: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClientCollectionsListArgs {
      bundle.classLoader = ClientCollectionsListArgs::class.java.classLoader
      return ClientCollectionsListArgs(
        clientId = bundle.getString("dealId"),
        source = bundle.getString("productPath"),
        ownerId = bundle.getString("agentId")
      )
    }
  }
}
