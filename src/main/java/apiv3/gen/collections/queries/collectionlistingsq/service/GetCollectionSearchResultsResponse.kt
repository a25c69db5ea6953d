package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a key missing from the payload decodes as null instead of
 * failing. The saved search id uses the JSON key "savedSearchId", and two list or query fields
 * need custom serializers.
 */
@Serializable
class GetCollectionSearchResultsResponse(
  /** Processed listings for the collection. */
  var listings: List<ProcessedListing>? = null,
  /** List of listings that match the collection's filter on this page. */
  @Serializable(with = StringListSerializer::class)
  var newMatchesOnPage: List<String>? = null,
  /** Id of the saved search */
  @SerialName("savedSearchId")
  var savedSearchID: String? = null,
  /** Search query used to get listings for the collection */
  @Serializable(with = SearchQuerySerializer::class)
  var searchQuery: SearchQuery? = null,
  var status: ResponseStatus? = null,
  /** Total number of listings in the collection */
  var totalNumResults: Int? = null,
) : Model<GetCollectionSearchResultsResponse>(serializer()), JavaIoSerializable
