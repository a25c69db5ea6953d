package apiv3.gen.tasks.workflows.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Workflow action types, serialized by their integer value.
 */
enum class WorkflowActionType(
  val value: Int
) {
  /**
   * These integers are the wire form, not the names; changing or reusing one changes how existing
   * data decodes.
   */
  CREATE_TASK(0),

  SEND_MESSAGE(1),

  REPEAT(2),

  GROUP_CONTACT(3),

  TAG_CONTACT(4),

  PAUSE_ENROLLMENT(5),

  PUSH_NOTIFICATION(6),

  ENROLL_WORKFLOW(7),

  IMPORTANT_EVENT(8);

  companion object;

  object ValueLookup {

    /**
     * Keys are the wire integers, so they must stay unique, or associateBy keeps only the last
     * constant.
     */
    val valueMap = WorkflowActionType.values().associateBy({ it.value }, { it })

    /**
     * Reads and writes the enum as its integer value; unknown values decode to null.
     */
    object ValueSerializer : KSerializer<WorkflowActionType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): WorkflowActionType? {
        return try {
          // An integer with no matching constant becomes null through the map lookup instead of
          // throwing.
          decoder.decodeInt().let { valueMap[it] }
        } catch (ignore: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: WorkflowActionType?) {
        encodeValue(encoder, value)
      }

      /**
       * Writes the integer value of the enum; nothing is written for null.
       *
       * @param encoder encoder
       * @param value enum value
       */
      private fun encodeValue(encoder: Encoder, value: WorkflowActionType?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
