/*
 * Defines the two deal time fields used for range filtering, each with a fixed integer code. It
 * also holds a lookup map from code to constant and a serializer that sends a constant as that
 * code and resolves a read code through the map.
 */
package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealTimeRangeFilterableFields(val code:Int){
 CREATED_AT(0),
 UPDATED_AT(1);

  companion object

  object DealTimeRangeFilterableFieldsCodeLookup{
   /**
    * Filled from values() by code; codes 0 and 1 are distinct, so neither entry replaces the
    * other.
    */
   val byCode:Map<Int,DealTimeRangeFilterableFields> = DealTimeRangeFilterableFields.values().associateBy(DealTimeRangeFilterableFields::code)

   // Writes the enum as its numeric code; unknown codes decode to null.
   object DealTimeRangeFilterableFieldsCodeSerializer : KSerializer<DealTimeRangeFilterableFields?>{

    override fun deserialize(decoder: Decoder):DealTimeRangeFilterableFields? {
     return try{
      val decoded = decoder.decodeInt()
      // A decoded 1 gives UPDATED_AT, while 2 is absent from the map and gives null.
      byCode[decoded]
     }catch(e:NumberFormatException){
      null
     }
    }
    private fun writeCode(encoder: Encoder, value: DealTimeRangeFilterableFields?){
     // Nothing is encoded when the value is null.
     value?.let {  encoder.encodeInt(it.code) }?:Unit
    }

    // The kind INT matches the integer that serialize and deserialize exchange.
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: DealTimeRangeFilterableFields?) {
     writeCode(encoder,value)
    }


   }

  }
}
