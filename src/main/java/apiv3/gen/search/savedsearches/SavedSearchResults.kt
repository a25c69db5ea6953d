/*
 * Wraps a list of saved-search entries together with a response status and a total listing count.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * totalListings is set independently of listings, so nothing here makes it match the list's size.
 */
@Serializable
public class SavedSearchResults(
  public var listings: List<SavedSearchResult>? = null,
  public var status: ResponseStatus? = null,
  public var totalListings: Int? = null,

) : Model<SavedSearchResults>(serializer()), JavaIoSerializable
