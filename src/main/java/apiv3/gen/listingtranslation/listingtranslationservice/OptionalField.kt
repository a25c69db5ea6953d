/*
 * Defines the options a request can name to join extra data onto listing data, each tied to a
 * fixed int code from 0 to 8, and carries them over the wire as those ints. The nested Lookup
 * builds an int-to-constant map once from the constants' codes. Its Serializer reads an int and
 * looks it up in that map, so a code with no constant, such as 9, decodes to null rather than
 * failing. On the way out only the int code is written.
 */
package apiv3.gen.listingtranslation.listingtranslationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * In the req, what data to join to the listing data
*/
@Serializable(with = OptionalField.Lookup.Serializer::class)
enum class OptionalField(val value: Int) {
    /**
     * The int in each constant is its wire code, and the lookup map is keyed by it, so changing or
     * reusing one changes what a given int decodes to.
     */
    CONTACT_INFOS(0),
    TRANSIT(1),
    LISTING_DETAILS(2),
    SCHOOLS(3),
    LOCATION_ENTITIES(4),
    SCHOOL_DISTRICTS(5),
    SUPER_RESOLUTION_IMAGES(6),
    TRANSPORTATION(7),
    CLIMATE_RISK(8);
    object Lookup {
        /**
         * Built once from values(); if two constants shared a code, associateBy would keep only
         * the later one.
         */
        val valueMap: Map<Int, OptionalField> = values().associateBy { it.value }

        /**
        * Map from int value to enum.
        */
        fun getByValue(): Map<Int, OptionalField> {
            return valueMap
        }

        object Serializer : KSerializer<OptionalField?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): OptionalField? =
            try {
                /*
                * The value is encoded as its int value.
                */
                val l = decoder.decodeInt()
                OptionalField.Lookup.getByValue()[l]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: OptionalField?) {
                encodeValue(encoder, value)
            }

            fun encodeValue(encoder: Encoder, field: OptionalField?) {
                // A null field writes nothing at all.
                field?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object {
        fun allValues(): Array<OptionalField> {
            return arrayOf(CONTACT_INFOS, TRANSIT, LISTING_DETAILS, SCHOOLS, LOCATION_ENTITIES, SCHOOL_DISTRICTS, SUPER_RESOLUTION_IMAGES, TRANSPORTATION, CLIMATE_RISK)
        }
    }
}
