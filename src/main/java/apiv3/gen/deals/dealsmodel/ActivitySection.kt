/*
 * Ties each activity section to a fixed integer code, from FAVORITES at 0 to TOUR_REQUESTS at 5;
 * CodeIndex maps codes back to constants and its Serializer converts sections to and from those
 * codes.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ActivitySection(val code: Int) {
    FAVORITES(0),
    VIEWS(1),
    INTERESTED(2),
    COMMENTS(3),
    EMAILS(4),
    TOUR_REQUESTS(5);

    /** Object that indexes by code */
    object CodeIndex {
        val codeMap = ActivitySection.values().associateBy(ActivitySection::code)

        object Serializer : KSerializer<ActivitySection?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Reads an integer and looks it up, so code 4 gives EMAILS; an unknown code or a
            // NumberFormatException gives null.
            override fun deserialize(decoder: Decoder): ActivitySection? {
                return try {
                    codeMap[decoder.decodeInt()]
                } catch (error: NumberFormatException) {
                    null
                }
            }

            // Null sections emit nothing; any other section emits just its code.
            override fun serialize(encoder: Encoder, section: ActivitySection?) {
                section?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
