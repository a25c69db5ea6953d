/*
 * A mutable request model whose eleven fields are all nullable and start as null. Its generated
 * kotlinx serializer is handed to the Model base class, and the class also implements
 * JavaIoSerializable.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class FindAvailablePhoneNumbersRequest: Model<FindAvailablePhoneNumbersRequest>(FindAvailablePhoneNumbersRequest.serializer()), JavaIoSerializable {
    var appVersion: String? = null
    var areaCode: Int? = null
    var city: String? = null
    var isMobileApp: Boolean? = null
    var limit: Int? = null
    var matchFilter: apiv3.gen.notificationphonenumber.service.MatchFilter? = null
    /**
     * The roles list uses the Role type from the user package, not a type defined in this package.
     */
    var roles: List<apiv3.gen.user.user.Role>? = null
    var searchTerm: String? = null
    var searchType: apiv3.gen.notificationphonenumber.service.SearchType? = null
    var userEmail: String? = null
    var userId: String? = null
}
