/*
 * Wraps an optional list of DealCollaborator entries under data for serialization.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealCollaborators(
    var data: List<DealCollaborator>? = null
): Model<DealCollaborators>(serializer()), JavaIoSerializable
