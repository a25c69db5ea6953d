/*
 * Gives entity kinds fixed integer codes: Lookup.valueMap finds a constant from its code, and
 * Lookup.Serializer encodes a constant as that code and decodes it back through the map.
 */
package apiv3.gen.agentintelligence.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
enum class EntityType(
        val value: Int
) {

    COMPASS_AGENT(0),

    COMPASS_TEAM(1),

    NON_COMPASS_AGENT(2),

    SALES_MANAGER(3),

    PRINCIPAL_AGENT(4);

object Lookup {
    /**
     * Built once from values(); a repeated code would leave only the last matching constant in the
     * map.
     */
    val valueMap: Map<Int, EntityType> = EntityType.values().associateBy(EntityType::value)

    object Serializer : KSerializer<EntityType?> {

        override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        fun write(encoder: Encoder, type: EntityType?) {
            // Nothing is encoded for null.
            type?.let { encoder.encodeInt(type.value) }
        }

        override fun deserialize(decoder: Decoder): EntityType? = try {
            // An unmapped code yields null, as does a NumberFormatException: 4 gives
            // PRINCIPAL_AGENT, 5 gives null.
            valueMap[decoder.decodeInt()]
        } catch (exc: NumberFormatException) {
            null
        }

        override fun serialize(encoder: Encoder, value: EntityType?) {
            write(encoder, value)
        }
    }
}

    companion object
}
