package com.cydevex.compass.sharing.dto

import android.os.Parcelable
import com.cydevex.compass.sharing.enums.ShareSubjectRole
import kotlinx.parcelize.Parcelize

/**
 * A person or team a resource (a deal, a contact) is shared with, and the access they hold; its
 * name and picture as the share bar and sheet show them.
 */
@Parcelize
data class ShareSubjectDto(
    val id: String,
    val role: ShareSubjectRole,
    val name: String = "",
    val imageUrl: String? = null
) : Parcelable
