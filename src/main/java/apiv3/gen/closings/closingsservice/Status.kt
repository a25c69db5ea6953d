/*
 * Defines a fixed set of statuses, each tied to an integer code, and converts between the two. The
 * lookup map turns codes into constants, and ValueSerializer writes or reads the integer form for
 * nullable fields.
 */
package apiv3.gen.closings.closingsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class Status(
  public val javaValue: Int,
) {
  DRAFT(0),
  SUBMITTED(1),
  DELETED_DRAFT(2),
  IN_REVIEW(3),
  IN_CONTRACT(4),
  ;

  public companion object

  public object ValueLookup {
    /**
     * Built once from values(), keyed by each constant's javaValue, so a lookup of 3 returns
     * IN_REVIEW. The codes 0 to 4 are distinct, so no entry overwrites another.
     */
    public val valueMap: Map<Int, Status> = values().associate{ it.javaValue to it }

    // Writes the enum as its integer value; a null value writes nothing.
    public object ValueSerializer : KSerializer<Status?> {
      override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor",
          PrimitiveKind.STRING)

      override public fun serialize(encoder: Encoder, `value`: Status?): Unit {
        if (value != null) {
          encoder.encodeInt(value.javaValue)
        }
      }

      /**
       * A code with no constant, such as 7, misses the map and yields null rather than failing. A
       * NumberFormatException during decoding is also turned into null.
       */
      override public fun deserialize(decoder: Decoder): Status? = try {
        ValueLookup.valueMap[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }
    }
  }
}
