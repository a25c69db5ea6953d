/*
 * A contact's name with its phone and email lists, made Parcelable by writing the three fields in
 * order and reading them back in that same order.
 */
package com.cydevex.corelibrary.models

import android.os.Parcel
import android.os.Parcelable

data class BasicContactInfo(
    val name: String,
    val phoneList: List<String>,
    val emailList: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(name)
        writeStringList(phoneList)
        writeStringList(emailList)
    }

    companion object CREATOR : Parcelable.Creator<BasicContactInfo> {
        /**
         * Reads the fields in the same order writeToParcel wrote them; each !! throws if a value
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BasicContactInfo(
                name = readString()!!,
                phoneList = createStringArrayList()!!,
                emailList = createStringArrayList()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BasicContactInfo>(size)
    }
}
