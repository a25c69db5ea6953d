package com.cydevex.compass.sharing.dto

import apiv3.gen.common.application.ResourceType

/**
 * A request to share contacts with a team: the resources (of one type) being shared, the team, an
 * optional message, the contacts picked, and the team and user the contacts belong to.
 */
data class ContactShareRequestDto(
    val resourceType: ResourceType,
    val resourceIds: Set<String>,
    val teamId: String,
    val message: String?,
    val selectedContacts: List<String>,
    val contactUserTeamId: String?,
    val contactUserId: String?
)
