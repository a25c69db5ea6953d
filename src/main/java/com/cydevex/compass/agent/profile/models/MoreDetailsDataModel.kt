/*
 * Packs office, sales manager, memberships, state licenses and a team flag into a Parcel, using
 * Java serialization for each object. Each list is written as a count followed by that many
 * serialized items. createFromParcel must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.cydevex.compass.agent.profile.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.soup.models.Office
import apiv3.gen.soup.models.SalesManagerInfo
import java.io.Serializable

/**
 * Data for the more details section of the agent profile
 */
class MoreDetailsDataModel(
    val office: Office?,
    val salesManagerInfo: SalesManagerInfo?,
    val memberships: List<Serializable>,
    val stateLicenses: List<Serializable>,
    val isTeamProfile: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(office)
        writeSerializable(salesManagerInfo)
        // The count prefix tells the reader how many items to pull. An empty list writes just 0
        // and reads back as an empty list.
        writeInt(memberships.size)
        memberships.forEach {
            writeSerializable(it)
        }
        writeInt(stateLicenses.size)
        stateLicenses.forEach {
            writeSerializable(it)
        }
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        writeInt(if (isTeamProfile) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MoreDetailsDataModel> {
        override fun createFromParcel(parcel: Parcel): MoreDetailsDataModel = with(parcel) {
            // The nullable casts matter because a null office or manager is written as a null
            // marker, and readSerializable returns null for it.
            val office = readSerializable() as Office?
            val salesManagerInfo = readSerializable() as SalesManagerInfo?
            val membershipsSize = readInt()
            val memberships = mutableListOf<Serializable>()
            for (i in 0 until membershipsSize) {
                memberships.add(readSerializable())
            }
            val stateLicensesSize = readInt()
            val stateLicenses = mutableListOf<Serializable>()
            for (i in 0 until stateLicensesSize) {
                stateLicenses.add(readSerializable())
            }
            // isTeamProfile is read inside the constructor call, after both lists, which matches
            // its last position in writeToParcel.
            MoreDetailsDataModel(
                office = office,
                salesManagerInfo = salesManagerInfo,
                memberships = memberships,
                stateLicenses = stateLicenses,
                isTeamProfile = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MoreDetailsDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
