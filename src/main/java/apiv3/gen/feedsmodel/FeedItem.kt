/*
 * Holds one feed entry for serialization: every field is nullable and defaults to null, and
 * eventType is encoded through EventType's code serializer.
 */
package apiv3.gen.feedsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its generated serializer to Model.
 */
@Serializable
class FeedItem(
    var actorId: String? = null,
    var content: String? = null,
    @Serializable(with = EventType.CodeLookup.CodeSerializer::class)
    var eventType: EventType? = null,
    var externalId: String? = null,
    var id: String? = null,
    var objectId: String? = null,
    var occurredAt: Long? = null,
    var seen: Boolean? = null,
    var targetId: String? = null
) : Model<FeedItem>(serializer()), JavaIoSerializable
