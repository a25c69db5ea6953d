/*
 * Holds one work order attribute as a kotlinx.serialization class whose properties are all
 * nullable and default to null, so any of its keys may be missing from the JSON.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import utils.JavaIoSerializable

/**
 * valueType is read and written by AttributeValueTypeSerializer instead of a generated serializer,
 * and the class's own generated serializer() is passed to Model.
 */
@kotlinx.serialization.Serializable
class Attribute (
    
        var attributeDefinitionKey: kotlin.String? = null,
    
        var displayDescription: kotlin.String? = null,
    
        var displayName: kotlin.String? = null,
    
        var displayOrder: kotlin.Long? = null,
    
        var isRequired: kotlin.Boolean? = null,
    
        var metadata: Metadata? = null,
    
        var value: AttributeValue? = null,
    
        @kotlinx.serialization.Serializable(with = AttributeValueType.AttributeValueTypeLookup.AttributeValueTypeSerializer::class)
        var valueType: AttributeValueType? = null
    
):
    Model<Attribute>(serializer()),
    JavaIoSerializable
