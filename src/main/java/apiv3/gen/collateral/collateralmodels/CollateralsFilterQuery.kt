package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import apiv3.gen.designstudio.models.DesignType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * An encapsulation of a rather large collection of filters for collaterals.
 *
 * @property channelTypes The channel types to filter on.
 * @property collateralTypes The collateral types to filter on.
 * @property deleted Return only deleted collaterals.
 * @property dimensions The dimensions to filter on.
 * @property excludePrivateLegacyCanvases Exclude private legacy canvases.
 * @property foldTypes The fold types to filter on.
 * @property hasLayouts Whether the collateral has layouts.
 * @property includeDeleted Whether deleted collaterals are included.
 * @property isBifold Toggles filtering of post cards between bifold and non-bifold.
 * @property isCms Filters on CMS collaterals.
 * @property isEddmCompatible The EDDM Compatibility to filter on.
 * @property isMyCollaterals Whether to filter on the user's own collaterals.
 * @property isPublished Whether or not the collateral has been published.
 * @property isScheduledTemplate Filters on scheduled templates.
 * @property legacyDesignIds The legacy design ids to filter on.
 * @property legacyDesignTypes The legacy design types to filter on.
 * @property legacyShowInHome Filter the collateral by the `showInHome` property.
 * @property listingIds The IDs of listings to filter on.
 * @property orientations The orientations to filter on.
 * @property printPageSide The page side to filter on.
 * @property printType The print type to filter on.
 * @property publishAgents The agents to filter on.
 * @property publishCategories The categories to filter on.
 * @property publishGeos The geos to filter on.
 * @property publishGroups The publish groups to filter on.
 * @property publishMarkets The markets to filter on.
 * @property publishTeams The teams to filter on.
 * @property textSearchOnTitle An optional text search on the title.
 * @property timeRangeFilter The time range filter to apply.
 * @property userCreatedTagSets The sets of user-created tags to filter on.
 * @property userCreatedTags The user provided tags to filter on.
 */
@Serializable
public class CollateralsFilterQuery(
    public var channelTypes: List<Channel?>? = null,
    public var collateralTypes: List<CollateralType?>? = null,
    public var deleted: Boolean? = null,
    public var dimensions: List<Dimensions>? = null,
    public var excludePrivateLegacyCanvases: Boolean? = null,
    public var foldTypes: List<FoldType?>? = null,
    public var hasLayouts: Boolean? = null,
    public var includeDeleted: Boolean? = null,
    public var isBifold: Boolean? = null,
    @SerialName("isCMS")
    public var isCms: Boolean? = null,
    @SerialName("isEDDMCompatible")
    public var isEddmCompatible: Boolean? = null,
    public var isMyCollaterals: Boolean? = null,
    public var isPublished: Boolean? = null,
    public var isScheduledTemplate: Boolean? = null,
    public var legacyDesignIds: List<String>? = null,
    public var legacyDesignTypes: List<DesignType?>? = null,
    public var legacyShowInHome: Boolean? = null,
    public var listingIds: List<String>? = null,
    public var orientations: List<Orientation?>? = null,
    public var printPageSide: PrintPageSide? = null,
    public var printType: PrintType? = null,
    public var publishAgents: List<String>? = null,
    public var publishCategories: List<PublishCategory>? = null,
    public var publishGeos: List<String>? = null,
    public var publishGroups: List<VisibilityScope?>? = null,
    public var publishMarkets: List<String>? = null,
    public var publishTeams: List<String>? = null,
    public var textSearchOnTitle: String? = null,
    public var timeRangeFilter: CollateralsTimeRangeFilter? = null,
    public var userCreatedTagSets: List<List<String>>? = null,
    public var userCreatedTags: List<String>? = null,
) : Model<CollateralsFilterQuery>(serializer()), JavaIoSerializable {
    // The kotlinx.serialization plugin adds the generated serializer() to this declared companion,
    // and the supertype call above relies on it. Declaring the companion explicitly, even though
    // it is empty, also lets other files add extension functions on
    // CollateralsFilterQuery.Companion. Removing it would take away that extension point, though
    // the plugin would still generate a companion for serializer(). Every filter defaults to null,
    // so an instance built with no arguments carries no filter values. Any property may be
    // reassigned after construction because each one is a var.
    public companion object
}
