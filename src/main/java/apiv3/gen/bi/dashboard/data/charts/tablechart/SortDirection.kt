/*
 * Defines table sort directions with integer codes, plus a serializer that encodes a direction as
 * its code and decodes a code back.
 */
package apiv3.gen.bi.dashboard.data.charts.tablechart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SortDirection(val code: Int) {
	ASC(0),
	DESC(1),
	;
	companion object {
	}

	object CodeLookup {
		/**
		 * Built once from values(); if two entries shared a code, only the last would be kept.
		 */
		val valuesByCode = SortDirection.values().associateBy { it.code }
		// 以数字 code 序列化和反序列化
		object Serializer : KSerializer<SortDirection?> {
			override fun deserialize(decoder: Decoder): SortDirection? {
				try {
					val l: Int = decoder.decodeInt()
					// An unknown code, such as 2, decodes to null.
					return valuesByCode[l]
				}catch (e: NumberFormatException){
					return null
				}
			}

			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
			override  fun serialize(encoder: Encoder, value: SortDirection?) {
				// A null value encodes nothing at all.
				value?.let { encoder.encodeInt(it.code) }
			}

		}
	}
}
