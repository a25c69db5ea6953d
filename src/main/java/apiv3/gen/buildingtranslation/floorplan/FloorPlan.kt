/*
 * A serializable floor-plan record whose properties are all nullable and start as null; it passes
 * its generated serializer to the Model base class and is also JavaIoSerializable.
 */
package apiv3.gen.buildingtranslation.floorplan

import apiv3.Model
import apiv3.gen.translationcommon.media.Media
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FloorPlan : Model<FloorPlan>(FloorPlan.serializer()), JavaIoSerializable{

    var bathrooms: Bathrooms? = null

    var bedrooms: Bedrooms? = null

    var date: Date? = null

    var floorPlans: List<Media>? = null

    

    var listingIdSHA: String? = null

    

    var pageLink: String? = null

    var price: Price? = null

    /**
     * Written as the enum's integer code rather than its name, using the custom serializer nested
     * in Source.
     */
    @Serializable(with = Source.ValueLookup.Serializer::class)
    var source: Source? = null

    var squareFeet: SquareFeet? = null

    var status: Status? = null

    var unitNumber: String? = null

    companion object

}
