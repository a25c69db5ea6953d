/*
 * Models what a task is linked to: a contact, a deal (LinkedToBTFolder) or nothing. Callers read
 * resourceId, resourceType and name without caring which case they hold. Each case carries its own
 * Parcelable CREATOR, so TaskDTO can write it with writeParcelable and read back the right
 * subclass. LinkedToNone is a single shared instance that keeps its identity across a parcel round
 * trip.
 */
package com.cydevex.compass.tasksharing.adapters

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.common.application.ResourceType
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.deals.dealsservice.Deal
import unnamed.ContactUtils
import java.io.Serializable

/**
 * The properties are nullable because LinkedToNone has no id or type.
 */
sealed class TaskLinkedResource : Parcelable, Serializable {
    abstract val resourceId: String?
    abstract val resourceType: ResourceType?
    abstract val name: String?

    class LinkedToContact(val contact: Contact) : TaskLinkedResource() {
        // Throws if the contact has no id, so only contacts with an id should be wrapped.
        override val resourceId: String
            get() = contact.id!!
        override val resourceType: ResourceType
            get() = ResourceType.CONTACT

        override val name: String
            get() = ContactUtils.displayName(contact)

        // Only the contact is written, and createFromParcel reads it back as the sole field.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(contact)
        }

        companion object CREATOR : Parcelable.Creator<LinkedToContact> {
            override fun createFromParcel(parcel: Parcel): LinkedToContact {
                return LinkedToContact(parcel.readSerializable() as Contact)
            }

            override fun newArray(size: Int): Array<LinkedToContact?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkedToContact) return false

            if (contact != other.contact) return false

            return true
        }

        override fun hashCode(): Int {
            return contact.hashCode()
        }

        override fun toString(): String {
            return "LinkedToContact(contact=$contact)"
        }
    }

    class LinkedToBTFolder(
        val btFolder: Deal? = null,
        val dealId: String? = null,
        val dealName: String? = null,
    ) : TaskLinkedResource() {
        /**
         * The explicit dealId wins over the folder's id: dealId "d1" with a folder whose id is
         * "f2" gives "d1", and with neither set the result is an empty string.
         */
        override val resourceId: String
            get() = dealId ?: btFolder?.id.orEmpty()
        override val resourceType: ResourceType
            get() = ResourceType.DEAL

        /**
         * Unlike resourceId this can be null, when neither dealName nor the folder's name is set.
         */
        override val name: String?
            get() = dealName ?: btFolder?.name

        /**
         * Order is folder, dealId, dealName; createFromParcel reads the same order, and readString
         * gives back null for a null that was written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(btFolder)
            parcel.writeString(dealId)
            parcel.writeString(dealName)
        }

        companion object CREATOR : Parcelable.Creator<LinkedToBTFolder> {
            override fun createFromParcel(parcel: Parcel): LinkedToBTFolder {
                return LinkedToBTFolder(parcel.readSerializable() as Deal?, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LinkedToBTFolder?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality uses the stored fields, not resourceId, so LinkedToBTFolder(dealId = "d1") is
         * not equal to one that holds only a folder whose id is "d1".
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkedToBTFolder) return false

            if (btFolder != other.btFolder) return false
            if (dealId != other.dealId) return false
            if (dealName != other.dealName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = btFolder?.hashCode() ?: 0
            result = 31 * result + (dealId?.hashCode() ?: 0)
            result = 31 * result + (dealName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LinkedToBTFolder(btFolder=$btFolder, dealId=$dealId, dealName=$dealName)"
        }
    }

    /**
     * The private constructor means NONE is the only instance, and equals is not overridden, so
     * instances are compared by identity.
     */
    class LinkedToNone private constructor() : TaskLinkedResource() {
        override val resourceId: String?
            get() = null
        override val resourceType: ResourceType?
            get() = null

        override fun describeContents(): Int {
            return 0
        }

        override val name: String
            get() = "None"

        // Only a placeholder value is written; reading always yields the shared instance.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val NONE = LinkedToNone()

            @JvmField
            val CREATOR = object : Parcelable.Creator<LinkedToNone> {
                override fun createFromParcel(parcel: Parcel): LinkedToNone {
                    // Consumes the placeholder so the parcel position is correct for any values
                    // written after this object.
                    parcel.readInt()
                    return NONE
                }

                override fun newArray(size: Int): Array<LinkedToNone?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
