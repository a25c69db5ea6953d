/*
 * Reads the comments screen's three navigation arguments from a Bundle into an immutable holder.
 * fromBundle throws IllegalArgumentException unless all three keys are present. Only productPath
 * must also be non-null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClientDashboardCommentsFragmentArgs(
    val dealId: String?,
    val productPath: String,
    val agentId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClientDashboardCommentsFragmentArgs {
            bundle.setClassLoader(ClientDashboardCommentsFragmentArgs::class.java.classLoader)
            // A key stored with a null value still passes containsKey, so dealId can come back
            // null but cannot be absent.
            val dealId : String?
            if (bundle.containsKey("dealId")) {
                dealId = bundle.getString("dealId")
            } else {
                throw IllegalArgumentException("Required argument \"dealId\" is missing and does not have an android:defaultValue")
            }
            val productPath : String
            if (bundle.containsKey("productPath")) {
                // productPath fails in two ways, when its key is missing and when its key holds
                // null, while dealId and agentId fail only when missing.
                productPath = bundle.getString("productPath")
                    ?: throw IllegalArgumentException("Argument \"productPath\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productPath\" is missing and does not have an android:defaultValue")
            }
            val agentId : String?
            if (bundle.containsKey("agentId")) {
                agentId = bundle.getString("agentId")
            } else {
                throw IllegalArgumentException("Required argument \"agentId\" is missing and does not have an android:defaultValue")
            }
            return ClientDashboardCommentsFragmentArgs(dealId, productPath, agentId)
        }
    }
}
