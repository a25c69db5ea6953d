/*
 * Request to clear badges on listings, with four optional fields that default to null; only
 * listingIds and savedSearchId have setters, so the two user ids can be set only at construction.
 */
package apiv3.gen.savedsearch.savedsearchservice

import apiv3.Model
import utils.JavaIoSerializable

import kotlinx.serialization.Serializable

@Serializable
class ClearBadgesForListingsRequest(
  // Field Init
  private var customersUserId: String? = null,
  private var listingIds: Set<Long>? = null,
  private var savedSearchId: String? = null,
  private var userId: String? = null
): Model<ClearBadgesForListingsRequest>(serializer()), JavaIoSerializable
{
  fun setListingIds(listingIds: Set<Long>?)
  {
    this.listingIds = listingIds
  }

  fun setSavedSearchId(savedSearchId: String?)
  {
    this.savedSearchId = savedSearchId
  }
}
