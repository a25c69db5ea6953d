package unnamed

import androidx.lifecycle.MutableLiveData
import apiv3.gen.foldernotesaggregator.model.FolderNote
import snail.Observable

/**
 * The note editor's state (CreateNotesFragment, bound by FragmentCreateNotesBinding): the notes it
 * was opened with, the one chosen for editing, the text in the editor and whether a save is
 * running.
 */
class NoteState {
    private val loading = Observable<Boolean>()
    private val noteText = MutableLiveData("")
    private var notes = ArrayList<FolderNote>()
    private var selectedNote: FolderNote? = null

    fun loading(): Observable<Boolean> = loading

    /** The editor's text; the binding keeps it and the edit field the same. */
    fun noteText(): MutableLiveData<String> = noteText

    fun loadNotes(notes: ArrayList<FolderNote>) {
        this.notes = notes
    }

    fun notes(): ArrayList<FolderNote> = notes

    fun selectNote(note: FolderNote) {
        selectedNote = note
    }

    fun selectedNote(): FolderNote? = selectedNote

    /** Puts the chosen note's text in the editor. */
    fun applySelectedNote() {
        noteText.value = selectedNote?.body.orEmpty()
    }
}
