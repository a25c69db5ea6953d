package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.search.searchcommon.FacetResult
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Response listing the user's listing relations with search facets and counts; every field is
 * optional and stays null when absent.
 */
@Serializable
class ListSearchRelationsResponse(
  /** Facets of the search results. */
  var facets: List<FacetResult>? = null,
  /** List of relations. */
  var listingRelations: List<ProcessedListingRelation>? = null,
  /** Response details. */
  var status: ResponseStatus? = null,
  /** Count of total relations. */
  var totalNumResults: Int? = null,
  /** How many relations were not returned to the user because the user is not logged in? */
  var totalResultsNotShownToLoggedOutUser: Int? = null
) : Model<ListSearchRelationsResponse>(serializer()), JavaIoSerializable {

  companion object
}
