/*
 * Holds the content of a toursheet as a serializable model in which every property is nullable and
 * defaults to null, so a payload may carry any subset of fields. Kotlin properties ending in "ID"
 * are mapped by @SerialName to JSON keys ending in "Id". The class passes its generated
 * serializer() to Model and also implements JavaIoSerializable.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The hostingTool, layoutType, listingFormatPreset and transitType properties are encoded and
 * decoded through the Lookup.Serializer nested in their own types rather than through a default
 * enum serializer.
 */
@Serializable
public class ToursheetContent(
    @SerialName(value = "_id")
    public var _id: String? = null,
    public var agentIds: List<String>? = null,
    @SerialName(value = "calendarId")
    public var calendarID: String? = null,
    public var clientEmailAddresses: List<String>? = null,
    @SerialName(value = "collectionId")
    public var collectionID: String? = null,
    @SerialName(value = "folderId")
    public var folderID: String? = null,
    @Serializable(with = ToursheetHostingTool.Lookup.Serializer::class)
    public var hostingTool: ToursheetHostingTool? = null,
    @SerialName(value = "isSharedWithConsumers")
    public var isSharedWithConsumers: Boolean? = null,
    @Serializable(with = ToursheetLayoutType.Lookup.Serializer::class)
    public var layoutType: ToursheetLayoutType? = null,
    public var listingFormatOptions: ToursheetListingFormatOptions? = null,
    @Serializable(with = ToursheetListingFormatPreset.Lookup.Serializer::class)
    public var listingFormatPreset: ToursheetListingFormatPreset? = null,
    public var liveVideoLink: String? = null,
    public var notes: String? = null,
    public var previewTitle: String? = null,
    @SerialName(value = "sharedCalendarId")
    public var sharedCalendarID: String? = null,
    public var startTimeMillis: Long? = null,
    public var timezone: String? = null,
    @Serializable(with = ToursheetTransitType.Lookup.Serializer::class)
    public var transitType: ToursheetTransitType? = null,
    public var waypoints: List<ToursheetWaypoint>? = null,
) : Model<ToursheetContent>(serializer()), JavaIoSerializable {
    // The serialization plugin attaches the generated serializer(), which the Model constructor
    // call above uses, to this companion.
    public companion object
}
