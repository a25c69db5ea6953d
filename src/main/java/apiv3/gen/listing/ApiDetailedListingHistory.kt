/*
 * Wraps an optional list of ApiHistoryLine entries, null when absent, serialized with
 * kotlinx.serialization through the Model base.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class ApiDetailedListingHistory(
    var data: List<ApiHistoryLine>? = null,
) : Model<ApiDetailedListingHistory>(serializer()),
                           JavaIoSerializable {

    public companion object {

    }

}
