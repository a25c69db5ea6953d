package apiv3.gen.listingtranslation.processedlisting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Pet policy - None allowed - only cats allowed only dogs allowed pets allowed */
enum class PetPolicy(
	/** Integer code associated with the enum value */
	val code: Int
) {
	/**
	 * Codes are the serialized form and must stay unique; associateBy keeps only the last enum per
	 * code.
	 */
	NONE(0),
	ONLY_CATS(1),
	ONLY_DOGS(2),
	PETS_ALLOWED(3),
;
	
	companion object

	object CodeLookup {

		/** Get all code entries */
		val codeMap: Map<Int, PetPolicy> = PetPolicy.values().associateBy(PetPolicy::code)

		/** Serializer that serializes and deserializes values according to the code */
		object Serializer : KSerializer<PetPolicy?> {

			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			// Unknown codes give null instead of an error, as does a NumberFormatException.
			override fun deserialize(decoder: Decoder): PetPolicy? = try {
				codeMap[decoder.decodeInt()]
			} catch (e: NumberFormatException) {
				null
			}

			// A null value writes nothing.
			override fun serialize(encoder: Encoder, value: PetPolicy?) =
				value?.let { encoder.encodeInt(it.code) } ?: Unit
		}
	}
}
