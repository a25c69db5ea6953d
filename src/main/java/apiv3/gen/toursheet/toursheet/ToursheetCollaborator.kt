/*
 * Holds one collaborator's display name, email, first and last name, image path and person
 * identifier, all optional strings; the personID property is written and read under the serialized
 * name personId.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ToursheetCollaborator(
		var displayName: String? = null,
		var email: String? = null,
		var firstName: String? = null,
		var imagePath: String? = null,
		var lastName: String? = null,
		@SerialName("personId")
		var personID: String? = null
) : Model<ToursheetCollaborator>(ToursheetCollaborator.serializer()), JavaIoSerializable {

	companion object; 
}
