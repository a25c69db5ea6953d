/*
 * Gives each occupancy status a fixed integer code and lets serialization carry the status as that
 * code, read back through a code-to-constant map.
 */
package apiv3.gen.building

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OccupancyStatus(val code:Int){
	NONE(0),
	IMMEDIATE_OCCUPANCY(1),
	OCCUPANCY(2);
	
	object OccupancyStatusLookup {
		val codeMap = OccupancyStatus.values().associateBy(OccupancyStatus::code)
		
		// Serializes the enum as its numeric code
		@Serializer(forClass=OccupancyStatus::class)
		object OccupancyStatusSerializer:KSerializer<OccupancyStatus?>{
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
			
			// Only a non-null status is written; a null value makes no encoder call at all.
			override fun serialize(encoder: Encoder, value: OccupancyStatus?) {
				if (value != null) {
					encoder.encodeInt(value.code)
				}
			}
			
			override fun deserialize(decoder: Decoder): OccupancyStatus? {
				// Any code outside 0 to 2, such as 5, finds no map entry and returns null, as does
				// a NumberFormatException while reading.
				val num= try { codeMap[decoder.decodeInt()] } catch (e: NumberFormatException){ null }
				return num
			}
			
		}
	}
	companion object OccupancyStatusCompanion
}
