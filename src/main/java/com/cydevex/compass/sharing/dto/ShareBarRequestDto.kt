package com.cydevex.compass.sharing.dto

import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.sharing.enums.ShareSource

/** What a share bar shares: the resource, the team it belongs to and the screen it sits on. */
data class ShareBarRequestDto(
    val resourceId: String,
    val resourceType: ResourceType,
    val teamId: String,
    val source: ShareSource
)
