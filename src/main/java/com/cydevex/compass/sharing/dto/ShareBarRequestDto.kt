package com.cydevex.compass.sharing.dto

import android.os.Parcelable
import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.sharing.enums.ShareSource
import kotlinx.parcelize.Parcelize

/**
 * What a share bar shares: the resource, the team it belongs to and the screen it sits on, and how
 * many avatars the bar shows before its overflow count.
 */
@Parcelize
data class ShareBarRequestDto(
    val resourceId: String,
    val resourceType: ResourceType,
    val teamId: String,
    val source: ShareSource,
    val visibleCount: Int = 4
) : Parcelable
