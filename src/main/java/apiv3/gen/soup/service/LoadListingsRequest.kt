/*
 * Holds the inputs of a listings load request as a mutable object that kotlinx.serialization
 * encodes and decodes.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.ProfileFilters
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so input may omit any key, and
 * userTypeOverrides also allows a null value for each key. The generated serializer() is passed to
 * the Model base class.
 */
@Serializable
public class LoadListingsRequest(
  public var contactType: ContactType? = null,
  public var entityType: EntityType? = null,
  public var filters: ProfileFilters? = null,
  public var id: String? = null,
  public var limit: Int? = null,
  public var listingStatus: ListingStatus? = null,
  public var offset: Int? = null,
  public var roles: List<Role>? = null,
  public var userId: String? = null,
  public var userType: UserType? = null,
  public var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<LoadListingsRequest>(serializer()),
  JavaIoSerializable
