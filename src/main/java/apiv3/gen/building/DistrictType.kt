/*
 * Maps each district type to a fixed integer code and lets serialization carry the type as that
 * code, turned back into the enum through a code-to-constant map.
 */
package apiv3.gen.building

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DistrictType(val code:Int){
	SCHOOL(0),
	CITY_COUNCIL(1),
	POLICE_DEPARTMENT(2),
	FIRE_DEPARTMENT(3),
	SANITATION(4),
	HISTORIC(5),
	COMMUNITY(6),
	HEALTH_CENTER(7);
	
	object DistrictTypeLookup {
		/**
		 * Built once from all constants; each code is distinct, so it keys exactly one constant,
		 * e.g. 3 gives FIRE_DEPARTMENT.
		 */
		val codeMap = DistrictType.values().associateBy(DistrictType::code)
		
		// Serializes the enum as its numeric code
		@Serializer(forClass=DistrictType::class)
		object DistrictTypeSerializer:KSerializer<DistrictType?>{
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
			
			override fun serialize(encoder: Encoder, value: DistrictType?) {
				if (value != null) {
					encoder.encodeInt(value.code)
				}
			}
			
			override fun deserialize(decoder: Decoder): DistrictType? {
				// An unlisted code such as 8 misses the map and yields null, as does a
				// NumberFormatException while reading.
				val num= try { codeMap[decoder.decodeInt()] } catch (e: NumberFormatException){ null }
				return num
			}
			
		}
	}
	companion object DistrictTypeCompanion
}
