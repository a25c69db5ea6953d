/*
 * Pairs an optional id with an optional SavedSearch in a serializable model. Both default to null,
 * so calling the constructor with no arguments builds an empty instance.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.search.savedsearches.SavedSearch
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealSavedSearch(public var id: String? = null, public var savedSearch: SavedSearch? = null) : Model<DealSavedSearch>(DealSavedSearch.serializer()), JavaIoSerializable
