/*
 * Holds the result of listing consumer dashboard saved searches: the saved searches, a response
 * status and a total count.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.search.savedsearches.ConsumerDashboardSavedSearch
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All three properties are nullable with null defaults, so a field missing from the input is read
 * as null.
 */
@Serializable
public class ListConsumerDashboardSavedSearchesResponse(

  public var savedSearches: List<ConsumerDashboardSavedSearch>? = null,

  public var status: ResponseStatus? = null,

  public var totalSavedSearches: Int? = null,

  ) : Model<ListConsumerDashboardSavedSearchesResponse>(serializer()), JavaIoSerializable
