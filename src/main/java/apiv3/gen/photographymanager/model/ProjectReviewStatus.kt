/*
 * Lists a project's review states, each tied to a fixed integer code, with a serializer that
 * writes and reads that code. CodeLookup builds a map from code to constant once, and
 * deserialization looks codes up in it. Project applies CodeSerializer to its projectReviewStatus
 * field.
 */
package apiv3.gen.photographymanager.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ProjectReviewStatus(val code: Int) {
    CONFIRMED(0),
    SKIPPED(1),
    UNDER_REVIEW(2),
    NA(3);

    companion object

    object CodeLookup {
        /**
         * The codes are distinct, so associateBy keeps all four entries.
         */
        val byCode = ProjectReviewStatus.values().associateBy { it.code }

        // Encodes the status as its integer code; unknown codes decode to null.
        object CodeSerializer: KSerializer<ProjectReviewStatus?> {
            fun encodeStatus(encoder: Encoder, status: ProjectReviewStatus?) {
                // A null status writes nothing to the encoder.
                status?.let { encoder.encodeInt(it.code) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: ProjectReviewStatus?) {
                encodeStatus(encoder, value)
            }

            override fun deserialize(decoder: Decoder): ProjectReviewStatus? = try {
                // The decoded integer is looked up in byCode, so 1 gives SKIPPED.
                decoder.decodeInt().let { byCode[it] }
            } catch (e: NumberFormatException) {
                null
            }

        }
    }
}
