/*
 * Holds a mutable, serializable set of inputs under a cma package. Every property is nullable and
 * starts as null, so a new instance is empty and callers set only the parts they have. The class
 * passes its own generated serializer to Model and also implements JavaIoSerializable, so the same
 * object works with kotlinx serialization and with Java serialization.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.aivaluation.adjustments.Adjustment
import apiv3.gen.aivaluation.adjustments.AdjustmentFeedback
import apiv3.gen.assetlibrary.assetlibrarymodels.Asset
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.trendchart.trendchartservice.QueryParams
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentInputs : Model<AgentInputs>(serializer()), JavaIoSerializable {
    var adjustmentFeedback: MutableMap<String, AdjustmentFeedback>? = null

    /**
     * Elements may be null here, as in compIds, unlike the non-null elements of assets and comps.
     */
    var agentIds: MutableList<String?>? = null

    var appliedAdjustments: MutableMap<String, MutableList<Adjustment>>? = null

    var assets: MutableList<Asset>? = null

    var chartQuery: QueryParams? = null

    var clientIds: MutableList<CmaClient>? = null

    var compIds: MutableList<String?>? = null

    var compSearchParams: MutableMap<String, String>? = null

    /**
     * Encoded by SearchQuerySerializer rather than SearchQuery's default serializer, so changes to
     * that serializer change this field's format.
     */
    @Serializable(with = SearchQuerySerializer::class)
    var compSearchQuery: SearchQuery? = null

    var comps: MutableList<Comp>? = null

    var compsNotes: MutableMap<String, String>? = null

    var compsOrder: CompsOrder? = null

    var customListings: MutableList<ProcessedListing>? = null

    /**
     * Kept separately from origDisplayListings, and nothing in this class keeps the two maps in
     * step.
     */
    var editedDisplayListings: MutableMap<String, DisplayListing>? = null

    /**
     * Nullable, so an unset value stays distinct from false.
     */
    var isManualCompsSearch: Boolean? = null

    var lotSizeUnit: LotSizeUnit? = null

    var marketReportSettings: MarketReportSettings? = null

    var netsheets: NetSheets? = null

    var origDisplayListings: MutableMap<String, DisplayListing>? = null

    var presentationalSettings: PresentationalSettings? = null

    var price: PriceEstimate? = null

    var priceEstimateFeedback: PriceEstimateFeedback? = null

    var remarks: String? = null

    var selectListingAttributes: MutableList<CustomListingAttribute>? = null

    var subjectProperty: ProcessedListing? = null

    var title: String? = null

    var upgradeRecommendation: UpgradeRecommendation? = null
}
