/*
 * Holds optional criteria for narrowing a consumer's favorite listings. Every field is null by
 * default, and the class serializes through the Model base using its own generated serializer.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class ConsumerFavoriteListingsFilter(
    var collaboratorIds: Set<String>? = null,
    var collectionIds: Set<String>? = null,
    var statusFilters: Set<@Serializable(with = ConsumerFavoriteListingsStatusFilter.ValueLookup.CodeSerializer::class) ConsumerFavoriteListingsStatusFilter?>? = null,
    var textForSearchByAddress: String? = null
 )  : Model<ConsumerFavoriteListingsFilter>(ConsumerFavoriteListingsFilter.serializer()), JavaIoSerializable {
    companion object {
    }
}
