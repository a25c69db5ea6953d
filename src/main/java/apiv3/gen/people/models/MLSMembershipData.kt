/*
 * Holds one MLS membership record as a serializable model. The generated serializer is handed to
 * the Model base, and every property is nullable with a null default, so keys missing from the
 * input stay null.
 */
package apiv3.gen.people.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MLSMembershipData : Model<MLSMembershipData>(serializer()), JavaIoSerializable {
    var archived: Boolean? = null
    var createdAt: Long? = null
    var enabledFor: Map<String, String>? = null
    @Serializable(with = MLSMatchedSource.MLSMatchedSourceLookup.MLSMatchedSourceSerializer::class)
    var mlsMatchedSource: MLSMatchedSource? = null
    /**
     * The Kotlin names here and below end in ID, while the SerialName wire keys end in Id.
     */
    @SerialName("mlsMembershipId")
    var mlsMembershipID: String? = null
    @SerialName("mlsOfficeId")
    var mlsOfficeID: String? = null
    @SerialName("mlsResoId")
    var mlsResoID: String? = null
    var mlsSourceFeed: String? = null
    @SerialName("personId")
    var personID: String? = null
    @SerialName("recordId")
    var recordID: String? = null
    var updatedAt: Long? = null
}
