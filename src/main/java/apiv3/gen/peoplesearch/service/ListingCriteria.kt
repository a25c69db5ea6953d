/*
 * Serializable set of listing filters whose enum fields use custom lookup serializers instead of
 * enum names, while the lists, the flag and the nested PriceRange use default serialization.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingCriteria (
	@Serializable(with = ContactType.Lookup.Serializer::class) var contactType: ContactType? = null,
	var listingLocationIds: MutableList<String>? = null,
	@Serializable(with = ListingStatus.CodeLookup.Serializer::class) var listingStatus: ListingStatus? = null,
	@Serializable(with = ListingType.CodeLookup.Serializer::class) var listingType: ListingType? = null,
	var matchAllLocations: Boolean? = null,
	var priceRange: PriceRange? = null,
	var propertyTypeIds: MutableList<String>? = null
): JavaIoSerializable, Model<ListingCriteria>(serializer())
{
	/**
	 * The no-arg constructor builds an empty filter with every field null.
	 */
	constructor(): this(
		contactType = null,
		listingLocationIds = null,
		listingStatus = null,
		listingType = null,
		matchAllLocations = null,
		priceRange = null,
		propertyTypeIds = null,
	)
}
