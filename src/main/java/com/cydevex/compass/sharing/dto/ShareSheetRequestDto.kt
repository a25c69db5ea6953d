package com.cydevex.compass.sharing.dto

import apiv3.gen.common.application.ResourceType

/** What the share sheet opens on: the resource, its team, the person sharing it and the screen it came from. */
data class ShareSheetRequestDto(
    val resourceId: String,
    val resourceType: ResourceType,
    val teamId: String,
    val ownerId: String,
    val source: String
)
