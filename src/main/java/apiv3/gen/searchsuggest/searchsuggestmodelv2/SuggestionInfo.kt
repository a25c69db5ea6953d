package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import apiv3.gen.agentintelligence.models.EntityType
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Information about location entity for single Suggestion
 */
@Serializable
class SuggestionInfo(
    var city: String? = null,
    var compassPropertyId: String? = null,
    var entityType: EntityType? = null,
    var lastStatusChangeDate: Long? = null,
    var listingIdSHA: String? = null,
    var listingStatus: ListingStatus? = null,
    var listingType: ListingType? = null,
    var schoolDistrictId: String? = null,
    var sourceFeed: String? = null,
    var state: String? = null,
    var withBoundary: Boolean? = null,
    var zipCode: String? = null
) : Model<SuggestionInfo>(serializer()), JavaIoSerializable
