package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the favorites list (ClientFavoritesFragment), as the dashboard's action puts them:
 * the deal ("dealId", null or empty for the consumer's own favorites), the product path the list
 * was opened from ("productPath"), the deal's agent ("agentId"), and the page and section it was
 * opened on ("referringProduct", "referringProductPath").
 */
public data class ClientFavoritesFragmentArgs(
    public val clientId: String? = null,
    public val productPath: String? = null,
    public val source: String? = null,
    public val parentPage: String? = null,
    public val parentSection: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClientFavoritesFragmentArgs {
      bundle.classLoader = ClientFavoritesFragmentArgs::class.java.classLoader
      return ClientFavoritesFragmentArgs(
        clientId = bundle.getString("dealId"),
        productPath = bundle.getString("productPath"),
        source = bundle.getString("agentId"),
        parentPage = bundle.getString("referringProduct"),
        parentSection = bundle.getString("referringProductPath")
      )
    }
  }
}
