/*
 * Holds request fields that are all nullable and default to null, so an empty constructor call is
 * valid.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is passed to Model, which is typed to this same class.
 */
@Serializable
class ClearBadgesRequest(
    var appVersion: String? = null,
    var customersUserId: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var savedSearchId: String? = null,
    var userId: String? = null
) : Model<ClearBadgesRequest>(serializer()), JavaIoSerializable
