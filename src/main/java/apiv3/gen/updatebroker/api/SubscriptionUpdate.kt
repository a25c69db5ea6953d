/*
 * Carries Subscription's three fields plus idsToUpdate, a list of ids; every field is nullable and
 * defaults to null, so any subset may be set.
 */
package apiv3.gen.updatebroker.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SubscriptionUpdate(
    var appFeature: String? = null,
    var identifierValue: String? = null,
    var idsToUpdate: List<String>? = null,
    var lastReadValue: Long? = null,
) : Model<SubscriptionUpdate>(serializer()), JavaIoSerializable {
    companion object
}
