package unnamed

import apiv3.gen.feed.service.CreateActivityRequest
import apiv3.gen.feed.service.DeleteActivityRequest
import apiv3.gen.feed.service.GetFeedRequest
import apiv3.gen.feed.service.UpdateActivityRequest
import com.cydevex.corelibrary.models.Resource

/** The activities logged on a contact: read as a feed, and created, changed and deleted one by one. */
interface ContactActivityRepository {
    suspend fun fetchActivityFeed(request: GetFeedRequest): Resource<Any>

    suspend fun createContactActivity(request: CreateActivityRequest): Resource<Any>

    suspend fun updateContactActivity(id: String, request: UpdateActivityRequest): Resource<Any>

    suspend fun deleteContactActivity(id: String, request: DeleteActivityRequest): Resource<Any>
}
