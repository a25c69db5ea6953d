/*
 * Holds the navigation action from the share sheet to the update-collaborator sheet. The companion
 * factory wraps the request in a private NavDirections, whose arguments carry it under
 * "requestDto".
 */
package com.cydevex.compass.sharing.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.sharing.dto.UpdateCollaboratorBottomSheetDto

/** The share sheet's action: the sheet that changes one person's access, with its request. */
class ShareSheetFragmentDirections private constructor() {
    private data class OpenUpdateCollaborator(val requestDto: UpdateCollaboratorBottomSheetDto) : NavDirections {
        override val actionId: Int get() = R.id.openUpdateCollaborator
        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle get() = Bundle().apply { putParcelable("requestDto", requestDto) }
    }

    companion object {
        fun openUpdateCollaborator(requestDto: UpdateCollaboratorBottomSheetDto): NavDirections = OpenUpdateCollaborator(requestDto)
    }
}
