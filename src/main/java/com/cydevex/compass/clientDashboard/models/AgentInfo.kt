/*
 * A serializable, Parcelable agent record whose equality and hash code depend only on the email.
 * writeToParcel writes the six fields in constructor order, and the creator published as CREATOR
 * reads them back in that same order. fromCard builds an instance from an optional AgentCard and
 * puts empty strings in place of missing values.
 */
package com.cydevex.compass.clientDashboard.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.tmclients.dealsmodelclient.AgentCard
import kotlinx.serialization.Serializable

@Serializable
class AgentInfo(
    val avatarURL: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val personID: String,
    val phone: String? = null,
) : Parcelable {
    val fullName: String get() = "$firstName $lastName"

    /**
     * Only the email is compared, so two agents with the same email but different names or IDs are
     * equal. hashCode hashes the email alone to match, so sets and map keys merge such agents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AgentInfo
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int = email.hashCode()

    override fun toString(): String {
        return "AgentInfo(name='$fullName', email='$email', avatarURL='$avatarURL', personID='$personID', phone=$phone)"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must stay in step with the read order in createFromParcel. Phone may be
     * written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(avatarURL)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(personID)
            writeString(phone)
        }
    }

    class AgentInfoCreator : Parcelable.Creator<AgentInfo> {
        override fun createFromParcel(parcel: Parcel): AgentInfo {
            // Fields are read in the order they were written. The first five use !!, so a null
            // string in any of them throws; phone stays nullable.
            return AgentInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AgentInfo?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery finds
         * by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AgentInfo> = AgentInfoCreator()

        /**
         * A null card, or any missing field, becomes an empty string. For example, fromCard(null)
         * gives email "", and all such agents are equal to one another under equals.
         */
        fun fromCard(card : AgentCard?): AgentInfo {
            return AgentInfo(
                avatarURL = card?.avatarURL ?: "",
                email = card?.email ?: "",
                firstName = card?.firstName ?: "",
                lastName = card?.lastName ?: "",
                personID =card?.personID ?: "",
                phone = card?.phone
            )
        }
    }
}
