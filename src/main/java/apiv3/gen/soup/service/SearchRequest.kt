/*
 * Holds a search request's parameters as a kotlinx-serializable model that is also
 * Java-serializable; every field is nullable and stays null until set.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.soup.models.SearchFilters
import apiv3.gen.soup.models.SearchSortField
import apiv3.gen.soup.models.SearchType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchRequest : Model<SearchRequest>(serializer()), JavaIoSerializable {
    var filters: SearchFilters? = null
    var limit: Int? = null
    var offset: Int? = null
    var orderBy: SearchSortField? = null
    var orderDesc: Boolean? = null
    var roles: List<Role>? = null
    var type: SearchType? = null

    /**
     * Serialized under the key userId, not the Kotlin property name userID.
     */
    @SerialName("userId")
    var userID: String? = null
}
