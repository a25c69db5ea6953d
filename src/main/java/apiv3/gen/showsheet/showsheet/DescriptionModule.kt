/*
 * Holds description text and an inclusion flag, both nullable and null until set or deserialized.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class DescriptionModule: Model<DescriptionModule>(serializer()), JavaIoSerializable {
    var description: String? = null
    var isIncluded: Boolean? = null

    companion object
}
