/*
 * Holds one translated-listing search response (facets, processed listings, a paging cursor,
 * status and result counts) as nullable properties that default to null, so fields missing from
 * the input decode as null; its generated serializer is passed to the Model base.
 */
package apiv3.gen.searchtranslation.searchtranslationapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.searchcommon.FacetResult
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TranslationListSearchResponse(
  var facets: List<FacetResult>? = null, var isResponseFromFallbackCache: Boolean? = null,
  var listings: List<ProcessedListing>? = null, var nextCursor: String? = null,
  var status: ResponseStatus? = null, var totalNumResults: Int? = null,
  var totalResultsNotShownToLoggedOutUser: Int? = null
) : Model<TranslationListSearchResponse>(TranslationListSearchResponse.serializer()), JavaIoSerializable {

  /**
   * Function form of the totalNumResults property, returning null whenever no count was set.
   */
  fun totalNumResults(): Int? = totalNumResults
}
