package apiv3.gen.common.application

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Kind of resource an application object refers to, carried as its integer value.
 */
enum class ResourceType(val value: Int) {
    COLLECTION(0),
    CONTACT(1),
    SAVED_SEARCH(2),
    BUILDING(3),
    APP_CONTACTS(4),
    DEAL(5);

    companion object {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, ResourceType> = values().associateBy(ResourceType::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<ResourceType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): ResourceType? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ResourceType?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
