/*
 * Response model for merged CRM activity feeds; each field is nullable and defaults to null, so
 * keys missing from the input decode as null.
 */
package apiv3.gen.mobilebackendcrm.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This annotation generates the serializer() that is passed to the Model base class.
 */
@Serializable
class MergedFeedResponse
    (
    var activityMap: Map<String, List<CrmActivityFeed>>? = null,
    var endId: kotlin.String? = null,
    var status: apiv3.gen.common.base.ResponseStatus? = null,
) : Model<MergedFeedResponse>(serializer()), JavaIoSerializable {
    companion object
}
