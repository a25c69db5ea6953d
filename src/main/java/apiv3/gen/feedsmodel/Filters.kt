/*
 * Filter criteria as four optional lists of actor, object and target ids plus event types, each
 * event type encoded through EventType's code serializer.
 */
package apiv3.gen.feedsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Filters(
    var actorIds: List<String>? = null,
    var eventTypes: List<@Serializable(with = EventType.CodeLookup.CodeSerializer::class) EventType?>? = null,
    var objectIds: List<String>? = null,
    var targetIds: List<String>? = null
) : Model<Filters>(serializer()), JavaIoSerializable
