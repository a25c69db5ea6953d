/*
 * Bundles a toursheet's ACL, document metadata, content and version into one serializable record;
 * every field is nullable and defaults to null, so input that omits any field still decodes.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import apiv3.gen.docstore.ttypes.DocumentMetadata
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Toursheet(
		var acl: ACL? = null,
		var metadata: DocumentMetadata? = null,
		var toursheet: ToursheetContent? = null,
		var version: Int? = null
) : Model<Toursheet>(Toursheet.serializer()), JavaIoSerializable {

	companion object; 
}
