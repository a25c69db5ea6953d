/*
 * Maps integer codes to enrichment option constants in both directions for kotlinx serialization.
 * Decoding looks the code up in a map built from every constant, so an unknown code yields null;
 * encoding writes the constant's code, and a null option writes nothing.
 */
package apiv3.gen.tasks.workflows.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class WorkflowEnrichOptions(val value: Int) {
  WORKFLOW(0),
  WORKFLOW_ACTIONS(1),
  ENROLLMENT_ACTIONS(2),
  WORKFLOW_FUNNELS(3),
  WORKFLOW_ACTION_MESSAGE_TEMPLATES(4),
  TEAMMATES(5),
  TASK_ASSIGNEE(6),
  WORKFLOW_USER(7),
  WORKFLOW_ACTION_RESOURCES(8),
  DEAL_ESCROW_OFFICER(9),
  TASK_ASSIGNEE_OPTIONS(10);

  companion object

  object ValueLookup {

    /**
     * Codes 0 through 10 are distinct, so every key maps to exactly one constant.
     */
    val valueMap = WorkflowEnrichOptions.values().associateBy(WorkflowEnrichOptions::value)

    object ValueSerializer : KSerializer<WorkflowEnrichOptions?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StringDescriptor",
            PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): WorkflowEnrichOptions? {
        return try {
          // Code 3 yields WORKFLOW_FUNNELS; an unlisted code such as 11 yields null.
          valueMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder,
          value: WorkflowEnrichOptions?) {
        value?.let { encoder.encodeInt(it.value) }
      }
    }
  }
}
