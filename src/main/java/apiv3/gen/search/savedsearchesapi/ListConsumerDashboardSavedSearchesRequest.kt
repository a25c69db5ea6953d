/*
 * Holds the inputs for listing a user's consumer dashboard saved searches, as a serializable data
 * holder with no logic of its own.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each property is nullable and defaults to null, so callers set only what they need. The
 * generated serializer is passed to Model, and the class also implements JavaIoSerializable.
 */
@Serializable
public class ListConsumerDashboardSavedSearchesRequest(

  public var experiments: List<String>? = null,

  public var numListingsPerSavedSearch: Int? = null,

  public var pagination: Pagination? = null,

  public var roles: List<Role>? = null,

  public var userId: String? = null,

  public var userType: UserType? = null,

  public var userTypeOverrides: Map<String, UserType?>? = null,

  ) : Model<ListConsumerDashboardSavedSearchesRequest>(serializer()), JavaIoSerializable
