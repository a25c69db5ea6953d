/*
 * Holds optional search criteria as nullable lists of strings, ints or longs, plus one map from
 * string to StringValuesWithLogicType for listing details. Every field is mutable and defaults to
 * null, so callers set only the criteria they need. The class passes its generated serializer to
 * Model and also implements JavaIoSerializable.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import apiv3.gen.common.utils.StringValuesWithLogicType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PartialSearchQuery(
    var addressSubqueries: List<String>? = null,
    var addresses: List<String>? = null,
    var bedrooms: List<Int>? = null,
    var buildingAddresses: List<String>? = null,
    var buildingNames: List<String>? = null,
    var cities: List<String>? = null,
    var descriptionPhrases: List<String>? = null,
    var features: List<String>? = null,
    var freeTextSubqueries: List<String>? = null,
    var listingDetailsAllowPartialMatch: Map<String,StringValuesWithLogicType>? = null,
    /**
     * List of location ids
     */
    var locationIds: List<Long>? = null,
    var managementCompanies: List<String>? = null,
    var mrisIds: List<String>? = null,
    var neighborhoods: List<String>? = null,
    var schoolNames: List<String>? = null,
    var streetPhrases: List<String>? = null,
    var streets: List<String>? = null,
    var zipCodes: List<String>? = null
): Model<PartialSearchQuery>(serializer()),JavaIoSerializable{
    /**
     * This companion object holds the plugin-generated serializer() that the constructor passes to
     * Model.
     */
    companion object
}
