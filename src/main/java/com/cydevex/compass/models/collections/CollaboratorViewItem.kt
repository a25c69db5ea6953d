/*
 * Models one collaborator entry of a collection and lets it travel through Android parcels.
 * buildCollaboratorList turns a collection-users response into items, taking the users list first
 * and the sharedCollaborators list after it. Equality, hashing and toString cover all twelve
 * constructor fields. writeToParcel and the creator must keep one shared field order, because the
 * parcel is read back strictly in sequence.
 */
package com.cydevex.compass.models.collections

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.collections.common.collectionsapi.CollectionUserInvitation
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import unnamed.initialsOf
import unnamed.orFalse

/**
 * id, invitation and contactId may be null. When an item is built from a response, name, email and
 * avatarUrl fall back to empty strings instead of null.
 */
data class CollaboratorViewItem(
        var id: String?,
        var name: String,
        var email: String,
        var avatarUrl: String,
        var initials: String,
        val invitation: CollectionUserInvitation? = null,
        val showOverflow: Boolean = true,
        val isSelf: Boolean = false,
        val isOwner: Boolean = false,
        val isBTFSCollaborator: Boolean = false,
        val contactId: String? = null,
        val collectionId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollaboratorViewItem> = CollaboratorViewItemCreator()

        /**
         * Returns an empty list when response is null. Every item gets the same isOwner and
         * collectionId from the arguments. isSelf is true only where userID equals currentUserId,
         * so a null currentUserId marks any user with a null userID as self.
         */
        fun buildCollaboratorList(response: GetCollectionUsersResponse?, currentUserId: String?, isOwner: Boolean, collectionId: String): List<CollaboratorViewItem> {
            return mutableListOf<CollaboratorViewItem>().apply {
                val invites = response?.users
                val users = response?.sharedCollaborators
                // Invitation entries come first and keep their invitation. One counts as a shared
                // collaborator when sharedCollaborators holds the same userID. If that list is
                // null, the any call yields null before orFalse.
                invites?.forEach {
                    // Entries with a null person or a null or empty displayName are skipped, so no
                    // output item has an empty name.
                    if (!it.person?.displayName.isNullOrEmpty()) {
                        add(CollaboratorViewItem(
                                id = it.userID,
                                name = it.person?.displayName ?: "",
                                email = it.person?.emailAddress ?: "",
                                avatarUrl = it.person?.imagePath ?: "",
                                initials = (it.person?.displayName.initialsOf()),
                                invitation = it.invitation,
                                isSelf = it.userID == currentUserId,
                                isOwner = isOwner,
                                isBTFSCollaborator = users?.any { user -> user.userID == it.userID }.orFalse(),
                                contactId = it.contact?.contactID,
                                collectionId = collectionId
                        ))
                    }
                }
                // Shared collaborators are appended after the invitations, with no invitation and
                // with isBTFSCollaborator set to true. A userID present in both lists yields two
                // items, one from each loop.
                users?.forEach {
                    if (!it.person?.displayName.isNullOrEmpty()) {
                        add(CollaboratorViewItem(
                                id = it.userID,
                                name = it.person?.displayName ?: "",
                                email = it.person?.emailAddress ?: "",
                                avatarUrl = it.person?.imagePath ?: "",
                                initials = (it.person?.displayName.initialsOf()),
                                isSelf = it.userID == currentUserId,
                                isOwner = isOwner,
                                isBTFSCollaborator = true,
                                contactId = it.contact?.contactID,
                                collectionId = collectionId
                        ))
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same twelve fields that hashCode mixes, so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollaboratorViewItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (avatarUrl != other.avatarUrl) return false
        if (initials != other.initials) return false
        if (invitation != other.invitation) return false
        if (showOverflow != other.showOverflow) return false
        if (isSelf != other.isSelf) return false
        if (isOwner != other.isOwner) return false
        if (isBTFSCollaborator != other.isBTFSCollaborator) return false
        if (contactId != other.contactId) return false
        if (collectionId != other.collectionId) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the id hash, or 0 for null, then multiplies by 31 and adds each field in
        // turn. Booleans add 1 or 0; for example, showOverflow true adds 1 after the multiply.
        var result = id?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + initials.hashCode()
        result = 31 * result + (invitation?.hashCode() ?: 0)
        result = 31 * result + (if (showOverflow) 1 else 0)
        result = 31 * result + (if (isSelf) 1 else 0)
        result = 31 * result + (if (isOwner) 1 else 0)
        result = 31 * result + (if (isBTFSCollaborator) 1 else 0)
        result = 31 * result + (contactId?.hashCode() ?: 0)
        result = 31 * result + collectionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollaboratorViewItem(id=$id, name=$name, email=$email, avatarUrl=$avatarUrl, initials=$initials, invitation=$invitation, showOverflow=$showOverflow, isSelf=$isSelf, isOwner=$isOwner, isBTFSCollaborator=$isBTFSCollaborator, contactId=$contactId, collectionId=$collectionId)"
    }

    /**
     * The field order here must match createFromParcel exactly. Booleans travel as the ints 1 or
     * 0, and invitation goes through Java serialization.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(email)
        out.writeString(avatarUrl)
        out.writeString(initials)
        out.writeSerializable(invitation)
        out.writeInt(if (showOverflow) 1 else 0)
        out.writeInt(if (isSelf) 1 else 0)
        out.writeInt(if (isOwner) 1 else 0)
        out.writeInt(if (isBTFSCollaborator) 1 else 0)
        out.writeString(contactId)
        out.writeString(collectionId)
    }

    class CollaboratorViewItemCreator : Parcelable.Creator<CollaboratorViewItem> {
        override fun createFromParcel(`in`: Parcel): CollaboratorViewItem {
            // Reads fields in write order. The !! on name, email, avatarUrl, initials and
            // collectionId holds because those fields were written from non-null values, while id
            // and contactId stay nullable.
            return CollaboratorViewItem(
                    id = `in`.readString(),
                    name = `in`.readString()!!,
                    email = `in`.readString()!!,
                    avatarUrl = `in`.readString()!!,
                    initials = `in`.readString()!!,
                    invitation = `in`.readSerializable() as CollectionUserInvitation?,
                    showOverflow = (`in`.readInt() != 0),
                    isSelf = (`in`.readInt() != 0),
                    isOwner = (`in`.readInt() != 0),
                    isBTFSCollaborator = (`in`.readInt() != 0),
                    contactId = (`in`.readString()),
                    collectionId = `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CollaboratorViewItem?> = arrayOfNulls(size)
    }
}
