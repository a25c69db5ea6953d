/*
 * Holds display data for one school, built from either of two SchoolInfo types, and can be passed
 * as Serializable or Parcelable. The parcel layout is name, grades, distance, the types list, then
 * rating and levels, each of the last two behind an int presence flag. createFromParcel must read
 * in exactly this order, or each later field is read from the wrong position. Null values survive
 * the round trip.
 */
package com.cydevex.compass.listingsAndBuildings.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import java.io.Serializable

data class SchoolMetadata(
    val name: String?,
    val gradesOffered: String?,
    val distance: String?,
    val types: List<String?>?,
    val greatSchoolsRating: Int?,
    val levels: List<Int>?
) : Serializable, Parcelable {
    companion object {
        /**
         * Both factories copy the same fields from two SchoolInfo types. levels drops null entries
         * so [x, null] with x's value 3 gives [3].
         */
        fun fromSchoolInfo(info: SchoolInfo): SchoolMetadata = SchoolMetadata(
            name = info.name,
            gradesOffered = info.gradesOffered,
            distance = info.distance,
            types = info.types,
            greatSchoolsRating = info.greatSchoolsRating,
            levels = info.levels?.mapNotNull { it?.value },
        )

        fun fromTranslationSchoolInfo(info: apiv3.gen.translationcommon.schoolinfo.SchoolInfo): SchoolMetadata = SchoolMetadata(
            name = info.name,
            gradesOffered = info.gradesOffered,
            distance = info.distance,
            types = info.types,
            greatSchoolsRating = info.greatSchoolsRating,
            levels = info.levels?.mapNotNull { it?.value },
        )

        @JvmField val CREATOR: Parcelable.Creator<SchoolMetadata> =
            object : Parcelable.Creator<SchoolMetadata> {
                override fun createFromParcel(parcel: Parcel): SchoolMetadata {
                    val name = parcel.readString()
                    val gradesOffered = parcel.readString()
                    val distance = parcel.readString()

                    // writeStringList writes a length of -1 for a null list, which this turns back
                    // into null; null entries inside the list come back as null.
                    val types = parcel.createStringArrayList()

                    // A flag of 0 means no rating, so a rating of 0 stays apart from a missing
                    // one: rating 7 is written as 1, 7 and null as a lone 0.
                    val hasRating = parcel.readInt() != 0
                    val greatSchoolsRating = if (hasRating) parcel.readInt() else null

                    val hasLevels = parcel.readInt() != 0
                    val levels =
                        if (hasLevels) {
                            // The size written before the elements sets the list's capacity and
                            // the number of reads that follow.
                            val size = parcel.readInt()
                            ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                        } else {
                            null
                        }

                    return SchoolMetadata(
                        name = name,
                        gradesOffered = gradesOffered,
                        distance = distance,
                        types = types,
                        greatSchoolsRating = greatSchoolsRating,
                        levels = levels,
                    )
                }

                override fun newArray(size: Int): Array<SchoolMetadata?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(gradesOffered)
        out.writeString(distance)
        out.writeStringList(types)

        if (greatSchoolsRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(greatSchoolsRating)
        }

        // An empty list writes flag 1 and size 0, so it comes back as an empty list, not as null.
        if (levels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, levels [3, 5] is written as 1, 2, 3, 5: flag, size, then each value.
            out.writeInt(levels.size)
            for (i in levels) {
                out.writeInt(i)
            }
        }
    }
}
