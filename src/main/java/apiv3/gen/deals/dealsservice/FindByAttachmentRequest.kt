/*
 * A mutable request model whose fields are optional id sets, flags, roles and user details, all
 * serializable with kotlinx.serialization. It passes its own generated serializer to the Model
 * base class and also implements JavaIoSerializable.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a caller sets only the filters it needs. The
 * JSON key for userID is "userId". Elements of enrichOptions and values of userTypeOverrides may
 * themselves be null.
 */
@Serializable
public class FindByAttachmentRequest(
    public var activeDealsOnly: Boolean? = null,
    public var assetLibraryCollectionIds: Set<String>? = null,
    public var cmaIds: Set<String>? = null,
    public var collaboratorIds: Set<String>? = null,
    public var collectionIds: Set<String>? = null,
    public var contactIds: Set<String>? = null,
    public var dealSummariesOnly: Boolean? = null,
    public var digitalAdIds: Set<String>? = null,
    public var documentIds: Set<String>? = null,
    public var enrichOptions: List<EnrichOptions?>? = null,
    public var experiments: List<String>? = null,
    public var glideTransactionIds: Set<String>? = null,
    public var isMobileApp: Boolean? = null,
    public var listingFolderIds: Set<String>? = null,
    public var listingIds: Set<String>? = null,
    public var marketingPlanIds: Set<String>? = null,
    public var photoIngestionProjectIds: Set<String>? = null,
    public var roles: List<Role>? = null,
    public var savedSearchIds: Set<String>? = null,
    public var toursheetIds: Set<String>? = null,
    public var userEmail: String? = null,
    @SerialName("userId")
    public var userID: String? = null,
    public var userType: UserType? = null,
    public var userTypeOverrides: Map<String, UserType?>? = null,
    public var videoStudioAssetIds: Set<String>? = null,
    public var workOrderInstanceIds: Set<String>? = null,
) : Model<FindByAttachmentRequest>(serializer()),
    JavaIoSerializable {
  /**
   * The serialization plugin attaches the generated serializer() to this companion, which the
   * Model constructor call above uses.
   */
  public companion object
}
