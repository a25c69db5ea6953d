/*
 * Describes one viewer of a profile: an agent, a search result, a view count and a Long
 * lastViewedAt.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a missing value is not zero.
 */
@Serializable
class ProfileViewer(
        var agent: AgentSynopsis? = null,
        var lastViewedAt: Long? = null,
        var result: SearchResult? = null,
        var viewCount: Int? = null
):Model<ProfileViewer>(ProfileViewer.serializer()), JavaIoSerializable
{
    //region Nested classes:
    companion object {
    }
    //endregion Nested classes:

}
