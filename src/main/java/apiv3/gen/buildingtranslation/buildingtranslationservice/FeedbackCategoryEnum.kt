/*
 * Defines feedback categories keyed by fixed integer codes, plus a nullable serializer that
 * converts between those codes and the constants. Decoding reads an integer and looks it up in the
 * CategoryLookup map built from the constants, so a code resolves to its constant, or to null when
 * no constant carries it.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class FeedbackCategoryEnum(val value : Int) {
    BUILDING_INFO_CORRECTION(0),
    MISSING_LISTING(1),
    LISTING_INFO_CORRECTION(2),
    UPDATING_BUILDING_DESCRIPTION(3),
    ADDRESS_CORRECTION(4),
    BUGS_OR_FEEDBACK(5),
    CONTACTS_CORRECTION(6),
    GENERAL_INQUIRIES(7),
    OTHER(8);

    companion object

    object CategoryLookup {
        /**
         * Built once from every constant's value, and the codes are distinct, so for example 5
         * maps to BUGS_OR_FEEDBACK.
         */
        val byCode = FeedbackCategoryEnum.values().associateBy({ it.value }, { it })

        object CodeSerializer : KSerializer<FeedbackCategoryEnum?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder : Decoder):
                    FeedbackCategoryEnum? {
                var fce : FeedbackCategoryEnum? = null
                try {
                    val l = decoder.decodeInt()
                    // A code that no constant carries, such as 9, leaves fce null rather than
                    // failing.
                    fce = CategoryLookup.byCode[l]
                } catch (e: NumberFormatException) {
                    //don't care
                }
                return fce
            }

            fun writeCode(encoder : Encoder, fce : FeedbackCategoryEnum?) {
                // A null category writes nothing to the encoder.
                if (fce != null){
                    encoder.encodeInt(fce.value)
                }
            }

            override fun serialize(encoder: Encoder, value: FeedbackCategoryEnum?) {
                writeCode(encoder, value)
            }

        }
    }
}
