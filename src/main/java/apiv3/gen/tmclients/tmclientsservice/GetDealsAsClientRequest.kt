package apiv3.gen.tmclients.tmclientsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.tmclients.dealsmodelclient.DealsFilterQueryAsClient
import apiv3.gen.tmclients.dealsmodelclient.EnrichOptionsAsClient
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Request for the deals of a client, with optional filtering and enrichment.
 */
@Serializable
data class GetDealsAsClientRequest(
	var enrichOptions: List<@Serializable(with = EnrichOptionsAsClient.ValueLookup.Serializer::class) EnrichOptionsAsClient?>? = null,
	var experiments: List<String?>? = null,
	@SerialName("impersonatorId")
	var impersonatorID: String? = null,
	var isMobileApp: Boolean? = null,
	var query: DealsFilterQueryAsClient? = null,
	var roles: List<Role>? = null,
	var userEmail: String? = null,
	@SerialName("userId")
	var userID: String? = null,
	@Serializable(with = UserType.Lookup.Serializer::class)
	var userType: UserType? = null,
	var userTypeOverrides: Map<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null,
) : Model<GetDealsAsClientRequest>(serializer()), JavaIoSerializable
