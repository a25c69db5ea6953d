/*
 * Identifies an entity by id and EntityType and packs both into a Parcel; the type travels as its
 * enum constant name and is restored with valueOf.
 */
package com.cydevex.compass.agent.profile.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.soup.models.EntityType

data class EntityInfo(
    val id: String,
    val type: EntityType
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // Writing the constant name rather than the ordinal survives reordered constants, but a
        // renamed constant makes valueOf throw on read.
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<EntityInfo> {
        override fun createFromParcel(parcel: Parcel): EntityInfo = with(parcel) {
            EntityInfo(
                id = readString(),
                type = EntityType.valueOf(readString())
            )
        }

        override fun newArray(size: Int): Array<EntityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
