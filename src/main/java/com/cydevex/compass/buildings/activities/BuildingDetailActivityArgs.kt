/*
 * Rebuilds the building screen's arguments from a Bundle. The optional data entry is read as
 * BuildingDetailNavData, and a missing key yields null data rather than an error.
 */
package com.cydevex.compass.buildings.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.BuildingDetailNavData
import java.io.Serializable

data class BuildingDetailActivityArgs(val data: BuildingDetailNavData?): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuildingDetailActivityArgs {

                // Set before reading so the bundle unparcels the nav data class with this app's
                // class loader.
                bundle.classLoader = BuildingDetailActivityArgs::class.java.classLoader
               val data: BuildingDetailNavData? =
                    if (bundle.containsKey("data")) {
                        // This check looks at the class, not the stored value, so it gives the
                        // same answer on every call. The cast that follows fails if the stored
                        // entry has another type.
                        if (Parcelable::class.java.isAssignableFrom(BuildingDetailNavData::class.java) ||
                            Serializable::class.java.isAssignableFrom(BuildingDetailNavData::class.java)
                        ) {
                            bundle.get("data") as BuildingDetailNavData?
                        }
                        else {
                            throw UnsupportedOperationException(
                                BuildingDetailNavData::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    }
                    else {
                        null
                    }
                return BuildingDetailActivityArgs(data)
        }
    }
}
