/*
 * Models one matched listing as a mutable record whose properties all start as null, so any field
 * left unset or missing when decoding stays null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class MatchesListing : Model<MatchesListing>(MatchesListing.serializer()), JavaIoSerializable {
  public var canRequestShowing: Boolean? = null

  public var isNewMatch: Boolean? = null

  public var listingCardData: ProcessedListingCard? = null

  public var listingData: ProcessedListing? = null

  public var listingId: String? = null

  public var showing: ListingShowing? = null

  public companion object
}
