/*
 * Bundles a map screen's starting location, parcel boundary, button names, map constants, layer
 * and feature toggles, and product and deal identifiers, and writes them to a Parcel for
 * navigation. Each kind of field has its own encoding: the LatLng goes through writeParcelable,
 * the boundary as a flag followed by its own fields, the buttons as a string list, the constants
 * through Java serialization, and the Booleans as ints. Reading is purely positional, so any field
 * that is added, removed or reordered must change writeToParcel and the Parcel constructor
 * together.
 */
package com.cydevex.router.models.nav

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cydevex.corelibrary.models.MapConstants
import com.google.android.gms.maps.model.LatLng

/**
 * Defaults differ: canShowGridLotLines, getOptimalViewportForNearby and isInteractive start true,
 * the other non-null Booleans start false, and every nullable field starts null.
 */
data class MapFragmentNavData(
    val latLng: LatLng? = null,
    val mapParcelBoundary: MapParcelBoundary? = null,
    val mapButtons: List<String>? = null,
    val mapConstants: MapConstants? = null,
    val initialZoomToLocation: Boolean? = null,
    val showSatelliteView: Boolean = false,
    val canShowGridLotLines: Boolean = true,
    val canShowFloodZoneLayer: Boolean = false,
    val canShowSchoolsLayer: Boolean = false,
    val getOptimalViewportForNearby: Boolean = true,
    val showLayersBottomSheet: Boolean = false,
    val isStarAvailable: Boolean = false,
    val isShareAvailable: Boolean = false,
    val product: String? = null,
    val productPath: String? = null,
    val collectionId: String? = null,
    val dealId: String? = null,
    val isInteractive: Boolean = true
) : Parcelable, NavData {
    /**
     * Read order must match writeToParcel: latLng, boundary flag and body, buttons, constants,
     * zoom flag and value, eight plain Boolean ints, then four strings and the interactive flag.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MapFragmentNavData::class.java.classLoader),
        if (parcel.readInt() == 0) null else MapParcelBoundary.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readSerializable() as MapConstants?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the LatLng's class name before its contents, which lets
        // readParcelable rebuild it using this class's loader, and a null LatLng is read back as
        // null.
        out.writeParcelable(latLng, flags)
        // The boundary is written inline with no class name, so the reader must check the 0/1 flag
        // and call MapParcelBoundary.CREATOR directly instead of readParcelable.
        if (mapParcelBoundary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mapParcelBoundary.writeToParcel(out, flags)
        }
        // A null list is written as null and createStringArrayList returns null for it, so a
        // missing button list stays null rather than becoming empty.
        out.writeStringList(mapButtons)
        out.writeSerializable(mapConstants)
        // This follows the same three-state scheme as the other nullable Booleans: null is 0, true
        // is 1,1 and false is 1,0.
        if (initialZoomToLocation == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (initialZoomToLocation == true) 1 else 0)
        }
        out.writeInt(if (showSatelliteView) 1 else 0)
        out.writeInt(if (canShowGridLotLines) 1 else 0)
        out.writeInt(if (canShowFloodZoneLayer) 1 else 0)
        out.writeInt(if (canShowSchoolsLayer) 1 else 0)
        out.writeInt(if (getOptimalViewportForNearby) 1 else 0)
        out.writeInt(if (showLayersBottomSheet) 1 else 0)
        out.writeInt(if (isStarAvailable) 1 else 0)
        out.writeInt(if (isShareAvailable) 1 else 0)
        out.writeString(product)
        out.writeString(productPath)
        out.writeString(collectionId)
        out.writeString(dealId)
        // isInteractive is the last value both written and read, so a mismatch anywhere earlier
        // shifts every later read.
        out.writeInt(if (isInteractive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapFragmentNavData> {
        override fun createFromParcel(parcel: Parcel): MapFragmentNavData {
            return MapFragmentNavData(parcel)
        }

        override fun newArray(size: Int): Array<MapFragmentNavData?> {
            return arrayOfNulls(size)
        }
    }
}
