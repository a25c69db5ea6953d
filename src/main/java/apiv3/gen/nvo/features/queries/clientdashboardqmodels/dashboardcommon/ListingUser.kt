/*
 * Serializable user summary holding an avatar URL, display, first and last names, and an id; each
 * field defaults to null, so any may be absent.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingUser(
    var avatarUrl: String? = null,
    var displayName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var userId: String? = null
) : Model<ListingUser>(serializer()), JavaIoSerializable {
    companion object {
    }
}
