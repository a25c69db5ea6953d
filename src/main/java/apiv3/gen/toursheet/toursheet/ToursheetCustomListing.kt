/*
 * Serializable model of a custom listing: a name, an address and an optional latitude/longitude
 * pair, with every field nullable.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ToursheetCustomListing(
    public var address: String? = null,
    public var latitude: Double? = null,
    public var longitude: Double? = null,
    public var name: String? = null,
) : Model<ToursheetCustomListing>(serializer()), JavaIoSerializable {
    /**
     * The Model call above uses the serializer() generated on this companion.
     */
    public companion object
}
