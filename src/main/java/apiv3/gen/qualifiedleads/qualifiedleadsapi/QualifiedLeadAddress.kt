/*
 * Holds one address with location, size, move-in, rent-by and sell-timing fields, passing its
 * kotlinx-generated serializer to Model. The propertyType field uses the serializer nested in
 * QualifiedLeadPropertyType.CodeLookup, and timeframeToSell uses the one in
 * QualifiedLeadTimeframe.Lookup, instead of kotlinx's default encoding.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so an instance can be built with no arguments, and kotlinx
 * decoding treats each field as optional.
 */
@Serializable
class QualifiedLeadAddress(
    var city: String? = null,
    var country: String? = null,
    var id: String? = null,
    var label: String? = null,
    var moveInEnd: Long? = null,
    var moveInStart: Long? = null,
    var neighborhood: String? = null,
    var numBaths: Double? = null,
    var numBathsDeprecated: Double? = null,
    var numBeds: Int? = null,
    var numSquareFeet: Int? = null,
    @Serializable(with = QualifiedLeadPropertyType.CodeLookup.Serializer::class)
    var propertyType: QualifiedLeadPropertyType? = null,
    var rentByEnd: Long? = null,
    var rentByStart: Long? = null,
    var state: String? = null,
    var street1: String? = null,
    var street2: String? = null,
    @Serializable(with = QualifiedLeadTimeframe.Lookup.Serializer::class)
    var timeframeToSell: QualifiedLeadTimeframe? = null,
    var zip: String? = null
): Model<QualifiedLeadAddress>(serializer()), JavaIoSerializable
