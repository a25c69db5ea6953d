/*
 * Request for a category-filtered, paged list of articles for a user, where every field is
 * optional.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Page and results-per-page are nullable Longs, and no range is checked here.
 */
@Serializable
class ListArticlesRequest(
    var category: String? = null,
    var page: Long? = null,
    var resultsPerPage: Long? = null,
    var userId: String? = null,
) : Model<ListArticlesRequest>(ListArticlesRequest.serializer()), JavaIoSerializable
