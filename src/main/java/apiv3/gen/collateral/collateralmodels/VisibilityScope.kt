/*
 * Defines the four visibility scopes, each tied to a fixed integer, and the serializer that
 * converts scopes to and from that integer. ScopeLookup builds a value-to-scope map once, and
 * deserialization reads from that map.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class VisibilityScope(val value: Int) {
    AGENT(0),
    TEAM(1),
    GEO(2),
    MARKET(3);

    companion object

    object ScopeLookup {
        /**
         * Keyed by each constant's value, so 2 maps to GEO and 7 has no entry.
         */
        val scopesByValue = values().associateBy { it.value }

        // Scopes travel as their integer value; unknown values decode to null
        object ScopeSerializer : KSerializer<VisibilityScope?> {
            override fun deserialize(decoder: Decoder): VisibilityScope? =
                try {
                    val json = decoder.decodeInt()
                    scopesByValue[json]
                } catch (_: NumberFormatException) {
                    null
                }

            /**
             * Describes the wire form as an INT primitive.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.INT
                )

            /**
             * A null scope makes no encoder call at all.
             */
            override fun serialize(encoder: Encoder, value: VisibilityScope?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
