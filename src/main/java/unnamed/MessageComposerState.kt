/*
 * Immutable settings for a message composer: enabled, camera, gallery and attachment switches, a
 * View visibility constant, text length limit, optional button colours and the current text.
 */
package unnamed

import android.view.View
import androidx.annotation.ColorInt

data class MessageComposerState(
    val enabled: Boolean = true,
    val cameraSupported: Boolean = true,
    val gallerySupported: Boolean = true,
    val showAttachment: Boolean = false,
    val visibility: Int = View.VISIBLE,
    val inputMaxLength: Int = Int.MAX_VALUE,
    @ColorInt val sendButtonColor: Int? = null,
    @ColorInt val attachButtonColor: Int? = null,
    val composerText: String = ""
)
