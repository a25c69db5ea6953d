package com.cydevex.compass.sharing.dto

import android.os.Parcelable
import apiv3.gen.common.application.ResourceType
import kotlinx.parcelize.Parcelize

/**
 * What the sheet that changes one person's access to a resource (UpdateCollaboratorBottomSheet)
 * opens on: the resource, its team, the person sharing it, the person changed and the analytics
 * properties.
 */
@Parcelize
data class UpdateCollaboratorBottomSheetDto(
    val resourceId: String,
    val resourceType: ResourceType,
    val teamId: String,
    val ownerId: String,
    val subject: ShareSubjectDto,
    val tracking: UpdateBottomSheetTrackingDto
) : Parcelable
