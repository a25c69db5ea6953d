/*
 * Serializable pairing of a section's identifier and name, both nullable, with sectionID stored
 * under the key sectionId.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CategoryPair(
  @SerialName("sectionId")
  public var sectionID: String? = null,
  public var sectionName: String? = null
) : Model<CategoryPair>(CategoryPair.serializer()), JavaIoSerializable {
  public companion object
}
