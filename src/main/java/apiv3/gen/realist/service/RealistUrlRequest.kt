package apiv3.gen.realist.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.propertytype.PropertyType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Request options when generating Realist URL
 * @property [address] address for which to generate URL
 * @property [taxId] tax ID for which to generate URL
 * @property [countyFipsCode] county Fips code for which to generate URL
 * @property [userId] userId for which to generate URL
 * @property [userType] userType for which to generate URL
 * @property [pdf] whether a PDF is requested
 * @property [userTypeOverrides] user type overrides for which to generate URL
 * @property [unitNumber] unit of the address, for a unit in a building
 * @property [isBuilding] whether the report is on a whole building
 * @property [propertyType] the property's type
 */
@Serializable
class RealistUrlRequest(
    var address: String? = null,
    var countyFipsCode: String? = null,
    var pdf: Boolean? = null,
    var taxId: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<String, UserType?>? = null,
    var unitNumber: String? = null,
    var isBuilding: Boolean? = null,
    var propertyType: PropertyType? = null,
) : Model<RealistUrlRequest>(serializer()), JavaIoSerializable
