/*
 * Defines the deal sort fields, each tied to a fixed integer code. It pairs them with a
 * code-to-constant map and a serializer that writes a constant as its code and maps a read code
 * back through that map.
 */
package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealSortableFields(val code:Int){
 ID(0),
 NAME(1),
 TYPE(2),
 STATUS(3),
 STAGE(4),
 CREATED_AT(5),
 CREATED_BY(6),
 UPDATED_AT(7),
 UPDATED_BY(8),
 PRICE_MIN(9),
 PRICE_MAX(10),
 CONFIDENCE(11),
 TIMELINE(12),
 LAST_ACTIVITY(13),
 OPP_STAGE_UPDATED_AT(14),
 OPP_STAGE(15);

  companion object

  object DealSortableFieldsCodeLookup{
   /**
    * Built once from values() with associateBy; the codes 0 to 15 are distinct, so each constant
    * gets its own key.
    */
   val byCode:Map<Int,DealSortableFields> = DealSortableFields.values().associateBy(DealSortableFields::code)

   // Writes the enum as its numeric code; unknown codes decode to null.
   object DealSortableFieldsCodeSerializer : KSerializer<DealSortableFields?>{

    override fun deserialize(decoder: Decoder):DealSortableFields? {
     return try{
      val decoded = decoder.decodeInt()
      // A decoded 4 gives STAGE, while 16 or -1 has no key and gives null.
      byCode[decoded]
     }catch(e:NumberFormatException){
      null
     }
    }
    private fun writeCode(encoder: Encoder, value: DealSortableFields?){
     // A null value encodes nothing, so no code is written for it.
     value?.let {  encoder.encodeInt(it.code) }?:Unit
    }

    // The kind INT matches the encodeInt and decodeInt calls above.
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: DealSortableFields?) {
     writeCode(encoder,value)
    }


   }

  }
}
