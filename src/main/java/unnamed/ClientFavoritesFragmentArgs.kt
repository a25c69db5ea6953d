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
    public val dealId: String? = null,
    public val productPath: String? = null,
    public val agentId: String? = null,
    public val referringProduct: String? = null,
    public val referringProductPath: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClientFavoritesFragmentArgs {
      bundle.classLoader = ClientFavoritesFragmentArgs::class.java.classLoader
      return ClientFavoritesFragmentArgs(
        dealId = bundle.getString("dealId"),
        productPath = bundle.getString("productPath"),
        agentId = bundle.getString("agentId"),
        referringProduct = bundle.getString("referringProduct"),
        referringProductPath = bundle.getString("referringProductPath")
      )
    }
  }
}
