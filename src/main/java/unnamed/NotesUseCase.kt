package unnamed

import apiv3.gen.foldernotesaggregator.model.FolderNote
import com.cydevex.compass.repo.NotesRepositoryImpl
import com.cydevex.corelibrary.models.Resource

/** What the notes screens do with the notes of a contact or a deal. */
class NotesUseCase(private val repository: NotesRepositoryImpl) {

    suspend fun getContactNotes(contactId: String): Resource<Any> = repository.getContactNotes(contactId)

    suspend fun getDealNotes(dealId: String): Resource<Any> = repository.getDealNotes(dealId)

    suspend fun createContactNote(contactId: String, personId: String, text: String?): Resource<Any> =
        repository.createContactNote(contactId, personId, text)

    suspend fun createDealNote(dealId: String, personId: String, text: String?): Resource<Any> =
        repository.createDealNote(dealId, personId, text)

    suspend fun updateContactNote(note: FolderNote, personId: String): Resource<Any> =
        repository.updateContactNote(note, personId)

    /** resourceType names what resourceId is; a deal note is kept on its own deal when it names one. */
    suspend fun updateDealNote(note: FolderNote, resourceId: String, resourceType: String?): Resource<Any> =
        repository.updateDealNote(note, if (resourceType == "deal") resourceId else note.deal?.id ?: resourceId)

    suspend fun deleteContactNote(note: FolderNote, personId: String): Resource<Any> =
        repository.deleteContactNote(note, personId)

    suspend fun deleteDealNote(note: FolderNote, personId: String): Resource<Any> =
        repository.deleteDealNote(note, personId)
}
