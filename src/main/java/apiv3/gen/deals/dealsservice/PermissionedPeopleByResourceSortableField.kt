package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encoded as its numeric value through ValueLookup.Serializer; RESOURCE_GRANTED_AT is 0 and the
 * only constant.
 */
@Serializable(with = PermissionedPeopleByResourceSortableField.ValueLookup.Serializer::class)
enum class PermissionedPeopleByResourceSortableField(val value: Int) {
	RESOURCE_GRANTED_AT(0);

	companion object

	object ValueLookup {
		internal val valueMap: Map<Int, PermissionedPeopleByResourceSortableField>

		/**
		 * Builds the int-to-constant lookup once. If two constants shared a value, the later one
		 * would win.
		 */
		init {
			valueMap = PermissionedPeopleByResourceSortableField.values().associateBy { it.value }
		}

		internal object Serializer: KSerializer<PermissionedPeopleByResourceSortableField?> {
			override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING) // replace by custom one if needed

			// deserialization function
			override fun deserialize(decoder: Decoder): PermissionedPeopleByResourceSortableField? {
				var deserializedItem : PermissionedPeopleByResourceSortableField? = null // will return null if value cannot be deserialized
				try {
					// Any number other than 0, or a NumberFormatException from decodeInt, yields
					// null rather than an error.
					deserializedItem =
						PermissionedPeopleByResourceSortableField.ValueLookup.valueMap[decoder.decodeInt()]
				} catch (e: NumberFormatException){}
				return deserializedItem
			}

			// serialization function
			override fun serialize(encoder: Encoder, value: PermissionedPeopleByResourceSortableField?) {
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
