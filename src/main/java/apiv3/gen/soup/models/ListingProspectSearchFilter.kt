/*
 * Holds an optional filter for listing-prospect searches and passes this class's generated
 * serializer to the Model base.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Every field defaults to null; each activity type and the scope go through their enums' code
 * serializers, and the id list through StringListSerializer.
 */
@Serializable class ListingProspectSearchFilter(
val activityTypes: List<@Serializable(with = ListingProspectActivityType.ValueLookup.ValueSerializer::class) ListingProspectActivityType?>? = null,
@Serializable(with = StringListSerializer::class) val listingIdSHAs: List<String>? = null,
@Serializable(with = ListingProspectSearchScope.Lookup.ListingProspectSearchScopeSerializer::class) val scope: ListingProspectSearchScope? = null
) : Model<ListingProspectSearchFilter>(ListingProspectSearchFilter.serializer()), JavaIoSerializable {
    companion object {

    }
}
