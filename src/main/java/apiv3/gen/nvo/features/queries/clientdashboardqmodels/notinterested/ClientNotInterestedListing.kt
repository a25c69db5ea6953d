/*
 * Models one listing that a client has set aside as not interested. It carries the same listing,
 * card and showing fields as a match, plus a collection id, who set it aside and when, and comment
 * counts. Every property starts as null, so unset or undecoded fields stay null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingUser
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ClientNotInterestedListing : Model<ClientNotInterestedListing>(ClientNotInterestedListing.serializer()), JavaIoSerializable {
  public var canRequestShowing: Boolean? = null

  public var collectionId: String? = null

  /**
   * Stored apart from totalComments, and nothing here keeps the two values consistent with each
   * other.
   */
  public var hasUnreadComments: Boolean? = null

  public var listingCardData: ProcessedListingCard? = null

  public var listingData: ProcessedListing? = null

  public var listingId: String? = null

  public var notInterestedAt: Long? = null

  public var notInterestedBy: ListingUser? = null

  public var showing: ListingShowing? = null

  public var totalComments: Long? = null

  public companion object
}
