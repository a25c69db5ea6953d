/*
 * Serializable model naming a collaborator by display, first and last name; each field is nullable
 * and defaults to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CollaboratorFacet(
    public var displayName: String? = null,
    public var firstName: String? = null,
    public var lastName: String? = null
) : Model<CollaboratorFacet>(serializer()), JavaIoSerializable
