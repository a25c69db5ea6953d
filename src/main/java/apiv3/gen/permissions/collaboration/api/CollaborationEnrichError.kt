/*
 * Describes one enrich failure: the enrich option involved, an error code and message, and the
 * affected ResourceRef, with every field nullable and null by default.
 */
package apiv3.gen.permissions.collaboration.api

import apiv3.Model
import apiv3.gen.common.application.ResourceRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollaborationEnrichError (

    @Serializable(with = CollaborationEnrichOption.OptionLookup.Serializer::class)
    var enrichOption: CollaborationEnrichOption? = null,
    var errorCode: Int? = null,
    var errorMessage: String? = null,
    var resourceRef: ResourceRef? = null

) : Model<CollaborationEnrichError>(serializer()), JavaIoSerializable {



    companion object
}
