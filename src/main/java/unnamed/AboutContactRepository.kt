package unnamed

import apiv3.gen.contacts.service.ArchiveContactRequest
import apiv3.gen.contacts.service.DeleteContactRequest
import com.cydevex.corelibrary.models.Resource

/** Loads one contact with its deals and team, and archives or deletes it. */
interface AboutContactRepository {
    suspend fun fetchContactDetail(id: String, userId: String?): Resource<Any>

    suspend fun deleteContact(id: String, userId: String?, request: DeleteContactRequest): Resource<Any>

    suspend fun archiveContact(id: String, userId: String?, request: ArchiveContactRequest): Resource<Any>
}
