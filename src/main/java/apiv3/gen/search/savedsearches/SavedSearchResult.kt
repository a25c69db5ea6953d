/*
 * Holds one entry of a saved-search result set for kotlinx serialization, pairing a processed
 * listing with its card, the user's relation to that listing and an isNew flag.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null rather than
 * failing, and the generated serializer is handed to Model.
 */
@Serializable
public class SavedSearchResult(
  public var isNew: Boolean? = null,
  public var listing: ProcessedListing? = null,
  public var processedListingCard: ProcessedListingCard? = null,
  public var userListingRelation: UserListingRelation? = null,

) : Model<SavedSearchResult>(serializer()), JavaIoSerializable
