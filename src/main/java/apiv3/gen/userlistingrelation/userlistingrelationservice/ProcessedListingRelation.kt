/*
 * Serializable model that pairs a ProcessedListing with a UserListingRelation; it hands its own
 * generated serializer to Model, and both fields default to null until decoded or set.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ProcessedListingRelation : Model<ProcessedListingRelation>(ProcessedListingRelation.serializer()), JavaIoSerializable {
    var listing: ProcessedListing? = null
    var userListingRelation: UserListingRelation? = null

    companion object
}
