/*
 * Serializable model pairing an optional collaborator id with a CollaboratorType stored as its
 * integer code.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Collaborator : Model<Collaborator>(serializer()), JavaIoSerializable {

    /**
     * Uses the code-based serializer, so an unknown code reads back as null.
     */
    @Serializable(with = CollaboratorType.CodeLookup.CollaboratorTypeSerializer::class)
    public var collaboratorType: CollaboratorType? = null

    public var id: String? = null

    public companion object
}
