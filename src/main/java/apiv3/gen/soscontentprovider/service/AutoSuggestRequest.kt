package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.MarketListSerializer
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a request may leave out any field, including markets.
 */
@Serializable
class AutoSuggestRequest() : Model<AutoSuggestRequest>(AutoSuggestRequest.serializer()), JavaIoSerializable {
    var contentNamespace: String? = null

    // Encoded by a dedicated list serializer rather than the default list one.
    @Serializable(with = MarketListSerializer::class)
    var markets: List<String>? = null
    var query: String? = null
    var userId: String? = null

    companion object
}
