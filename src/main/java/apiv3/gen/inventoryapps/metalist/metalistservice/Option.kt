/*
 * Holds one selectable metadata option (code, label, display order, parent and value), plus a
 * listing type carried as a numeric code through the lookup serializer.
 */
package apiv3.gen.inventoryapps.metalist.metalistservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class Option : Model<Option>(serializer()), JavaIoSerializable {
    public var code: String? = null
    public var displayOrder: Short? = null
    public var label: String? = null
    public var listingType: @Serializable(ListingType.ValueLookup.Serializer::class) ListingType? = null
    public var parent: String? = null
    public var `value`: String? = null
}
