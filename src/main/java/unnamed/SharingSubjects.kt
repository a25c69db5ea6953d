package unnamed

import apiv3.gen.permissions.aggregatorapi.ResultsForPersonsPermissionsForResources
import com.cydevex.compass.sharing.dto.ShareSubjectDto

/** Share subjects from the permissions service's answer. */
object SharingSubjects {

    /**
     * The people with access to [resourceId], each with the highest role its capabilities on the
     * resource give (NONE when none the filter knows), and the name and picture the answer holds.
     */
    fun mapSharingSubjects(
        resourceId: String,
        results: ResultsForPersonsPermissionsForResources?,
        filter: ShareSubjectFilter
    ): List<ShareSubjectDto> {
        return results?.resourceIDToPersonIds?.get(resourceId).orEmpty().map { personId ->
            val capabilities = results?.aggregatedData?.mapPersonToPermissions?.get(personId)
                ?.resourceIdToPathedObjectPermissions?.get(resourceId).orEmpty()
                .flatMap { it.objectPermission?.capabilities.orEmpty() }
            val role = filter.resolveRole(filter.resourceType, capabilities)
            val person = results?.aggregatedData?.people?.get(personId)
            ShareSubjectDto(personId, role, person?.displayName().orEmpty(), person?.avatarURL)
        }
    }
}
