package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Things that drive the intermediate steps of the comps-builder: search query and search results.
 */
@Serializable
class CompsBuilderInputs(
    @SerialName("cqbId") var cqbID: String? = null,
    /**
     * A CQB query that will be used to search for comps.
     */
    @Serializable(with = SearchQuerySerializer::class) var searchQuery: SearchQuery? = null,
    /**
     * A result of the search for comps
     */
    var searchResults: List<ProcessedListing>? = null
) : Model<CompsBuilderInputs>(CompsBuilderInputs.serializer()), JavaIoSerializable
