/*
 * Holds activity counters and flags for a deal as a kotlinx-serializable model that hands its
 * generated serializer to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a payload missing any key still decodes.
 */
@Serializable
class DealActivitySummary(
    var emailOpens: Int? = null,
    var favorites: Int? = null,
    var homeViews: Int? = null,
    var lastActivity: Long? = null,
    var messages: Int? = null,
    var newFavorites: Boolean? = null,
    var savedSearches: Int? = null,
    var tourRequests: Int? = null,
    var unreadMessages: Boolean? = null
) : Model<DealActivitySummary>(DealActivitySummary.serializer()), JavaIoSerializable
