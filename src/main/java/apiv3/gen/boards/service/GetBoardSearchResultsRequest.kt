/*
 * Holds a board search-results request as a kotlinx-serializable model; every property is nullable
 * and defaults to null, so any of them may be left unset.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Model receives the generated serializer, and experiments is encoded through
 * StringListSerializer.
 */
@Serializable
class GetBoardSearchResultsRequest (

	var address: String? = null,
	var boardId: String? = null,
	@Serializable(with = StringListSerializer::class)
	var experiments: List<String>? = null,
	var includeNewMatchesOnPage: Boolean? = null,
	var limit: Int? = null,
	var savedSearchId: String? = null,
	var skip: Int? = null,
	var sortOrder: SORT_ORDER? = null,
	var userId: String? = null

) : Model<GetBoardSearchResultsRequest>(GetBoardSearchResultsRequest.serializer()), JavaIoSerializable
