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
    public val source: String? = null,
    public val referrer: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NotInterestedArgs {
      bundle.classLoader = NotInterestedArgs::class.java.classLoader
      return NotInterestedArgs(
        dealId = bundle.getString("dealId"),
        listingId = bundle.getString("listingId"),
        source = bundle.getString("productPath"),
        referrer = bundle.getString("agentId")
      )
    }
  }
}
