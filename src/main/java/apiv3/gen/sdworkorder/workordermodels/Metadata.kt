/*
 * Serializable audit record holding nullable creation, update and deletion timestamps as Long
 * values, each paired with a String naming who performed the action.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Metadata : Model<Metadata>(serializer()), JavaIoSerializable {
    public var createdAt: Long? = null

    public var createdBy: String? = null

    public var deletedAt: Long? = null

    public var deletedBy: String? = null

    public var updatedAt: Long? = null

    public var updatedBy: String? = null

    public companion object
}
