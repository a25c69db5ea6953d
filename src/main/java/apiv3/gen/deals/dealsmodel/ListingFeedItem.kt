/*
 * Serializable holder pairing a board listing with a person, a timestamp and a view count; every
 * field defaults to null, and Model gets the generated serializer.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingFeedItem(
        var boardListing: BoardListing? = null,
        var person: Person? = null,
        var timestamp: Long? = null,
        var views: Int? = null): Model<ListingFeedItem>(serializer()), JavaIoSerializable
