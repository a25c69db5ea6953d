/*
 * Holds one hot sheet as it is encoded to or decoded from the API with kotlinx.serialization.
 * Every property is nullable and defaults to null, so keys missing from the input decode without
 * error. The class passes its generated serializer to Model and also implements
 * JavaIoSerializable.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import apiv3.Model
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class HotSheet(
    public var editedOnDesktop: Boolean? = null,
    public var id: String? = null,
    public var lastViewedTimestamp: Long? = null,
    public var listings: List<HotSheetListing>? = null,
    public var metrics: List<StatusOrChangeMetric>? = null,
    @SerialName(`value` = "migratedFromMW")
    public var migratedFromMw: Boolean? = null,
    public var name: String? = null,
    public var nslvListings: Int? = null,
    @Serializable(with = SearchQuerySerializer::class)
    public var searchQuery: SearchQuery? = null,
    public var searchSummary: String? = null,
    public var timePeriodHours: Int? = null,
    public var totalListings: Int? = null,
    /** The most listings the sheet's search holds. */
    public var limit: Int? = null,
    /** True while the server is still building the sheet. */
    public var busy: Boolean? = null,
    public var description: String? = null,
) : Model<HotSheet>(Companion.serializer()), JavaIoSerializable {
  public companion object
}
