/*
 * Holds the detailed part of a processed listing as a kotlinx.serialization model, passing its
 * generated serializer to the Model base and implementing JavaIoSerializable. Every property is a
 * nullable var defaulting to null. Three string lists are read and written through
 * StringListSerializer, and two Boolean flags map to JSON keys ending in "YN".
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import apiv3.gen.image.nonimagemedia.MediaInfo
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetails
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory
import apiv3.gen.propertytype.PropertyType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * A key missing from the input leaves its property null. For example, a payload holding only
 * "waterfrontYN": true sets waterfrontYn to true and leaves seniorCommunityYn null.
 */
@Serializable
class DetailedInfo(
    var access: String? = null,
    var agentOnlyInfo: AgentOnlyInfo? = null,
    @Serializable(with = StringListSerializer::class)
    var amenities: List<String>? = null,
    var apartmentLayout: String? = null,
    var assessorDetails: AssessorDetails? = null,
    var attachments: List<MediaInfo>? = null,
    var buildingAge: String? = null,
    var buildingServiceLevel: String? = null,
    var furnished: String? = null,
    var keyDetails: List<StringKeyValuePair>? = null,
    var listingDetails: List<ListingDetailsCategory>? = null,
    @Serializable(with = StringListSerializer::class)
    var outdoorSpace: List<String>? = null,
    var petPolicy: PetPolicy? = null,
    var propertyType: PropertyType? = null,
    var regionalKeyDetails: List<StringKeyValuePair>? = null,
    @Serializable(with = StringListSerializer::class)
    var schoolIds: List<String>? = null,
    var schools: List<SchoolInfo>? = null,
    @SerialName("seniorCommunityYN")
    var seniorCommunityYn: Boolean? = null,
    var sharesPolicy: String? = null,
    var totalParkingSpaces: Int? = null,
    var wallsPolicy: String? = null,
    @SerialName("waterfrontYN")
    var waterfrontYn: Boolean? = null
) : Model<DetailedInfo>(serializer()), JavaIoSerializable {
    /**
     * Builds an instance with every property null by passing null for access and defaulting the
     * rest.
     */
    constructor() : this(null)
}
