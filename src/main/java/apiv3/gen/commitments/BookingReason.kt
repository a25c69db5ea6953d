/*
 * Ties each booking reason to a fixed integer code and converts between the two for kotlinx
 * serialization. CodeLookup builds a code-to-constant map once from values(), and CodeSerializer
 * reads an int and looks it up there, so a code with no constant, such as 6, decodes to null
 * instead of failing.
 */
package apiv3.gen.commitments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BookingReason(val code: Int)
{
    /**
     * These codes are the stored values, so renumbering one changes how existing data decodes.
     */
    BUNDLE_COMMITMENT(0),
    IMPROMPTU_COMMITMENT(1),
    PERSONAL_TIME(2),
    OPEN_HOUSE_SHOWING(3),
    VERIFICATION(4),
    COBROKER_SHOWING(5),
    ;

    object CodeLookup
    {
        val byCode: Map<Int, BookingReason> = values().associateBy( BookingReason::code )

        // Encodes a reason as its integer code; unknown codes decode to null
        object CodeSerializer: KSerializer<BookingReason?>
        {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BookingReason? = try
            {
                byCode[ decoder.decodeInt() ]
            }
            catch(ex: NumberFormatException)
            {
                null
            }

            override fun serialize(encoder: Encoder, value: BookingReason?)
            {
                value ?: return
                encoder.encodeInt( value.code )
            }
        }
    }

    companion object
}
