/*
 * Packs an agent's six contact strings into an Android Parcel and rebuilds them from one.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two lists must change together.
 */
package com.cydevex.compass.agent.profile.models

import android.os.Parcel
import android.os.Parcelable

class AgentContactDetails(
    val avatarUrl: String,
    val name: String,
    val email: String,
    val phone: String,
    val company: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order is avatarUrl, name, email, phone, company, title. createFromParcel reads by
     * position, so reordering one side silently swaps field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(avatarUrl)
        writeString(name)
        writeString(email)
        writeString(phone)
        writeString(company)
        writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<AgentContactDetails> {
        override fun createFromParcel(parcel: Parcel): AgentContactDetails = with(parcel) {
            AgentContactDetails(
                avatarUrl = readString(),
                name = readString(),
                email = readString(),
                phone = readString(),
                company = readString(),
                title = readString()
            )
        }

        override fun newArray(size: Int): Array<AgentContactDetails?> {
            return arrayOfNulls(size)
        }
    }
}
