package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the Home tab's saved searches list (ClientListSavedSearchFragment), as the
 * dashboard's action puts them: the deal ("dealId", null or empty for the consumer's own searches),
 * the product path it was opened from ("productPath"), the deal's agent ("agentId") and a saved
 * search to open at once ("savedSearchId").
 */
public data class ClientListSavedSearchFragmentArgs(
    public val dealId: String? = null,
    public val productPath: String? = null,
    public val agentId: String? = null,
    public val savedSearchId: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClientListSavedSearchFragmentArgs {
      bundle.classLoader = ClientListSavedSearchFragmentArgs::class.java.classLoader
      return ClientListSavedSearchFragmentArgs(
        dealId = bundle.getString("dealId"),
        productPath = bundle.getString("productPath"),
        agentId = bundle.getString("agentId"),
        savedSearchId = bundle.getString("savedSearchId")
      )
    }
  }
}
