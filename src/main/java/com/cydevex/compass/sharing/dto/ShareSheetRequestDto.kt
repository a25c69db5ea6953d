package com.cydevex.compass.sharing.dto

import android.os.Parcelable
import apiv3.gen.common.application.ResourceType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** What the share sheet opens on: the resource, its team, the person sharing it and the screen it came from. */
@Parcelize
data class ShareSheetRequestDto(
    val resourceId: String,
    val resourceType: ResourceType,
    val teamId: String,
    val ownerId: String,
    val source: String
) : Parcelable {
    /** What the sheet's analytics events say about it: the product it is on, the resource and the team. */
    @IgnoredOnParcel
    val tracking: ShareSheetTrackingDto get() = ShareSheetTrackingDto(source, resourceId, source, teamId)
}
