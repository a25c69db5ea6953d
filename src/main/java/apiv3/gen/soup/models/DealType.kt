/*
 * Gives each deal type a fixed integer code, which serialization writes and reads in place of the
 * constant's name. Codes are resolved through a map built once.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class DealType(public val code: Int) {
	BUY_AND_SELL(0),
	BUY(1),
	SELL(2);

	public companion object

	public object CodeLookup {
		public object CodeSerializer : KSerializer<DealType?> {
			public override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor",
					PrimitiveKind.STRING)

			// Unknown codes map to null; a malformed value also yields null
			public override fun deserialize(decoder: Decoder): DealType? = try {
				val l: Int = decoder.decodeInt()
				codeMap()[l]
			} catch (e: NumberFormatException) {
				null
			}

			public override fun serialize(encoder: Encoder, value: DealType?) {
				// When the value is null, the encoder receives no call at all.
				if (value != null) {
					encoder.encodeInt(value.code)
				}
			}
		}

		/**
		 * Created once from values(). Each of the three distinct codes has its own entry, so code
		 * 1 resolves to BUY and code 0 to BUY_AND_SELL.
		 */
		private val byCode: Map<Int, DealType> = DealType.values().associateBy { it.code }

		public fun codeMap(): Map<Int, DealType> = byCode
	}
}
