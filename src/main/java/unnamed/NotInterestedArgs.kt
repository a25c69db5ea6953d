package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the not-interested list (ClientNotInterestedFragment), as the dashboard's action puts
 * them: the deal ("dealId", null or empty for the consumer's own list), a listing to open at once
 * ("listingId"), the product path the list was opened from ("productPath") and the deal's agent
 * ("agentId").
 */
public data class NotInterestedArgs(
    public val dealId: String? = null,
    public val listingId: String? = null,
    public val productPath: String? = null,
    public val agentId: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NotInterestedArgs {
      bundle.classLoader = NotInterestedArgs::class.java.classLoader
      return NotInterestedArgs(
        dealId = bundle.getString("dealId"),
        listingId = bundle.getString("listingId"),
        productPath = bundle.getString("productPath"),
        agentId = bundle.getString("agentId")
      )
    }
  }
}
