/*
 * Serializable model pairing a nullable list of SubscriptionUpdate items with a nullable Long id;
 * both default to null.
 */
package apiv3.gen.updatebroker.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * One numbered batch of subscription updates.
 */
@Serializable
class Update(
    var items: List<SubscriptionUpdate>? = null,
    var updateId: Long? = null,
) : Model<Update>(serializer()), JavaIoSerializable {
    companion object
}
