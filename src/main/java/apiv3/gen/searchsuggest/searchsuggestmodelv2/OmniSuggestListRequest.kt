/*
 * Holds the optional fields of a suggestion-list request as a kotlinx-serializable model, where
 * every field starts as null. @JvmField exposes each field directly to Java, and four fields also
 * have setters that assign the value as given.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import apiv3.gen.listing.ListingType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class OmniSuggestListRequest : Model<OmniSuggestListRequest>(serializer()), JavaIoSerializable {
    @JvmField
    @SerialName("anonymousId")
    public var anonymousID: String? = null

    @JvmField
    public var experiments: kotlin.collections.List<String>? = null

    @JvmField
    public var infoFields: kotlin.collections.List<SuggestionInfoField?>? = null

    @JvmField
    public var limitToGeos: kotlin.collections.List<String>? = null

    @JvmField
    public var limits: kotlin.collections.Map<String, Double>? = null

    @JvmField
    public var listingTypes: kotlin.collections.List<ListingType?>? = null

    @JvmField
    public var roles: kotlin.collections.List<Role>? = null

    @JvmField
    @SerialName("userId")
    public var userID: String? = null

    /**
     * Keeps the caller's list reference without copying it, and null resets the field to its
     * default.
     */
    public fun setLimitToGeos(limitToGeos: kotlin.collections.List<String>?) {
        this.limitToGeos = limitToGeos
    }

    public fun setLimits(limits: kotlin.collections.Map<String, Double>?) {
        this.limits = limits
    }

    public fun setListingTypes(listingTypes: kotlin.collections.List<ListingType?>?) {
        this.listingTypes = listingTypes
    }

    public fun setUserID(userID: String?) {
        this.userID = userID
    }

    public companion object
}
