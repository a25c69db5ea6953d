/*
 * Describes which mode the task list screen opens in, and lets that choice travel through Android
 * Bundles as a Parcelable. Each of the four subclasses writes its single field in writeToParcel
 * and reads that same field back in its own CREATOR, so writes and reads must stay in step. The
 * sealed parent writes no tag of its own. When a subclass is put with putParcelable, Parcel
 * records the concrete class name, and that name is how the matching CREATOR is found.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.router.models.nav.DealTaskNavData

sealed class TasksListScreenType : Parcelable {
    data class ViewAllTasks(val dealTaskNavData: DealTaskNavData?) : TasksListScreenType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewAllTasks> = object : Parcelable.Creator<ViewAllTasks> {
                // The value is read with this class's loader, and a null that was written for
                // dealTaskNavData comes back as null.
                override fun createFromParcel(parcel: Parcel) = ViewAllTasks(parcel.readParcelable(ViewAllTasks::class.java.classLoader))
                override fun newArray(size: Int) = arrayOfNulls<ViewAllTasks>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) =
            out.writeParcelable(dealTaskNavData, flags)
    }

    data class TasksForContact(val contact: Contact) : TasksListScreenType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TasksForContact> = object : Parcelable.Creator<TasksForContact> {
                // The cast relies on Contact being Serializable, which matches the
                // writeSerializable call in writeToParcel.
                override fun createFromParcel(parcel: Parcel) = TasksForContact(parcel.readSerializable() as Contact)
                override fun newArray(size: Int) = arrayOfNulls<TasksForContact>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(contact)
    }

    data class TasksForDeal(val dealTaskNavData: DealTaskNavData) : TasksListScreenType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TasksForDeal> = object : Parcelable.Creator<TasksForDeal> {
                // The !! throws if the parcel holds null. writeToParcel never writes null here,
                // because dealTaskNavData is non-null.
                override fun createFromParcel(parcel: Parcel) = TasksForDeal(parcel.readParcelable<DealTaskNavData>(TasksForDeal::class.java.classLoader)!!)
                override fun newArray(size: Int) = arrayOfNulls<TasksForDeal>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) =
            out.writeParcelable(dealTaskNavData, flags)
    }

    data class ViewAllCompletedTasks(val permittedMembers: List<String>?) : TasksListScreenType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewAllCompletedTasks> = object : Parcelable.Creator<ViewAllCompletedTasks> {
                // writeStringList(null) writes a length of -1, which createStringArrayList turns
                // back into null, so a null permittedMembers survives the round trip.
                override fun createFromParcel(parcel: Parcel) = ViewAllCompletedTasks(parcel.createStringArrayList())
                override fun newArray(size: Int) = arrayOfNulls<ViewAllCompletedTasks>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeStringList(permittedMembers)
    }
}
