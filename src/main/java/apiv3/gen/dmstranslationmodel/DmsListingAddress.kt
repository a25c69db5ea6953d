/*
 * Holds the four optional parts of a listing address as mutable fields, serialized through the
 * generated serializer passed to Model.
 */
package apiv3.gen.dmstranslationmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Address of a listing.
 */
@Serializable
public class DmsListingAddress : Model<DmsListingAddress>(
    serializer()
), JavaIoSerializable {
    public var city: String? = null
    public var propertyAddress: String? = null
    public var state: String? = null
    public var zipcode: String? = null
}
