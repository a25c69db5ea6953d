/*
 * Pairs an optional list of id strings with a ResourceType; both default to null when the input
 * omits them.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealLocatorRef(
    var ids: List<String>? = null,
    var type: ResourceType? = null
) : Model<DealLocatorRef>(serializer()), JavaIoSerializable
