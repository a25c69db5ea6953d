package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.listing.ListingType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * listingTypes can be null, and so can each entry in it, so callers must check both before use.
 */
@Serializable
class LocaleResponse() : Model<LocaleResponse>(serializer()), JavaIoSerializable {

    /**
     * The display name of the locale.
     */
    @JvmField
    var displayName: String? = null

    /**
     * The geoId of the locale.
     */
    @JvmField
    var geoId: String? = null

    /**
     * The supported listing types for the locale.
     */
    @JvmField
    var listingTypes: MutableList<ListingType?>? = null

    companion object {
    }

}
