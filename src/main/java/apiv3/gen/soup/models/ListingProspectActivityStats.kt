/*
 * Holds activity figures for a listing's prospects as a kotlinx-serializable model that also
 * implements JavaIoSerializable. It has counts of agent, client, collection, open-house and
 * saved-search events, plus timestamps of the latest ones.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a decoded payload that leaves out a figure
 * keeps it null rather than zero. The Model base receives this class's generated serializer.
 */
@Serializable
class ListingProspectActivityStats (
  var addedToCollectionCount: Int? = null,
  var agentFavouritedCount: Int? = null,
  var agentOpenHouseCount: Int? = null,
  var agentSharedCount: Int? = null,
  var agentTouredCount: Int? = null,
  var agentViewedCount: Int? = null,
  var clientFavouritedCount: Int? = null,
  var clientSharedCount: Int? = null,
  var clientTouredCount: Int? = null,
  var clientViewedCount: Int? = null,
  var lastActivityAt: Long? = null,
  var lastAddedToCollectionAt: Long? = null,
  var lastAgentFavouritedAt: Long? = null,
  var lastAgentSharedAt: Long? = null,
  var lastAgentTouredAt: Long? = null,
  var lastAgentViewedAt: Long? = null,
  var lastClientFavouritedAt: Long? = null,
  var lastClientSharedAt: Long? = null,
  var lastClientTouredAt: Long? = null,
  var lastClientViewedAt: Long? = null,
  var lastOpenHouseAt: Long? = null,
  var lastSavedSearchAt: Long? = null,
  var savedSearchCount: Int? = null,
  var totalActivityCount: Int? = null,
) : Model<ListingProspectActivityStats>(serializer()), JavaIoSerializable
