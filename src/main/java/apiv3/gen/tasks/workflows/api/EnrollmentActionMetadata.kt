/*
 * Serializable model holding three nullable Long timestamps: created, deleted and updated.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EnrollmentActionMetadata : Model<EnrollmentActionMetadata>(serializer()), JavaIoSerializable {
    /**
     * Each stays null until set or decoded.
     */
    var createdAt: Long? = null
    var deletedAt: Long? = null
    var updatedAt: Long? = null

}
