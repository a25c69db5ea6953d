/*
 * Holds one work order attachment as a kotlinx.serialization class whose properties are all
 * nullable and default to null, so a JSON object that lacks any of these keys still decodes.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

/**
 * The class's generated serializer() is passed to Model, and the two SerialName annotations keep
 * the JSON keys attachmentId and workOrderInstanceId while the Kotlin properties end in ID.
 */
@kotlinx.serialization.Serializable
class Attachment (
    
        var attachmentDefinitionKey: kotlin.String? = null,
    
        @SerialName("attachmentId")
        var attachmentID: kotlin.String? = null,
    
        var displayDescription: kotlin.String? = null,
    
        var displayName: kotlin.String? = null,
    
        var fileName: kotlin.String? = null,
    
        var isRequired: kotlin.Boolean? = null,
    
        var metadata: Metadata? = null,
    
        @SerialName("workOrderInstanceId")
        var workOrderInstanceID: kotlin.String? = null
    
):
    Model<Attachment>(serializer()),
    JavaIoSerializable
