package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encoded as its numeric value (ASCENDING is 0, DESCENDING is 1), not by constant name, through
 * ValueLookup.Serializer.
 */
@Serializable(with = PermissionedPeopleByResourceSortOrder.ValueLookup.Serializer::class)
enum class PermissionedPeopleByResourceSortOrder(val value: Int) {
	ASCENDING(0),
	DESCENDING(1);

	companion object

	object ValueLookup {
		internal val valueMap: Map<Int, PermissionedPeopleByResourceSortOrder>

		/**
		 * Builds the int-to-constant lookup once. If two constants shared a value, the later one
		 * would win.
		 */
		init {
			valueMap = PermissionedPeopleByResourceSortOrder.values().associateBy { it.value }
		}

		internal object Serializer: KSerializer<PermissionedPeopleByResourceSortOrder?> {
			override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING) // replace by custom one if needed

			// deserialization function
			override fun deserialize(decoder: Decoder): PermissionedPeopleByResourceSortOrder? {
				var deserializedItem : PermissionedPeopleByResourceSortOrder? = null // will return null if value cannot be deserialized
				try {
					// A number with no matching constant, or a NumberFormatException from
					// decodeInt, yields null rather than an error.
					deserializedItem =
						PermissionedPeopleByResourceSortOrder.ValueLookup.valueMap[decoder.decodeInt()]
				} catch (e: NumberFormatException){}
				return deserializedItem
			}

			// serialization function
			override fun serialize(encoder: Encoder, value: PermissionedPeopleByResourceSortOrder?) {
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
