package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * The arguments of SavedBuildingsFragment's destination. Every argument is optional: the settings
 * item shows only when showSettings is passed as true, the card list is used unless useListAdapter
 * is passed, and the client ids are there only when an agent looks at a client's buildings.
 */
data class SavedBuildingsFragmentArgs(
    val showSettings: Boolean = false,
    val useListAdapter: Boolean = false,
    val featureSrc: String? = null,
    val clientPersonId: String? = null,
    val clientNumberId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavedBuildingsFragmentArgs {
            bundle.classLoader = SavedBuildingsFragmentArgs::class.java.classLoader
            return SavedBuildingsFragmentArgs(
                showSettings = bundle.getBoolean("showSettings", false),
                useListAdapter = bundle.getBoolean("useListAdapter", false),
                featureSrc = bundle.getString("featureSrc"),
                clientPersonId = bundle.getString("clientPersonId"),
                clientNumberId = bundle.getString("clientNumberId")
            )
        }
    }
}
