/*
 * Request naming a sales manager profile by id, with a nullable flag about including agents; every
 * field defaults to null.
 */
package apiv3.gen.soup.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SalesManagerProfileRequest(

    var id: String? = null,
    private var includeAgents: Boolean? = null

): Model<SalesManagerProfileRequest>(serializer()), JavaIoSerializable {
    /**
     * Only way to change includeAgents after construction, because the property is private and has
     * no getter.
     */
    fun setIncludeAgents(includeAgents: Boolean?) {
        this.includeAgents = includeAgents
    }
}
