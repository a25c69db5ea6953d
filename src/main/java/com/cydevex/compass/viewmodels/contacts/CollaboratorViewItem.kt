/*
 * Holds one collaborator's row data for display and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every constructor value in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the item. Booleans travel
 * as 1 or 0 ints, and the InfoType travels as its enum name.
 */
package com.cydevex.compass.viewmodels.contacts

import android.os.Parcel
import android.os.Parcelable

import unnamed.InfoViewItem

class CollaboratorViewItem(
    private val label: String,
    private val body: String,
    private val type: InfoType,
    val initials: String,
    val imageSrc: String,
    val id: String?,
    val showOverflow: Boolean = true,
    val self: Boolean = false,
    val isOwner: Boolean = false,
    val isBTFSCollaborator: Boolean = false,
    val contactId: String? = null,
    val hasAgentProfileType: Boolean
) : InfoViewItem(label, body, type), Parcelable {
    override fun getLabel(): String {
        return label
    }

    override fun getBody(): String {
        return body
    }

    override fun getType(): InfoType {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly. If one field is moved
     * or added on one side only, later fields are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(body)
        // The enum goes by name, so createFromParcel's valueOf throws if the name no longer
        // matches an InfoType constant.
        parcel.writeString(type.name)
        parcel.writeString(initials)
        parcel.writeString(imageSrc)
        parcel.writeString(id)
        // Each flag is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (showOverflow) 1 else 0)
        parcel.writeInt(if (self) 1 else 0)
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(if (isBTFSCollaborator) 1 else 0)
        parcel.writeString(contactId)
        parcel.writeInt(if (hasAgentProfileType) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CollaboratorViewItem> {
        override fun createFromParcel(parcel: Parcel): CollaboratorViewItem {
            // The non-null fields (label, body, type name, initials, imageSrc) are read with !!.
            // Only id and contactId may come back null.
            return CollaboratorViewItem(
                parcel.readString()!!,
                parcel.readString()!!,
                InfoType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CollaboratorViewItem?> {
            return arrayOfNulls(size)
        }
    }
}
