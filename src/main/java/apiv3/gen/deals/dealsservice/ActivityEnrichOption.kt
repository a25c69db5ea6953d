/*
 * Lists the activity enrichment options, each bound to a fixed integer code, and maps between
 * options and codes for serialization. ValueLookup builds a code-to-option map once from values(),
 * and ValueSerializer writes an option's code and reads a code back through that map.
 */
package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ActivityEnrichOption(public val value: Int) {
  LAST_ACTIVE(0),

  NEW_FAVORITES(1),

  UNREAD_MESSAGES(2);

  public companion object

  public object ValueLookup {
    /**
     * Built from every constant, so the keys are 0, 1 and 2; a new constant needs a distinct code,
     * because associateBy keeps only the last option for a repeated key.
     */
    private val byValue: Map<Int, ActivityEnrichOption>
      = ActivityEnrichOption.values().associateBy { option -> option.value }

    public fun getByValue(): Map<Int, ActivityEnrichOption> = byValue

    /**
     * Writes and reads the option as its integer value; unknown values read as null.
     */
    public object ValueSerializer :
        KSerializer<ActivityEnrichOption?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor",
          PrimitiveKind.INT)

      override fun serialize(encoder: Encoder, `value`: ActivityEnrichOption?) {
        // A null option makes the encoder write no int at all.
        if (`value` != null) {
          encoder.encodeInt(`value`.value)
        }
      }

      override fun deserialize(decoder: Decoder): ActivityEnrichOption? = try {
        val decoded = decoder.decodeInt()
        ValueLookup.getByValue()[decoded]
      }
      catch (e: NumberFormatException) {
        null
      }
    }
  }
}
