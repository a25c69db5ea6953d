/*
 * Holds one deal with its owner, team, invite state and two flags, and can be carried through
 * kotlinx serialization or an Android Parcel. Equality and hashing use only id, inviteState and
 * isActive, so deals that differ only in name, type, owner, team or isMostRecentlyDeclined compare
 * equal. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, so a
 * new field needs matching changes in both.
 */
package com.cydevex.compass.clientDashboard.data.entities

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.deals.constants.DealType
import com.cydevex.compass.clientDashboard.models.AgentInfo
import kotlinx.serialization.Serializable

@Serializable
class ClientDeal(
    val id: String,
    val type: DealType?,
    val name: String,
    val owner: AgentInfo,
    val team: List<AgentInfo>,
    var inviteState: Int,
    var isActive: Boolean = false,
    var isMostRecentlyDeclined: Boolean = false,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val clientDeal = other as ClientDeal?
        if (id != clientDeal!!.id) return false
        if (inviteState != clientDeal.inviteState) return false
        return isActive == clientDeal.isActive
    }

    /**
     * Computed as id.hashCode() * 961 + inviteState * 31 + isActive.hashCode(), matching equals;
     * changing inviteState or isActive on a deal stored as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + inviteState
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientDeal(" +
                "id='" + id + '\'' +
                ", owner=" + owner +
                ", inviteState=" + inviteState +
                ", isActive=" + isActive +
                ", name='" + name + '\'' +
                ", type=" + type +
                ')'
    }

    /** Parcelable implementation */

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // A marker int comes before the optional type: 0 means null, 1 means the enum name
            // follows, and the reader checks the marker before reading a string.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            writeString(name)
            owner.writeToParcel(this, flags)
            // The team size goes first so the reader knows how many AgentInfo entries to read; a
            // team of two writes 2 and then two entries.
            writeInt(team.size)
            team.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(inviteState)
            // Flags are written as 1 or 0, and the reader takes any nonzero value as true.
            writeInt(if (isActive) 1 else 0)
            writeInt(if (isMostRecentlyDeclined) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientDeal> = object : Parcelable.Creator<ClientDeal> {
            override fun createFromParcel(parcel: Parcel): ClientDeal {
                return ClientDeal(
                    id = parcel.readString()!!,
                    type = if (parcel.readInt() == 0) null else DealType.valueOf(parcel.readString()!!),
                    name = parcel.readString()!!,
                    owner = AgentInfo.CREATOR.createFromParcel(parcel),
                    team = mutableListOf<AgentInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(AgentInfo.CREATOR.createFromParcel(parcel))
                        }
                    },
                    inviteState = parcel.readInt(),
                    isActive = parcel.readInt() != 0,
                    isMostRecentlyDeclined = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ClientDeal?> = arrayOfNulls(size)
        }
    }
}
