/*
 * Holds the parameters of a request to load listings: which listings to pick, by several kinds of
 * id or by a start/num window and sort order, what optional data to add or drop, and who is
 * asking. Every field is nullable with a null default, and the kotlinx serializer is handed to
 * Model.
 */
package apiv3.gen.listingtranslation.listingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.messier.helpers.ClientPurpose
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TranslationLoadListingsRequest(
    var clientPurpose: ClientPurpose? = null,
    var compassPropertyIds: MutableList<Long>? = null,
    var experiments: MutableList<String>? = null,
    var feedListingIds: MutableList<String>? = null,
    @SerialName("listingIdSHAs")
    var listingIDSHAs: MutableList<String>? = null,
    /**
     * select num listings starting at start
     */
    var num: Int? = null,
    var optionalFieldsToExclude: MutableList<OptionalOptOutField?>? = null,
    var optionalFieldsToInclude: MutableList<OptionalField?>? = null,
    var sortOrder: SORT_ORDER? = null,
    /**
     * select num listings starting at start
     */
    var start: Int? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<String, UserType?>? = null,
) : Model<TranslationLoadListingsRequest>(serializer()), JavaIoSerializable {
    companion object
}
