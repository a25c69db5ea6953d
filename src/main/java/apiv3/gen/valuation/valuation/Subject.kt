/*
 * Holds a subject's address, room counts, square footage, listing type, neighborhood and
 * ownership, all nullable with null defaults.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName keeps the serialized key as listingIdSHA, while the Kotlin property is spelled
 * listingIDSHA.
 */
@Serializable
class Subject(
    var address: String? = null,
    var bathrooms: Double? = null,
    var bedrooms: Int? = null,
    var buildingAddress: String? = null,
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null,
    var listingType: Int? = null,
    var neighborhood: String? = null,
    var ownership: String? = null,
    var squareFeet: Int? = null,
) : Model<Subject>(Subject.serializer()), JavaIoSerializable
