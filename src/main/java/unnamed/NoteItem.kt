package unnamed

import apiv3.gen.foldernotesaggregator.model.FolderNote

/** A note in a deal's notes list; the signed-in person may edit and delete the notes they wrote. */
data class NoteItem(
    val accountsNote: FolderNote,
    val isEditable: Boolean
)
