/*
 * Maps a TeamMemberInfo into a model whose every field may be null, and packs that model into a
 * Parcel. fromTeamMemberInfo copies the fields one to one, turning userID into id, and returns
 * null for null input. CREATOR is a @JvmField property, so it appears as the static field the
 * Android Parcelable framework looks up.
 */
package com.cydevex.compass.agent.profile.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.soup.models.TeamMemberInfo

/**
 * Used as an intermediary model meant to flatten the dto [TeamMemberInfo] into a UI version with nullable information
 */
data class TeamMemberModel(
    val id: String?,
    val avatarURL: String?,
    val closedDealsCount: Int?,
    val displayName: String?,
    val publicProfileURL: String?,
    val title: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(avatarURL)
        // closedDealsCount is an Int?, so it gets a 0/1 presence flag, while the strings rely on
        // writeString accepting null. Example: 12 writes 1 then 12; null writes only 0.
        if (closedDealsCount == null ) writeInt(0)
        else {
            writeInt(1)
            writeInt(closedDealsCount)
        }
        writeString(displayName)
        writeString(publicProfileURL)
        writeString(title)
    }

    companion object {
        fun fromTeamMemberInfo(teamMemberInfo: TeamMemberInfo?): TeamMemberModel? {
            return teamMemberInfo?.run {
                TeamMemberModel(
                    id = this.userID,
                    avatarURL = this.avatarURL,
                    closedDealsCount = this.closedDealsCount,
                    displayName = this.displayName,
                    publicProfileURL = this.publicProfileURL,
                    title = this.title
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TeamMemberModel> = object : Parcelable.Creator<TeamMemberModel> {
            override fun createFromParcel(parcel: Parcel): TeamMemberModel = with(parcel) {
                TeamMemberModel(
                    id = readString(),
                    avatarURL = readString(),
                    closedDealsCount = if (readInt() == 0) null else readInt(),
                    displayName = readString(),
                    publicProfileURL = readString(),
                    title = readString()
                )
            }

            override fun newArray(size: Int): Array<TeamMemberModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
