package com.cydevex.compass.sharing.dto

import com.cydevex.compass.sharing.enums.ShareSubjectRole

/** A person or team a resource (a deal, a contact) is shared with, and the access they hold. */
data class ShareSubjectDto(
    val id: String,
    val role: ShareSubjectRole
)
