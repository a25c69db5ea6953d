package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.CollectionFragmentNavData

/**
 * The client collection screen's arguments: the collection to show (and what to open on it) under
 * "data", and where it was opened from. Every one is optional and null when absent.
 */
data class ClientCollectionFragmentArgs(
    val navData: CollectionFragmentNavData? = null,
    val referringProduct: String? = null,
    val referringProductPath: String? = null,
    val telescopingFromRecordId: String? = null,
    val telescopingFromRecordType: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClientCollectionFragmentArgs {
            bundle.classLoader = ClientCollectionFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ClientCollectionFragmentArgs(
                bundle.getParcelable("data"),
                bundle.getString("referringProduct"),
                bundle.getString("referringProductPath"),
                bundle.getString("telescopingFromRecordId"),
                bundle.getString("telescopingFromRecordType")
            )
        }
    }
}
