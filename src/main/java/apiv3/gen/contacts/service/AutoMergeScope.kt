/*
 * Maps contact auto-merge scopes to integer codes and converts them, in both directions, through a
 * custom nullable serializer.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AutoMergeScope(val value:Int) {
	USER(0),
	NONE(1),
	TEAM(2);

	object ValueLookup {
		/**
		 * Built once from values(), so each code resolves to its constant; codes without an entry
		 * give no match.
		 */
		val byValue: Map<Int, AutoMergeScope> = values().associateBy { it.value }

		@Suppress("MemberVisibilityCanBePrivate")
		object ScopeSerializer : KSerializer<AutoMergeScope?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor(
					"StringDescriptor", PrimitiveKind.STRING
				)

			override fun deserialize(decoder: Decoder): AutoMergeScope? {
				var scope: AutoMergeScope? = null
				try {
					val intValue = decoder.decodeInt()
					// A code is looked up in byValue, so 2 gives TEAM while an unknown code such
					// as 5 gives null.
					scope = byValue[intValue]
				} catch (e: NumberFormatException) {
					// an unparsable value is read as no scope
				}
				return scope
			}

			override fun serialize(encoder: Encoder, scope: AutoMergeScope?) {
				// When the scope is null, nothing is written to the encoder.
				if (scope != null)
					encoder.encodeInt(scope.value)
			}
		}
	}
	companion object
}
