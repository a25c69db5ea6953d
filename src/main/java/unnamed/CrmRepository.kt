package unnamed

import apiv3.gen.soup.models.EntityType
import com.cydevex.corelibrary.models.Resource

/** Looks a person up among the user's CRM contacts. */
interface CrmRepository {
    /**
     * The id of the first contact that matches value (a person id when byPersonId, else an
     * address), or an empty string when none matches.
     */
    suspend fun checkContactExistsInCRM(value: String, byPersonId: Boolean, type: EntityType): Resource<String>
}
