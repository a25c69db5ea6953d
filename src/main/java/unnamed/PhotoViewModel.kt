package unnamed

import androidx.lifecycle.ViewModel

/**
 * One photo of a board: the board (null when none), the photo's place in the board's sequence
 * (null when unknown) and whether it stands in for a photo still to come.
 */
class PhotoViewModel(
    val boardId: String?,
    val sequence: Long?,
    val isPlaceholder: Boolean
) : ViewModel()
