/*
 * Bundles optional navigation arguments, each defaulting to null or false, into one immutable
 * value Android can pass as a Parcelable.
 */
package com.cydevex.router.models.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so new fields travel
 * automatically; isNewlyCreated alone is a nullable Boolean and may arrive null.
 */
@Parcelize
data class CollectionFragmentNavData(
    val dealId: String? = null,
    val boardId: String? = null,
    val boardDiscussion: Boolean = false,
    val tabName: String? = null,
    val listingId: String? = null,
    val reviewBoard: Boolean = false,
    val source: String? = null,
    val reviewBoardListing: String? = null,
    val boardComment: Boolean = false,
    val boardTitle: String? = null,
    val boardOwnerId: String? = null,
    val showUnsharedWarning: Boolean = false,
    val invitationId: String? = null,
    val isNewlyCreated: Boolean? = false,
    val fromBusinessTracker: Boolean = false,
) : NavData, Parcelable
