/*
 * Serializable response whose only field is a nullable ResponseStatus, which stays null when the
 * input lacks it.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchRelationsResponse(
    var status: ResponseStatus? = null,
) : Model<SearchRelationsResponse>(serializer()), JavaIoSerializable {
    companion object
}
