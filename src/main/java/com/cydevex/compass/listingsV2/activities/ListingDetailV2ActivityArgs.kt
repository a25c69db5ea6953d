/*
 * Rebuilds the listing detail screen's navigation arguments from a Bundle. The result holds one
 * field, which is null when the "data" key is absent.
 */
package com.cydevex.compass.listingsV2.activities

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import java.io.Serializable
import androidx.navigation.NavArgs

data class ListingDetailV2ActivityArgs(
    val data: ListingDetailActivityNavData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListingDetailV2ActivityArgs {
            // The bundle's class loader is set first so the stored custom object can be
            // unmarshalled when it is read back.
            bundle.classLoader = ListingDetailV2ActivityArgs::class.java.classLoader

            return ListingDetailV2ActivityArgs(
                with(bundle) {
                    if (containsKey("data")) {
                        // This check looks at the declared class, not the stored value, so it
                        // gives the same answer on every call. It throws only if that class is
                        // neither Parcelable nor Serializable.
                        if (Parcelable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java) ||
                            Serializable::class.java.isAssignableFrom(ListingDetailActivityNavData::class.java)
                        ) {
                            get("data") as ListingDetailActivityNavData?
                        } else {
                            throw UnsupportedOperationException(
                                ListingDetailActivityNavData::class.java.name + " must implement Parcelable or Serializable or must"
                                        + " be an Enum."
                            )
                        }
                    } else {
                        null
                    }
                }
            )
        }
    }
}
