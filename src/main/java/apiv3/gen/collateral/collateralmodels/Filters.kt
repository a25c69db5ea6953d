/*
 * Groups one nullable list of filter entries per facet kind with an overall result count; the
 * generated serializer is handed to the Model base, and the class is also marked
 * JavaIoSerializable.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null rather than an
 * empty list; callers must null-check each list before use.
 */
@Serializable
class Filters(
    var categoryFilters: MutableList<CategoryFilter>? = null,
    var channelFilters: MutableList<ChannelFilter>? = null,
    var dimensionFilters: MutableList<DimensionFilter>? = null,
    var emailDesignFilters: MutableList<EmailDesignFilter>? = null,
    var foldTypeFilters: MutableList<FoldTypeFilter>? = null,
    var geoFilters: MutableList<GeoFilter>? = null,
    var hasLayoutsFilters: MutableList<HasLayoutsFilter>? = null,
    var marketFilters: MutableList<MarketFilter>? = null,
    var orientationFilters: MutableList<OrientationFilter>? = null,
    var printPageSideFilters: MutableList<PrintPageSideFilter>? = null,
    var printTypeFilters: MutableList<PrintTypeFilter>? = null,
    var socialMediaFormatFilters: MutableList<SocialMediaFormatFilter>? = null,
    var totalResultCount: Int? = null
) : Model<Filters>(Filters.serializer()), JavaIoSerializable
