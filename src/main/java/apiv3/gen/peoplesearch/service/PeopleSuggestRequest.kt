/*
 * Holds the parameters of a suggestion query as nullable fields that stay null until set, and
 * passes its kotlinx-generated serializer to the Model base for serialization.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import apiv3.gen.agentintelligence.models.EntityType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every constructor parameter defaults to null, so a request can be built empty and then filled in
 * one field at a time.
 */
@Serializable
class PeopleSuggestRequest(
    @JvmField
    var entityTypes: List<EntityType?>? = null,
    @JvmField
    var geos: List<String>? = null,
    @JvmField
    var num: Int? = null,
    @JvmField
    var preferredUcGeoIdForRanking: String? = null,
    @JvmField
    var profileTypes: List<ProfileType?>? = null,
    @JvmField
    var query: String? = null,
    @JvmField
    var searchAgentListings: Boolean? = null,
    @JvmField
    var userId: String? = null
) : Model<PeopleSuggestRequest>(serializer()), JavaIoSerializable {
  fun setEntityTypes(entityTypes: List<EntityType?>?) {
    this.entityTypes = entityTypes
  }

  fun setProfileTypes(profileTypes: List<ProfileType?>?) {
    this.profileTypes = profileTypes
  }

  fun setQuery(query: String?) {
    this.query = query
  }

  fun setNum(num: Int?) {
    this.num = num
  }

  companion object {}
}
