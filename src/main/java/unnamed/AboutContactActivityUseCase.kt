/*
 * Passes each activity-feed request unchanged to ContactActivityRepository and returns its
 * Resource as is. No step here adds, checks or changes anything, so the result, including any
 * failure, is exactly what the repository returns.
 */
package unnamed

import apiv3.gen.feed.service.CreateActivityRequest
import apiv3.gen.feed.service.DeleteActivityRequest
import apiv3.gen.feed.service.GetFeedRequest
import apiv3.gen.feed.service.UpdateActivityRequest
import com.cydevex.corelibrary.models.Resource

/** What the contact activity screen does with a contact's activity feed. */
class AboutContactActivityUseCase(private val repository: ContactActivityRepository) {

    suspend fun fetchActivityFeed(request: GetFeedRequest): Resource<Any> =
        repository.fetchActivityFeed(request)

    suspend fun createContactActivity(request: CreateActivityRequest): Resource<Any> =
        repository.createContactActivity(request)

    /**
     * The activity id goes to the repository as its own argument next to the request body.
     */
    suspend fun updateContactActivity(id: String, request: UpdateActivityRequest): Resource<Any> =
        repository.updateContactActivity(id, request)

    suspend fun deleteContactActivity(id: String, request: DeleteActivityRequest): Resource<Any> =
        repository.deleteContactActivity(id, request)
}
