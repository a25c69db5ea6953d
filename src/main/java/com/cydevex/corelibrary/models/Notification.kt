/*
 * Holds a notification's identifiers as mutable nullable fields, all defaulting to null, so a
 * payload that omits any key still decodes. The generated serializer is passed to the base Model.
 */
package com.cydevex.corelibrary.models

import androidx.annotation.Keep
import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.payloads.boardactivity.Action
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Keep
class Notification : Model<Notification>(serializer()), JavaIoSerializable {

    /**
     * These three typed fields, here and at boardActivityType and resourceType, decode through the
     * named custom serializers instead of their types' defaults.
     */
    @Serializable(with = DeliverableType.CodeLookup.Serializer::class)
    var deliverableType: DeliverableType? = null
    var deliverableId: String? = null
    var dealId: String? = null

    @Serializable(with = Action.Lookup.Serializer::class)
    var boardActivityType: Action? = null
    var boardId: String? = null
    var savedSearchId: String? = null
    var listingIdSHA: String? = null
    var buildingId: String? = null

    @Serializable(with = ResourceType.Companion.Serializer::class)
    var resourceType: ResourceType? = null
    var resourceId: String? = null
    var crmId: String? = null

    companion object {
        /**
         * Fixed version for Java serialization; changing it makes previously serialized instances
         * fail to deserialize.
         */
        private const val serialVersionUID = 1L
    }
}
