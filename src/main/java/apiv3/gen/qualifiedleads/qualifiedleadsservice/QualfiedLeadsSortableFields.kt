/*
 * Enum of sortable fields that travels as an integer code: the custom serializer writes each
 * constant's value and reads codes back through a lookup map built from all constants.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Routes every use of this enum through ValueLookup.Serializer instead of the default name-based
 * enum serializer.
 */
@Serializable(with = QualfiedLeadsSortableFields.ValueLookup.Serializer::class)
public enum class QualfiedLeadsSortableFields(public val `value`: Int) {
  BUDGET(0),

  MOTIVATION(1),

  TIMELINE_END(2);

  public companion object

  public object ValueLookup {
    /**
     * Maps each code to its constant, for example 2 to TIMELINE_END; associateBy would keep the
     * last constant for a repeated code.
     */
    public val valuesByCode: Map<Int, QualfiedLeadsSortableFields> =
        QualfiedLeadsSortableFields.values().associateBy { it.value}

    public object Serializer : KSerializer<QualfiedLeadsSortableFields?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): QualfiedLeadsSortableFields? = try {
        // An unknown code such as 7 yields null from the map instead of throwing.
        valuesByCode[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }

      override fun serialize(encoder: Encoder, `value`: QualfiedLeadsSortableFields?): Unit {
        // A null value writes nothing to the encoder.
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
