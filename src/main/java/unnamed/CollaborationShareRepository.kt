/*
 * Turns the collaboration service's Observable calls into suspend functions that return Resource
 * values. loadPermissions builds a query for one resource within one team. updatePermissions turns
 * per-person sets of capability names into one Permission per person. Both hand the service's
 * Observable to await, which suspends until the first value or error arrives.
 */
package unnamed

import apiv3.ClientResponse
import apiv3.gen.common.application.ResourceRef
import apiv3.gen.common.application.ResourceType
import apiv3.gen.permissions.aggregatorapi.QueryForPersonsPermissionsForResources
import apiv3.gen.permissions.collaboration.service.GetPermissionsForResourcesRequest
import apiv3.gen.permissions.collaboration.service.GetPermissionsForResourcesResponse
import apiv3.gen.permissions.collaboration.service.UpdatePermissionsForResourcesRequest
import apiv3.gen.permissions.collaboration.service.UpdatePermissionsForResourcesResponse
import apiv3.gen.permissions.permissionsaclapi.Capability
import apiv3.gen.permissions.permissionsaclapi.Permission
import apiv3.gen.permissions.permissionsaclapi.SubjectRef
import apiv3.gen.permissions.permissionsaclapi.SubjectType
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import snail.Observable

/**
 * Who a resource (a deal, a contact) is shared with, through the collaboration service: the people
 * with their capabilities on it, and granting or taking back capabilities. Failures come back as
 * Resource.error.
 */
class CollaborationShareRepository(private val collaborationService: CollaborationService) {

    /**
     * Returns the service response as it arrives, without picking out any single person's
     * capabilities.
     */
    suspend fun loadPermissions(resourceType: ResourceType, resourceId: String, teamId: String): Resource<GetPermissionsForResourcesResponse> {
        // The id set holds only resourceId, so the response covers that one resource. teamId goes
        // into the query's team field for scoped resource types.
        val request = GetPermissionsForResourcesRequest(
            query = QueryForPersonsPermissionsForResources().apply {
                this.resourceType = resourceType
                resourceIds = setOf(resourceId)
                teamIDForFilteringScopedResourceTypes = teamId
            }
        )
        return await(collaborationService.getPermissionsForResources(request))
    }

    /**
     * [allow] and [deny] name, per person, the capabilities to grant and to take back on the
     * resource; [granterUserId] is the person sharing.
     */
    suspend fun updatePermissions(
        resourceType: ResourceType,
        resourceId: String,
        teamId: String,
        granterUserId: String,
        allow: Map<String, Set<String>>,
        deny: Map<String, Set<String>>
    ): Resource<UpdatePermissionsForResourcesResponse> {
        // The union of both maps' keys gives each person exactly one Permission, even when they
        // appear in both maps. Order follows allow's keys first, then deny's new ones. Example:
        // allow {a:[X]}, deny {a:[Y], b:[Z]} gives a with X added and Y removed, then b with only
        // Z removed. When both maps are empty, an empty set is sent.
        val permissions = (allow.keys + deny.keys).mapTo(LinkedHashSet()) { personId ->
            Permission(
                resource = ResourceRef(resourceId = resourceId, resourceType = resourceType),
                capabilitiesToAdd = allow[personId].orEmpty().mapTo(LinkedHashSet()) { Capability.valueOf(it) },
                capabilitiesToRemove = deny[personId].orEmpty().mapTo(LinkedHashSet()) { Capability.valueOf(it) },
                grantor = SubjectRef(subjectId = granterUserId, subjectType = SubjectType.PERSON),
                subject = SubjectRef(subjectId = personId, subjectType = SubjectType.PERSON)
            )
        }
        // The granter is named both in each Permission's grantor and in the request's user id.
        val request = UpdatePermissionsForResourcesRequest().apply {
            setPermissions(permissions)
            setUserID(granterUserId)
        }
        // The call goes through the same await as loadPermissions, so the result is handled the
        // same way.
        return await(collaborationService.updatePermissionsForResources(request))
    }

    /**
     * The continuation may be resumed only once, so the first onNext or onError ends the wait. A
     * success wraps the response's result in Resource.success, and an error wraps the throwable in
     * Resource.error.
     */
    private suspend fun <T> await(call: Observable<ClientResponse<T>>): Resource<T> =
        suspendCoroutine { continuation ->
            call.subscribe(
                onNext = { continuation.resume(Resource.success(it.result)) },
                onError = { continuation.resume(Resource.error(it)) }
            )
        }
}
