package unnamed

import androidx.lifecycle.ViewModel

/** Edits a building's title; underlyingValue is the title as stored when the editor opened. */
class TitleEditViewModel(
    val buildingId: String?,
    val underlyingValue: String
) : ViewModel()
