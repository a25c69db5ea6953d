/*
 * Lists consumer and agent search kinds keyed by integer code, with a nested serializer that maps
 * each code to and from its constant.
 */
package apiv3.gen.filterv2.filterconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SearchType(val value: Int) {
    CONSUMER(0),
    AGENT(1);

    companion object

    object CodeLookup {
        /**
         * associateBy keys every constant by its value; because the codes are distinct, each code
         * maps back to exactly one constant, for example CONSUMER for 0.
         */
        val byCode: Map<Int, SearchType?> = values().associateBy { it.value }
        object CodeSerializer: KSerializer<SearchType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            /**
             * Decoding 1 gives AGENT; decoding 3 finds no key and returns null.
             */
            override fun deserialize(decoder: Decoder): SearchType? {
                var type: SearchType? = null
                try {
                    val code = decoder.decodeInt()
                    type = byCode[code]
                } catch (e: NumberFormatException) {
                }
                return type
            }

            /**
             * Encodes CONSUMER as 0 and AGENT as 1; null produces no output.
             */
            override fun serialize(encoder: Encoder, value: SearchType?) {
                if(value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
