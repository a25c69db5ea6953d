/*
 * Maps integer status codes to enum constants and back. ValueLookup builds a code-to-constant
 * table once, and its serializer reads an integer through that table and writes a constant's code
 * as an integer.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each constant carries a fixed integer code, which is what gets serialized instead of the name.
 */
enum class FileStatus(private val value: Int) {
    UNDEFINED(0),
    CREATING(1),
    CREATED(2),
    FAILED(3);

    ///
    /// Gets the value.
    ///
    fun getValue(): Int = value

    object ValueLookup {
        private val byValue = FileStatus.values().associateBy { it.value }
        fun getByValue() = byValue

        @Serializer(forClass = FileStatus::class)
        object FileStatusSerializer : KSerializer<FileStatus?> {
            override fun deserialize(decoder: Decoder): FileStatus? {
                return try {
                    // A code with no constant, such as 7, gives null from the map lookup instead
                    // of an exception.
                    getByValue()[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: FileStatus?) {
                // A null status writes nothing, so no value reaches the encoder.
                if (value == null) return
                encoder.encodeInt(value.getValue())
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
    companion object{
		///
		/// Gets a collection containing all defined values.
		/// \returns The collection of values.
		///
        fun allValues(): Array<FileStatus> {
			// Lists the same four constants as values(), in declaration order.
			return arrayOf(UNDEFINED, CREATING, CREATED, FAILED)
        }
    }
}
