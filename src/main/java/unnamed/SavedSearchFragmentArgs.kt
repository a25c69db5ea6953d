package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.SavedSearchFragmentNavData

/**
 * Arguments of a client's saved search results (ClientSavedSearchFragment), as the saved searches
 * list's action puts them: the search and where it was opened from ("data").
 */
public data class SavedSearchFragmentArgs(
    public val navData: SavedSearchFragmentNavData? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SavedSearchFragmentArgs {
      bundle.classLoader = SavedSearchFragmentArgs::class.java.classLoader
      return SavedSearchFragmentArgs(bundle.getParcelable("data"))
    }
  }
}
