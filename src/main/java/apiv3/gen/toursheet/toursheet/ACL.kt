/*
 * Pairs an optional owner with an optional collaborator list, and hands the plugin-generated
 * serializer to Model for encoding.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ACL(
		var collaborators: List<ToursheetCollaborator>? = null,
		var owner: ToursheetCollaborator? = null
) : Model<ACL>(ACL.serializer()), JavaIoSerializable {

	companion object; 
}
