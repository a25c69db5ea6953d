/*
 * Holds a board search-results response as a kotlinx-serializable model whose nullable properties
 * all default to null, so fields without a value stay null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * newMatchesOnPage is encoded through StringListSerializer, and Model receives the generated
 * serializer.
 */
@Serializable
class GetBoardSearchResultsResponse (

	var listings: List<ProcessedListing>? = null,
	@Serializable(with = StringListSerializer::class)
	var newMatchesOnPage: List<String>? = null,
	var savedSearchId: String? = null,
	var status: ResponseStatus? = null,
	var totalNumResults: Int? = null

) : Model<GetBoardSearchResultsResponse>(GetBoardSearchResultsResponse.serializer()), JavaIoSerializable
