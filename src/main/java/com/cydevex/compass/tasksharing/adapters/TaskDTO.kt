/*
 * Groups a task with the resource it is linked to and the people who created it and are assigned
 * to it, so the group can be passed between screens as a Parcelable. The task and the people go
 * into the parcel as Serializable objects, while the linked resource is written as a nested
 * Parcelable through its own CREATOR. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.cydevex.compass.tasksharing.adapters

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.people.api.person.Person
import apiv3.gen.tasks.tasks.api.TaskV2

class TaskDTO(
    var task: TaskV2,
    var linkedResource: TaskLinkedResource,
    var assignedTo: Person?,
    val createdBy: Person?
) : Parcelable {

    /**
     * Written in the order task, linkedResource, assignedTo, createdBy; createFromParcel reads in
     * exactly this order, so changing one method means changing the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(task)
        parcel.writeParcelable(linkedResource, flags)
        parcel.writeSerializable(assignedTo)
        parcel.writeSerializable(createdBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all four fields by value; hashCode combines the same fields, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDTO) return false

        if (task != other.task) return false
        if (linkedResource != other.linkedResource) return false
        if (assignedTo != other.assignedTo) return false
        if (createdBy != other.createdBy) return false

        return true
    }

    /**
     * The vars can be reassigned, so changing a field after the object is stored in a hash-based
     * collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = task.hashCode()
        result = 31 * result + linkedResource.hashCode()
        result = 31 * result + (assignedTo?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskDTO(task=$task, linkedResource=$linkedResource, assignedTo=$assignedTo, createdBy=$createdBy)"
    }


    companion object CREATOR : Parcelable.Creator<TaskDTO> {
        override fun createFromParcel(parcel: Parcel): TaskDTO {
            return TaskDTO(
                parcel.readSerializable() as TaskV2,
                parcel.readParcelable(TaskDTO::class.java.classLoader)!!,
                parcel.readSerializable() as Person?,
                parcel.readSerializable() as Person?
            )
        }

        override fun newArray(size: Int): Array<TaskDTO?> {
            return arrayOfNulls(size)
        }
    }
}
