package com.cydevex.compass.sharing.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The properties the analytics events of the sheet that changes one person's access send (ShareSheetAnalytics). */
@Parcelize
data class UpdateBottomSheetTrackingDto(
    val product: String,
    val businessTrackerId: String,
    val productPath: String,
    val teamId: String,
    val agentId: String
) : Parcelable
