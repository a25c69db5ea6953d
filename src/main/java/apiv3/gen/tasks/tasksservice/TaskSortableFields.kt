/*
 * Lists the task fields that can be sorted on, each tied to a fixed integer code, and maps codes
 * back to values so the field serializes as a number.
 */
package apiv3.gen.tasks.tasksservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class TaskSortableFields(
        @get:JvmName("getCode")
        public val code: Int
) {
    DUE_AT(0),
    CREATED_AT(1),
    COMPLETED_AT(2),
    UPDATED_AT(3);

    companion object

    public object CodeLookup {
        /**
         * Built once from values(); for example, code 2 maps to COMPLETED_AT.
         */
        val byCode: Map<Int, TaskSortableFields> = TaskSortableFields.values().associateBy(TaskSortableFields::code)

        // Serializes the enum as its integer code.
        object CodeSerializer : KSerializer<TaskSortableFields?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: TaskSortableFields?) {
                // A null value writes nothing.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }

            override fun deserialize(decoder: Decoder): TaskSortableFields? = try {
                // An unknown code, such as 7, yields null from the map lookup; a failed number
                // parse also yields null.
                byCode[decoder.decodeInt()]
            } catch (nfe: NumberFormatException) {
                null
            }
        }
    }
}
