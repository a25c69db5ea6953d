/*
 * Serializable data holder for a phone number offered as available, with its location fields and
 * address-requirement text.
 */
package apiv3.gen.notificationphonenumber.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and starts as null, so a field missing from decoded input stays null.
 */
@Serializable
class AvailablePhoneNumber: Model<AvailablePhoneNumber>(serializer()), JavaIoSerializable  {
    var addressRequirements: String? = null
    var friendlyName: String? = null
    var isoCountry: String? = null
    var locality: String? = null
    var phoneNumber: String? = null
    var postalCode: String? = null
    var region: String? = null

    companion object
}
