/*
 * Records who created, updated and deleted an item and when: each event has a nullable Long time,
 * an optional embedded Person and that person's ID, and every field defaults to null.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Metadata(
    var createdAt: Long? = null,
    var createdBy: Person? = null,
    @SerialName("createdById")
    var createdByID: String? = null,
    var deletedAt: Long? = null,
    var deletedBy: Person? = null,
    @SerialName("deletedById")
    var deletedByID: String? = null,
    var updatedAt: Long? = null,
    var updatedBy: Person? = null,
    @SerialName("updatedById")
    var updatedByID: String? = null
): Model<Metadata>(serializer()), JavaIoSerializable {

  companion object{

  }
}
