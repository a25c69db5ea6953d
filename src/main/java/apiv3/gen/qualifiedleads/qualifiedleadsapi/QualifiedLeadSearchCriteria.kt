/*
 * Holds optional filters for a qualified-lead search as a serializable model, with every field
 * starting as null. The source type goes through its enum's integer serializer.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class QualifiedLeadSearchCriteria() : Model<QualifiedLeadSearchCriteria>(serializer()), JavaIoSerializable {
	var city : String? = null
	var maxLotSize : Int? = null
	var maxPrice : Long? = null
	var maxSqFt : Int? = null
	var maxYearBuilt : Int? = null
	var minBaths : Double? = null
	var minBathsDeprecated : Int? = null
	var minBeds : Int? = null
	var minLotSize : Int? = null
	var minPrice : Long? = null
	var minSqFt : Int? = null
	var minYearBuilt : Int? = null
	var propertyTypes : MutableList<@Serializable(with = QualifiedLeadPropertyType.CodeLookup.Serializer::class) QualifiedLeadPropertyType?>? = null
	/**
	 * The source type is encoded as the enum's integer code, so ZILLOW is written as 3, and an
	 * integer with no matching constant reads back as null.
	 */
	@Serializable(with = QualifiedLeadSourceType.Lookup.Serializer::class)
	var sourceType : QualifiedLeadSourceType? = null
	var state : String? = null
	var zip : String? = null

}
