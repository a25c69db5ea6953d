/*
 * Describes what a deal has attached as a set of optional slots, one per kind of linked object,
 * such as a CMA, contact, listing or dashboard. Every slot starts out null and is set
 * independently.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.bi.dashboard.data.dashboard.Dashboard
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serialization plugin builds serializer() from these constructor properties, and it is passed
 * to Model so the base class works with this exact type.
 */
@Serializable
public class DealAttachment(
  public var assetLibraryCollection: DealAssetLibraryCollection? = null,
  public var cma: DealCma? = null,
  public var collaborator: DealCollaborator? = null,
  public var collection: DealCollection? = null,
  public var contact: DealContact? = null,
  public var document: DealDocument? = null,
  public var fileStorage: DealFileStorage? = null,
  public var insights: Dashboard? = null,
  public var listing: DealListing? = null,
  public var listingFolder: DealListingFolder? = null,
  public var person: DealPerson? = null,
  public var photoIngestionProject: DealPhotoIngestionProject? = null,
  public var savedSearch: DealSavedSearch? = null,
  public var toursheet: DealToursheet? = null,
  public var workOrderInstance: DealWorkOrderInstance? = null
) : Model<DealAttachment>(serializer()), JavaIoSerializable {
  public companion object {
  }
}
