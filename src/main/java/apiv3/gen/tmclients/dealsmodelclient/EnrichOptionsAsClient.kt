/*
 * Gives each deal enrichment option a fixed integer code from 0 to 6 and serializes options as
 * those codes, decoding through a lookup map built from all constants.
 */
package apiv3.gen.tmclients.dealsmodelclient

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

@Serializable(with = EnrichOptionsAsClient.ValueLookup.Serializer::class)

enum class EnrichOptionsAsClient(private val value: Int) {
	WITH_OWNER(0),
	WITH_AGENTS(1),
	WITH_STAGE(2),
	WITH_NAME(3),
	WITH_TYPE(4),
	WITH_LISTING(5),
	WITH_LISTING_INSIGHTS(6)
	;

	fun getValue(): Int {
		return this.value
	}


	object ValueLookup {

		/**
		 * Keyed by each constant's code; associateBy keeps the last constant if two share a code.
		 */
		val valueMap: Map<Int, EnrichOptionsAsClient> =
			EnrichOptionsAsClient.values().associateBy { it.value }

		object Serializer : KSerializer<EnrichOptionsAsClient?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun deserialize(decoder: Decoder): EnrichOptionsAsClient? {
				return try {
					// An unknown code such as 9 is not in the map, so it decodes to null.
					valueMap[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					null
				}
			}

			fun encodeValue(encoder: Encoder, value: EnrichOptionsAsClient?) {
				// A null option writes nothing.
				value?.let { encoder.encodeInt(it.value) }
			}

			override fun serialize(encoder: Encoder, value: EnrichOptionsAsClient?) = encodeValue(encoder, value)
		}
	}

	companion object

}
