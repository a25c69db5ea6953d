/*
 * Defines the two deal access capability levels, each with a fixed integer code. A map from code
 * to constant and a serializer let the value travel as that integer and be rebuilt from it.
 */
package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealsAccessCapabilities(val code:Int){
 ANY_CAPABILITY(0),
 READ_ONLY(1);

  companion object

  object DealsAccessCapabilitiesCodeLookup{
   /**
    * Built from values() with associateBy; codes 0 and 1 give one key per constant.
    */
   val byCode:Map<Int,DealsAccessCapabilities> = DealsAccessCapabilities.values().associateBy(DealsAccessCapabilities::code)

   // Writes the enum as its numeric code; unknown codes decode to null.
   object DealsAccessCapabilitiesCodeSerializer : KSerializer<DealsAccessCapabilities?>{

    override fun deserialize(decoder: Decoder):DealsAccessCapabilities? {
     return try{
      val decoded = decoder.decodeInt()
      // A decoded 0 gives ANY_CAPABILITY, 1 gives READ_ONLY, and any other integer gives null.
      byCode[decoded]
     }catch(e:NumberFormatException){
      null
     }
    }
    private fun writeCode(encoder: Encoder, value: DealsAccessCapabilities?){
     // A null value writes no code at all.
     value?.let {  encoder.encodeInt(it.code) }?:Unit
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: DealsAccessCapabilities?) {
     writeCode(encoder,value)
    }


   }

  }
}
