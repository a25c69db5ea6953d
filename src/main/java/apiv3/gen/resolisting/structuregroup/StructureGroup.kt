/*
 * Serializable model of a structure's level names and story counts.
 */
package apiv3.gen.resolisting.structuregroup

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so missing keys decode as null.
 */
@Serializable
class StructureGroup(
    var levels: List<String>? = null,
    var stories: Double? = null,
    var storiesTotal: Double? = null,
) : Model<StructureGroup>(serializer()), JavaIoSerializable {

    companion object {
    }
}
