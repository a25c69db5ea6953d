/*
 * Holds a category record as a kotlinx-serializable model that hands its own serializer to Model;
 * every property is nullable and defaults to null.
 */
package apiv3.gen.contactemail.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Category : Model<Category>(Category.serializer()), JavaIoSerializable {
    var createdAt: Long? = null
    var globalCategory: Boolean? = null
    var id: String? = null
    var name: String? = null
    var source: MessageTemplateSource? = null
    var updatedAt: Long? = null
    /**
     * Written and read under the JSON key userId, not userID.
     */
    @SerialName("userId")
    var userID: String? = null
}
